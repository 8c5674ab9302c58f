/*
 * Reads back the id of a newly submitted order from the reply's resultObj and keeps nothing else.
 */
package com.welvano.Model;

public class SubmitShopOrderData {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
