/*
 * Serializable response envelope whose resultObj carries a list of Detail rows, each made of three
 * strings: zsyhz, order_date and zdsl. Nothing is parsed or validated, so values keep whatever
 * text was set.
 */
package com.welvano.Model;

import java.io.Serializable;
import java.util.List;

public class FenFormM implements Serializable {

    private String resultCode;
    private String message;
    private ResultObjBean resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public void setResultObj(ResultObjBean resultObj) {
        this.resultObj = resultObj;
    }

    /**
     * Uses the mySpreadDetails name also found in FenOrderM and FenFormDetailM but holds a
     * different Detail type, so these lists cannot be swapped between the classes.
     */
    public static class ResultObjBean implements Serializable {
        private List<Detail> mySpreadDetails;

        public List<Detail> getMySpreadDetails() {
            return mySpreadDetails;
        }

        public void setMySpreadDetails(List<Detail> mySpreadDetails) {
            this.mySpreadDetails = mySpreadDetails;
        }
    }


    public static class Detail implements Serializable {

        /**
         * All three fields stay null until set; order_date is text, so sorting by date requires
         * parsing it first.
         */
        private String zsyhz;
        private String order_date;
        private String zdsl;

        public String getOrder_date() {
            return order_date;
        }

        public void setOrder_date(String order_date) {
            this.order_date = order_date;
        }

        public String getZsyhz() {
            return zsyhz;
        }

        public void setZsyhz(String zsyhz) {
            this.zsyhz = zsyhz;
        }

        public String getZdsl() {
            return zdsl;
        }

        public void setZdsl(String zdsl) {
            this.zdsl = zdsl;
        }
    }
}
