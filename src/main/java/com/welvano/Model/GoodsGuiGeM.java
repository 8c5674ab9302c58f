/*
 * Groups two spec choice types, sizes and tastes, as nested classes, each a label with a boolean
 * selected flag. The outer class and ResultObjBean declare no fields of their own.
 */
package com.welvano.Model;

/**
 * Size and taste specs of a takeaway goods.
 */
public class GoodsGuiGeM {

    public static class ResultObjBean {

        public static class FoodSizesBean {

            private String label;
            /**
             * A primitive boolean, so an unset flag reads false. GoodsMeiShiData keeps its
             * selected value as a string instead.
             */
            private boolean selected;

            public String getLabel() {
                return label;
            }

            public boolean isSelected() {
                return selected;
            }
        }

        public static class FoodTastesBean {

            private String label;
            private boolean selected;

            public String getLabel() {
                return label;
            }

            public boolean isSelected() {
                return selected;
            }
        }
    }
}
