package com.welvano.Model;

/**
 * Cart totals answered after a goods is added to or removed from the cart.
 */
public class AddShopingCarData {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        /**
         * count is an int and reads 0 when the field is absent; total stays text.
         */
        private int count;
        private String total;

        public int getCount() {
            return count;
        }

        public String getTotal() {
            return total;
        }
    }
}
