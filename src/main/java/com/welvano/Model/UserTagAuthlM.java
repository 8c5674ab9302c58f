/*
 * Holds a parsed reply whose resultObj is a flat list of tags, each with id, label and isselect;
 * only getters exist, so picks made on screen are not recorded here.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Tags a technician can pick; isselect "1" marks the chosen ones.
 */
public class UserTagAuthlM {

    private List<ResultObjBean> resultObj;

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String id;
        private String label;
        private String isselect;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getIsselect() {
            return isselect;
        }
    }
}
