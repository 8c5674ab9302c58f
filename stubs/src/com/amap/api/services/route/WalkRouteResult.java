/* Stand-in for the AMap route search's WalkRouteResult (the vendor's route servers can't be had): this app searches driving routes only, so it holds nothing. */
package com.amap.api.services.route;

public class WalkRouteResult {
}
