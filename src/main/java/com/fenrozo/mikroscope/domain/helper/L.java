/*
 * Static wrapper over android.util.Log that writes every entry under one shared tag. The
 * one-argument forms prefix the calling source file's name, and the forms taking a Throwable wrap
 * the message in brackets and pass the exception on.
 */
package com.fenrozo.mikroscope.domain.helper;

import android.util.Log;

/**
 * Wrapper pour le Log
 */
public final class L {
    /**
     * Public and mutable; until something assigns it, every entry goes out under "Undefined".
     */
    public static String LOG_TAG = "Undefined";
    public static void error(String message, String context) {
    }

    public static void e(String message, Throwable ex) {
        Log.e(LOG_TAG, "[" + message + "]", ex);
    }

    public static void e(String message) {
        // Index 0 of a fresh stack trace is this method and index 1 is its caller, whose file name
        // labels the entry.
        String context = new Throwable().getStackTrace()[1].getFileName();
        Log.e(LOG_TAG, "[" + context+ "] " + message);
    }

    public static void w(String message, Throwable ex) {
        Log.w(LOG_TAG, "[" + message + "]", ex);
    }

    public static void w(String message) {
        String context = new Throwable().getStackTrace()[1].getFileName();
        Log.w(LOG_TAG, "[" + context+ "] " + message);
    }

    public static void i(String message, Throwable ex) {
        Log.i(LOG_TAG, "[" + message + "]", ex);
    }

    public static void i(String message) {
        String context = new Throwable().getStackTrace()[1].getFileName();
        Log.i(LOG_TAG, "[" + context+ "] " + message);
    }

    public static void d(String message, Throwable ex) {
    }

    public static void d(String message) {
    }

    public static void v(String message, Throwable ex) {
    }

    public static void v(String message) {
    }

    public static void debug(String message, String context) {
    }
}
