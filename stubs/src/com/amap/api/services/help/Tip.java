/* Stand-in for the AMap search service's input tip (the vendor's search servers can't be had): a suggested place, with a point when one is known. */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    private final LatLonPoint point;
    private final String name;
    private final String district;

    Tip(LatLonPoint point, String name, String district) {
        this.point = point;
        this.name = name;
        this.district = district;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        // This stub gives the name, while AMap's gives the address.
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return "";
    }
}
