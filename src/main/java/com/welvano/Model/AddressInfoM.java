/*
 * Holds a latitude and longitude as doubles; both setters return this, so calls chain, for example
 * new AddressInfoM().setLat(a).setLng(b).
 */
package com.welvano.Model;

public class AddressInfoM {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public AddressInfoM setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public double getLng() {
        return lng;
    }

    public AddressInfoM setLng(double lng) {
        this.lng = lng;
        return this;
    }
}
