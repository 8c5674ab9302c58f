/* Stand-in for the AMap route search's driving result (the vendor's route servers can't be had): one path and its taxi cost. */
package com.amap.api.services.route;

import java.util.Collections;
import java.util.List;

public class DriveRouteResult {

    private final List<DrivePath> paths;
    private final float taxiCost;

    DriveRouteResult(DrivePath path, float taxiCost) {
        this.paths = Collections.singletonList(path);
        this.taxiCost = taxiCost;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }

    public float getTaxiCost() {
        return taxiCost;
    }
}
