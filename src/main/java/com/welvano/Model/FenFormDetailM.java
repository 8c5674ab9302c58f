/*
 * Serializable response envelope of resultCode, message and a resultObj holding two ICount
 * summaries and a list of Detail rows. Every nested type also implements Serializable, which Java
 * serialization requires for each object in the graph. Detail keeps every field as a String, while
 * ICount mixes types: sysum and count are ints and lssum is a string.
 */
package com.welvano.Model;

import java.io.Serializable;
import java.util.List;

public class FenFormDetailM implements Serializable {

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
     * dcount and zcount share the ICount type but are separate fields with their own accessors;
     * they and mySpreadDetails stay null until set.
     */
    public static class ResultObjBean implements Serializable {

        private ICount dcount;
        private ICount zcount;
        private List<Detail> mySpreadDetails;

        public ICount getZcount() {
            return zcount;
        }

        public void setZcount(ICount zcount) {
            this.zcount = zcount;
        }


        public List<Detail> getMySpreadDetails() {
            return mySpreadDetails;
        }

        public void setMySpreadDetails(List<Detail> mySpreadDetails) {
            this.mySpreadDetails = mySpreadDetails;
        }

        public ICount getDcount() {
            return dcount;
        }

        public void setDcount(ICount dcount) {
            this.dcount = dcount;
        }


    }


    /**
     * Has the same field names as FenOrderM.Detail except phone, but the two are distinct types,
     * so one cannot be assigned to or cast as the other.
     */
    public static class Detail implements Serializable {

        private String number;
        private String image;
        private String endplacedetail;
        private String nickname;
        private String jsname;
        private String product_name;
        private String clothes_time;
        /**
         * paytotal is text, so any sum over rows must parse each value and cope with null.
         */
        private String paytotal;

        public String getEndplacedetail() {
            return endplacedetail;
        }

        public void setEndplacedetail(String endplacedetail) {
            this.endplacedetail = endplacedetail;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getClothes_time() {
            return clothes_time;
        }

        public void setClothes_time(String clothes_time) {
            this.clothes_time = clothes_time;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getJsname() {
            return jsname;
        }

        public void setJsname(String jsname) {
            this.jsname = jsname;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getPaytotal() {
            return paytotal;
        }

        public void setPaytotal(String paytotal) {
            this.paytotal = paytotal;
        }

    }

    /**
     * Unlike FenOrderM.ICount, sysum here is an int and no field has an initializer, so a new
     * instance holds 0, null and 0 for sysum, lssum and count.
     */
    public static class ICount implements Serializable {

        /**
         * int fields default to 0, so a zero cannot be told apart from a value that was never set.
         */
        private int sysum;
        private String lssum;
        private int count;

        public int getSysum() {
            return sysum;
        }

        public void setSysum(int sysum) {
            this.sysum = sysum;
        }

        public String getLssum() {
            return lssum;
        }

        public void setLssum(String lssum) {
            this.lssum = lssum;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }


    }
}
