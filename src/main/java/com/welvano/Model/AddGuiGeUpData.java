/*
 * Holds a list of spec entries, each a triple of selected, styleName and styleValue strings. The
 * constructor sets all three together, and setters can change them later.
 */
package com.welvano.Model;

import java.util.List;

public class AddGuiGeUpData {
    /**
     * Stays null until setApplianceSpec is called.
     */
    private List<ApplianceSpecBean> applianceSpec;

    public List<ApplianceSpecBean> getApplianceSpec() {
        return applianceSpec;
    }

    public void setApplianceSpec(List<ApplianceSpecBean> applianceSpec) {
        this.applianceSpec = applianceSpec;
    }

    /**
     * No no-argument constructor is declared, so code that builds an entry in Java must supply all
     * three strings at once.
     */
    public static class ApplianceSpecBean {
        private String selected;
        private String styleName;
        private String styleValue;

        public ApplianceSpecBean(String selected, String styleName, String styleValue) {
            this.selected = selected;
            this.styleName = styleName;
            this.styleValue = styleValue;
        }

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public String getStyleName() {
            return styleName;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }

        public String getStyleValue() {
            return styleValue;
        }

        public void setStyleValue(String styleValue) {
            this.styleValue = styleValue;
        }
    }
}
