/* Stand-in for the AMap route search's driving path (the vendor's route servers can't be had): one straight step between two points. */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class DrivePath {

    private final List<DriveStep> steps;
    private final float distance;

    DrivePath(LatLonPoint from, LatLonPoint to) {
        this.steps = Collections.singletonList(new DriveStep(from, to));
        this.distance = (float) metres(from, to);
    }

    /** Metres along the earth's surface, in a straight line (haversine). */
    private static double metres(LatLonPoint from, LatLonPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(Math.toRadians(to.getLongitude() - from.getLongitude()) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** Metres. */
    float getDistance() {
        return distance;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
