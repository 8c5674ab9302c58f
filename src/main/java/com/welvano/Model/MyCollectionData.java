/*
 * Holds the user's collection list with resultCode beside it. Each entry has a type, url, name,
 * nickname and update time.
 */
package com.welvano.Model;

import java.util.List;

/**
 * The user's collection (favourites) list.
 */
public class MyCollectionData {

    private String resultCode;
    private List<ResultObjBean> resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String type;
        private String url;
        private String name;
        private String nickname;
        /**
         * Primitive long, unlike the other fields, so a missing value reads as 0 rather than null.
         */
        private long update_date;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public long getUpdate_date() {
            return update_date;
        }
    }
}
