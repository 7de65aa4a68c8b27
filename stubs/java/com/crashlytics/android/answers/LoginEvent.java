// Stand-in for the analytics SDK (Fabric, Crashlytics, Answers), which no reachable repository serves.
// Only the members the app calls; it records and sends nothing.
package com.crashlytics.android.answers;

public class LoginEvent {
    /**
     * The real event stores the success flag and attributes; here both setters ignore their
     * arguments.
     */
    public LoginEvent putSuccess(boolean success) {
        return this;
    }

    public LoginEvent putCustomAttribute(String key, String value) {
        return this;
    }
}
