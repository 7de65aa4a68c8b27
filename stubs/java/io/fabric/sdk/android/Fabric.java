// Stand-in for the analytics SDK (Fabric, Crashlytics, Answers), which no reachable repository serves.
// Only the members the app calls; it records and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /**
     * Returns void here; the library returns a Fabric.
     */
    public static void with(Context context, Object... kits) {
    }
}
