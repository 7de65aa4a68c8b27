/*
 * Holds one permission name string, grouped under a nested permission class.
 */
package com.fenrozo.mikroscope.activity;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "com.fenrozo.mikroscope.activity.permission.MAPS_RECEIVE";
    }
}
