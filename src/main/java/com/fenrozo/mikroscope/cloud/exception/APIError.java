/*
 * Decodes a JSON error body with Gson into a wrapper whose single nested error object holds five
 * string fields, each filled from the JSON key of the same name.
 */
package com.fenrozo.mikroscope.cloud.exception;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class APIError {

    private Error error;

    public Error getError() { return this.error; }
    public void setError(Error error) { this.error = error; }

    /**
     * A new Gson is built on each call. A body with no error key leaves error null, so getError()
     * must be checked before use.
     */
    public static APIError fromJson(String json) {
        Gson gson = new GsonBuilder().create();
        return  gson.fromJson(json, APIError.class);
    }

    public class Error {
        private String statusCode;
        private String message;
        private String status;
        private String name;
        private String code;

        public String getStatusCode () { return statusCode; }
        public void setStatusCode (String statusCode) { this.statusCode = statusCode; }

        public String getMessage () { return message; }
        public void setMessage (String message) { this.message = message; }

        public String getStatus () { return status; }
        public void setStatus (String status) { this.status = status; }

        public String getName () { return name; }
        public void setName (String name) { this.name = name; }

        public String getCode () { return code; }
        public void setCode (String code) { this.code = code; }

        @Override
        public String toString() {
            // Prints all five fields, with unset ones shown as null.
            return "ClassPojo [statusCode = "+statusCode+", message = "+message+", status = "+status+", name = "+name+", code = "+code+"]";
        }
    }

}
