// Stand-in for the analytics SDK (Fabric, Crashlytics, Answers), which no reachable repository serves.
// Only the members the app calls; it records and sends nothing.
package com.crashlytics.android;

public class Crashlytics {
    /**
     * Crashlytics itself keeps this email and ties it to later crash reports; here it is dropped.
     */
    public static void setUserEmail(String email) {
    }
}
