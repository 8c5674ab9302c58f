/*
 * Holds the price of sending an ad, as a string paymoney, together with a result code.
 */
package com.welvano.Model;

/**
 * Price of sending an ad in a city.
 */
public class SendAdMoneyData {

    private String resultCode;
    private ResultObjBean resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String paymoney;

        public String getPaymoney() {
            return paymoney;
        }
    }
}
