// Stand-in for the analytics SDK (Fabric, Crashlytics, Answers), which no reachable repository serves.
// Only the members the app calls; it records and sends nothing.
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    /**
     * Answers itself records each logged event and sends it to its service; these three methods
     * drop theirs.
     */
    public void logCustom(CustomEvent event) {
    }

    public void logLogin(LoginEvent event) {
    }

    public void logSignUp(SignUpEvent event) {
    }
}
