/*
 * Holds a latitude and longitude pair that only the constructor sets. toString joins the two with
 * Java's default double format, so 48.5 and 2.25 give 48.5,2.25.
 */
package com.fenrozo.dto.core;

/**
 * A point as the cloud stores it in Customer.location: {"lat": .., "lng": ..}.
 */
public class PathLatLng {
    private double lat;
    private double lng;

    public PathLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLatitude() { return lat; }
    public double getLongitude() { return lng; }

    /**
     * The form value of the location update: "lat,lng".
     */
    @Override
    public String toString() { return lat + "," + lng; }
}
