/*
 * Holds the sites a technician can pick as resultObj.siteList, each with an id and a site name as
 * strings.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Response listing the sites (service areas) a technician can pick.
 */
public class MajorM {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private List<SiteListBean> siteList;

        public List<SiteListBean> getSiteList() {
            return siteList;
        }

        /**
         * Each site pairs an id with a name; nothing here checks that ids are unique within
         * siteList.
         */
        public static class SiteListBean {

            private String id;
            private String sitename;

            public String getId() {
                return id;
            }

            public String getSitename() {
                return sitename;
            }
        }
    }
}
