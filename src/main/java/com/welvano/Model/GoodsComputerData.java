/*
 * Holds a list of ApplianceSpecBean entries, each a style name, a style value and a selected
 * marker kept as plain strings; the outer class only stores and hands back the list reference it
 * was given.
 */
package com.welvano.Model;

import java.util.List;

public class GoodsComputerData {

    private List<ApplianceSpecBean> applianceSpec;

    public List<ApplianceSpecBean> getApplianceSpec() {
        return applianceSpec;
    }

    public void setApplianceSpec(List<ApplianceSpecBean> applianceSpec) {
        this.applianceSpec = applianceSpec;
    }

    public static class ApplianceSpecBean {

        private String styleName;
        /**
         * A String rather than a boolean, so no true or false reading is applied here; an unset
         * marker reads back as null.
         */
        private String selected;
        private String styleValue;

        public String getStyleName() {
            return styleName;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public String getStyleValue() {
            return styleValue;
        }

        public void setStyleValue(String styleValue) {
            this.styleValue = styleValue;
        }
    }
}
