/*
 * Each driverRoute call makes its own RouteSearch and starts an async driving query. Its listener
 * later draws the first path when a map and colour were given, and passes the taxi cost to the
 * caller. Only the drive callback does anything, since no other route type is ever requested. The
 * class keeps no route state between calls, so overlapping calls each report on their own.
 */
package com.welvano.custom;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.welvano.Model.LocationInfo;
import com.welvano.Model.RouteInfo;
import com.welvano.interfaces.ILbsLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Driving routes through AMap's route search. The listener hears the route's taxi cost once the
 * search succeeds (a failed search is not reported). Built with a map, the route is also drawn on
 * it as a line in the given colour resource.
 */
public class GaodeLbsLayerImpl {

    /**
     * AMap's route search uses 1000 as its success code. Every other code is treated as failure.
     */
    private static final int SUCCESS = 1000;

    private Context context;
    private AMap aMap;

    /**
     * No map is kept, so routes from this instance are never drawn.
     */
    public GaodeLbsLayerImpl(Context context) {
        this(context, null);
    }

    public GaodeLbsLayerImpl(Context context, AMap aMap) {
        this.context = context;
        this.aMap = aMap;
    }

    public void driverRoute(LocationInfo start, LocationInfo end, ILbsLayer.OnRouteCompleteListener listener) {
        // A colour of 0 means no line is drawn; only the taxi cost is reported.
        driverRoute(start, end, 0, listener);
    }

    /**
     * colorRes is a colour resource id for the drawn line; 0 leaves the line out.
     */
    public void driverRoute(LocationInfo start, LocationInfo end, final int colorRes,
                            final ILbsLayer.OnRouteCompleteListener listener) {
        // A fresh search object per call keeps each call's colour and listener bound to its own
        // result.
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int code) {
                // A failed or empty search returns silently, so the listener is not called at all.
                if (code != SUCCESS || result == null) {
                    return;
                }
                // Drawing needs a map, a non-zero colour and at least one path. Only the first
                // path is drawn.
                if (aMap != null && colorRes != 0 && result.getPaths() != null && !result.getPaths().isEmpty()) {
                    drawPath(result.getPaths().get(0), colorRes);
                }
                if (listener != null) {
                    RouteInfo info = new RouteInfo();
                    // The taxi cost is read from the whole result, not the drawn path, so it is
                    // reported even when nothing is drawn.
                    info.setTaxiCost(result.getTaxiCost());
                    listener.onComplete(info);
                }
            }

            // These callbacks stay empty because only calculateDriveRouteAsyn is ever called here.
            @Override
            public void onBusRouteSearched(BusRouteResult result, int code) {
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int code) {
            }

            @Override
            public void onRideRouteSearched(RideRouteResult result, int code) {
            }
        });
        // Both points are copied from LocationInfo as latitude then longitude, the order
        // LatLonPoint takes.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(start.getLatitude(), start.getLongitude()),
                new LatLonPoint(end.getLatitude(), end.getLongitude()));
        // The query uses the default driving strategy, with no waypoints, no avoided areas and an
        // empty avoided road. The result arrives later in onDriveRouteSearched.
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo,
                RouteSearch.DrivingDefault, null, null, ""));
    }

    /**
     * The step polylines are joined in step order into one point list, so the route is drawn as a
     * single continuous line.
     */
    private void drawPath(DrivePath path, int colorRes) {
        List<LatLng> points = new ArrayList<>();
        for (DriveStep step : path.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }
        // Each call adds another line to the map. Nothing here removes earlier lines. The colour
        // id is resolved to a colour value, and the width is 12.
        aMap.addPolyline(new PolylineOptions()
                .addAll(points)
                .color(ContextCompat.getColor(context, colorRes))
                .width(12f));
    }
}
