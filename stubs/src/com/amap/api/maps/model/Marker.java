/* Stand-in for the AMap 3D map's Marker (map renderer not served): a marker placed on the map, drawn nowhere. */
package com.amap.api.maps.model;

import java.util.List;

public class Marker {

    private final List<Marker> markersOnMap;
    private final MarkerOptions options;

    /** Made by the map when a marker is added; markersOnMap is the map's own list of markers. */
    public Marker(List<Marker> markersOnMap, MarkerOptions options) {
        this.markersOnMap = markersOnMap;
        this.options = options;
    }

    /** Takes the marker off the map. */
    public void remove() {
        markersOnMap.remove(this);
    }
}
