// Stand-in for the analytics SDK (Fabric, Crashlytics, Answers), which no reachable repository serves.
// Only the members the app calls; it records and sends nothing.
package com.crashlytics.android.answers;

public class CustomEvent {
    /**
     * The real event keeps its name and attributes; here the constructor and putCustomAttribute
     * ignore their arguments.
     */
    public CustomEvent(String name) {
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        return this;
    }
}
