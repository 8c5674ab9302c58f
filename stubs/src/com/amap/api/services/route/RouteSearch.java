/*
 * Stand-in for the AMap search service's route search (the vendor's route servers can't be had):
 * a driving route is the straight line between its two points, its length the distance along the
 * earth's surface, and its taxi cost a plain fare on that length (TAXI_START yuan for the first
 * TAXI_START_KM kilometres, then TAXI_PER_KM a kilometre). The answer comes on the main thread,
 * as the service's does.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteSearch {

    public static final int DrivingDefault = 0;

    static final float TAXI_START = 10f;
    static final float TAXI_START_KM = 3f;
    static final float TAXI_PER_KM = 2f;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {

        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {

        final FromAndTo fromAndTo;

        /**
         * This stub ignores the mode, waypoints, avoided areas and avoided road, which AMap routes
         * by.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        DrivePath path = new DrivePath(query.fromAndTo.from, query.fromAndTo.to);
        float km = path.getDistance() / 1000f;
        float taxiCost = TAXI_START + Math.max(0f, km - TAXI_START_KM) * TAXI_PER_KM;
        DriveRouteResult result = new DriveRouteResult(path, taxiCost);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
