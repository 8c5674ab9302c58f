/* Stand-in for the AMap 3D map's BitmapDescriptor (map renderer not served): the image of a marker, kept as its resource id. */
package com.amap.api.maps.model;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
