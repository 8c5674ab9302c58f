/*
 * Holds industries of both levels in one flat list, each entry with its own id, parentid, level
 * string and name. Grouping children under their parents is left to the caller. The selected flag
 * is the only field that can be changed.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Industries in two levels (level "1" and its level "2" children).
 */
public class IndustryM {

    private List<ResultObjBean> resultObj;

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String id;
        private String parentid;
        private String level;
        private String name;
        /**
         * Local selection flag.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getParentid() {
            return parentid;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Starts false for each entry. Changing it affects only this bean, so single selection
         * means clearing the other entries.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
