/*
 * Reverse-geocodes a coordinate with the platform Geocoder and wraps the first match as a country,
 * city and address record in a Bolts task. The lookup runs on the calling thread, so the returned
 * task is already completed. formatAdress turns such a record into one display line.
 */
package com.fenrozo.mikroscope.domain.geo;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.fenrozo.dto.core.CountryCityAddress;
import com.fenrozo.dto.core.PathLatLng;

import java.util.List;
import java.util.Locale;

public class LocalisationHelper {

    public static Task<CountryCityAddress> extractAddressAsync(Context context, PathLatLng loc) throws Exception {
        TaskCompletionSource<CountryCityAddress> completionSource = new TaskCompletionSource<>();

        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // At most one result is requested; an empty list makes get(0) throw, which lands in
            // the catch.
            List<Address> addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);

            Address myAddr = addresses.get(0);
            String address = myAddr.getAddressLine(0);
            String city = myAddr.getLocality();
            String country = myAddr.getCountryName();
            String countryCode = myAddr.getCountryCode();

            CountryCityAddress cityAddress = new CountryCityAddress(countryCode, country, city, address);
            completionSource.setResult(cityAddress);

        } catch (Exception e) {
            // The error is stored on the task and then rethrown, so the caller gets the exception
            // instead of a task.
            completionSource.setError(e);
            throw e;
        }

        return completionSource.getTask();
    }

    /**
     * Renvoi une adresse formatée
     * @param addr Adresse
     * @return Adresse formatée "Adresse1, ville (PAYS)"
     */
    public static String formatAdress(CountryCityAddress addr) {
        // The placeholder is used only when all three parts are empty; otherwise each null part
        // becomes an empty string, so a city of "Lyon" alone gives ", Lyon ()".
        if(TextUtils.isEmpty(addr.Address) && TextUtils.isEmpty(addr.City) && TextUtils.isEmpty(addr.Country))
            return "Unknown";
        return (addr.Address == null ? "" : addr.Address) + ", " + (addr.City == null ? "" : addr.City)
                + " (" + (addr.Country == null ? "" : addr.Country) + ")";
    }
}
