/*
 * Holds one position reply; latitude and longitude are strings, so map use needs
 * Double.parseDouble, which throws on null or non-numeric text.
 */
package com.welvano.Model;

/**
 * A user's last known position.
 */
public class UserGps {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
