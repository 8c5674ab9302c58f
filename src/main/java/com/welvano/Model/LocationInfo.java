/*
 * Holds one map point as latitude and longitude doubles, set in the constructor and never changed
 * afterwards.
 */
package com.welvano.Model;

/**
 * A point on the map.
 */
public class LocationInfo {

    private double latitude;
    private double longitude;

    public LocationInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
