/* Stand-in for the AMap search service's PoiItem (the vendor's search servers can't be had): a named place at a point. */
package com.amap.api.services.core;

public class PoiItem {

    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private final String cityName;

    public PoiItem(LatLonPoint point, String title, String snippet, String cityName) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /**
     * Always empty in this stub, unlike AMap's, which gives the province.
     */
    public String getProvinceName() {
        return "";
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return "";
    }

    public String getAdCode() {
        return "";
    }
}
