/*
 * Static helpers for rounding numbers, for durations kept as fractional minutes and shown as
 * minutes and seconds, and for small string fixes: capitalising the first letter and removing
 * accents.
 */
package com.fenrozo.mikroscope.service.textutils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Normalizer;

public class TextHelper {

    public static double round(double value, int places, int roundingMode) {
        // new BigDecimal(double) takes the exact binary value of the double, so the rounding mode
        // applies to that value rather than to its decimal text.
        return new BigDecimal(value).setScale(places, roundingMode).doubleValue();
    }

    public static double getDurationAsDouble(long minutes, long secondes) {
        secondes += minutes * 60;

        double duration = 0.0;
        // Example: 2 minutes and 30 seconds give 150 seconds, so 2.5; a total of zero or below
        // gives 0.0.
        if (secondes > 0)
            duration = secondes / 60.0;

        return duration;
    }

    public static long getMinuteFromDuration(double duration) {
        return (long) duration;
    }

    public static long getSecondFromDuration(double duration) {
        double decimal = duration - (long) duration;
        long secondes = 0;
        if (decimal != 0)
            secondes = (long) round(decimal * 60, 0, BigDecimal.ROUND_HALF_UP);
        return secondes;
    }

    public static String getDureeAsString(double duree) {
        DecimalFormat f = new DecimalFormat("00");
        String dureeAsString = getMinuteFromDuration(duree) + "' " + f.format(getSecondFromDuration(duree)) + "''";
        return dureeAsString;
    }

    public static String CapitalizeFirst(String string) {
        if (string == null || string.length() == 0)
            return "";

        if (string.length() == 1)
            return string.toUpperCase();

        string = string.substring(0, 1).toUpperCase() + string.substring(1);
        return string;
    }

    public static String stripAccents(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }
}
