/*
 * Turns a failed Retrofit response into an exception object that the caller returns or throws; the
 * method itself never throws. It reads the error body once and matches known phrases to typed
 * exceptions. Any other body is decoded as an APIError to build a StandardApiException. Any
 * failure while reading or decoding yields an UnknownApiException.
 */
package com.fenrozo.mikroscope.cloud.exception;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Response;

import timber.log.Timber;

public class APIErrorParser {
    
    public static Exception parseAPIError(Response<?> response) {

    	Exception errAPI = new Exception();

    	String errBody = "";
    	
    	try {
    		// string() consumes the body, so it is read only here. A null errorBody throws inside
    		// the try and ends as UnknownApiException.
    		errBody = response.errorBody().string();
    	} catch (Exception ex) {
            Timber.e(ex, "Unable to get Error Text");
            return new UnknownApiException("Unable to get Error Text");
        }
    	
    	try {
        
	    	// The checks run in this order and the first match wins: a body holding both "Invalid
	    	// Access Token" and "Email already exists" gives InvalidTokenAccessException.
	    	if (errBody.contains("503 Service Temporarily Unavailable")) {
	    		errAPI = new ServiceUnavailableException("503", "Service Temporarily Unavailable");
			} else if (errBody.contains("Invalid Access Token")) {
				errAPI = new InvalidTokenAccessException("401", "Invalid Access Token");
			} else if (errBody.contains("Authorization Required")) {
                errAPI = new InvalidTokenAccessException("401", "Invalid Access Token");
            } else if (errBody.contains("Email already exists")) {
        		errAPI = new EmailAlreadyExistException("422", "Email already exists");
    		} else if (errBody.contains("User already exists")) {
        		errAPI = new UserAlreadyExistException("422", "User already exists");
    		} else {

	        	// generic API exception
	            APIError apiError;
	            Gson gson = new GsonBuilder().create();
	            apiError = gson.fromJson(errBody, APIError.class);
		        // A body without an error key makes getError() null, and the NullPointerException
		        // falls to the catch below.
		        errAPI = new StandardApiException(apiError.getError().getCode(), apiError.getError().getMessage());
	            
	    	}
    	
    	} catch (Exception ex) {
            Timber.e(ex, "Unable to convert ApiError" + errBody + " err:" + ex.getMessage());
            return new UnknownApiException("Unable to convert ApiError : " + errBody + " err:" + ex.getMessage());
        }
    	
        return errAPI;
    }


}
