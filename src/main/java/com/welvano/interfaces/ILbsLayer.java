package com.welvano.interfaces;

import com.welvano.Model.RouteInfo;

/**
 * Map and route layer.
 */
public interface ILbsLayer {

    /**
     * Called when a route search has finished, with the route's distance, time and cost.
     */
    interface OnRouteCompleteListener {
        /**
         * GaodeLbsLayerImpl fills only the taxi cost, and calls this only on success.
         */
        void onComplete(RouteInfo routeInfo);
    }
}
