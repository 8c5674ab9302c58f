/*
 * Holds a food goods' spec as two lists, sizes and tastes. Their entries share one shape: an ID, a
 * label and a selected value kept as a string.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Goods spec of a takeaway (food) goods: its sizes and tastes.
 */
public class GoodsMeiShiData {

    /**
     * Either list is null when nothing fills it, so check both before iterating.
     */
    private List<FoodSizesBean> foodSizes;
    private List<FoodTastesBean> foodTastes;

    public List<FoodSizesBean> getFoodSizes() {
        return foodSizes;
    }

    public List<FoodTastesBean> getFoodTastes() {
        return foodTastes;
    }

    public static class FoodSizesBean {

        private String ID;
        private String label;
        /**
         * A string, not a boolean, so test it by its content; this class defines no fixed set of
         * values for it.
         */
        private String selected;

        public String getID() {
            return ID;
        }

        public String getLabel() {
            return label;
        }

        public String getSelected() {
            return selected;
        }
    }

    public static class FoodTastesBean {

        private String ID;
        private String label;
        private String selected;

        public String getID() {
            return ID;
        }

        public String getLabel() {
            return label;
        }

        public String getSelected() {
            return selected;
        }
    }
}
