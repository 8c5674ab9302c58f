/* Stand-in for the AMap 3D map's CameraUpdate (map renderer not served): a change of zoom or of centre. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    /** The new zoom, or null to keep it. */
    private final Float zoom;
    /** The new centre, or null to keep it. */
    private final LatLng target;

    CameraUpdate(Float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }

    CameraPosition applyTo(CameraPosition position) {
        return new CameraPosition(target != null ? target : position.target,
                zoom != null ? zoom : position.zoom);
    }
}
