/*
 * Holds three filter lists under one nested object. The area and zhinengList entries are untyped
 * Objects, while indusList entries are typed as IndusListBean.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Filter lists of the technician screens, cached as JSON in the preferences.
 */
public class CityFilterData {

    private String resultCode;
    private String message;
    private ResultObjBean resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        /**
         * The element type is Object, so callers must check each element's runtime type before
         * using it.
         */
        private List<Object> areaList;
        private List<Object> zhinengList;
        private List<IndusListBean> indusList;

        public List<Object> getAreaList() {
            return areaList;
        }

        public List<Object> getZhinengList() {
            return zhinengList;
        }

        public List<IndusListBean> getIndusList() {
            return indusList;
        }

        /**
         * Declares no fields, so any fields in the incoming entries have nowhere to go; only the
         * number of entries is kept.
         */
        public static class IndusListBean {
        }
    }
}
