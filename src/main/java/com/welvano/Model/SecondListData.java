package com.welvano.Model;

import java.util.List;

/**
 * Shop sort list (findShopSort) shown in the first filter tab.
 */
public class SecondListData {

    private List<ResultObjBean> resultObj;

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    /**
     * One shop sort. The id is kept as a String.
     */
    public static class ResultObjBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
