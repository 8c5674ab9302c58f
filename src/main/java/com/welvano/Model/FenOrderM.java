/*
 * Serializable response envelope whose resultObj groups two ICount summaries with a list of Detail
 * rows; this Detail carries the same fields as FenFormDetailM.Detail plus phone. Some fields are
 * declared between accessors instead of at the top, which changes nothing at runtime. ICount here
 * has initialized string totals, so a fresh summary reads as zero instead of null.
 */
package com.welvano.Model;

import java.io.Serializable;
import java.util.List;

public class FenOrderM implements Serializable {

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

    public static class ResultObjBean implements Serializable {

        /**
         * zcount stays null until setZcount is called; only the fields inside ICount carry
         * initializers, not this reference.
         */
        private ICount zcount;

        public ICount getZcount() {
            return zcount;
        }

        public void setZcount(ICount zcount) {
            this.zcount = zcount;
        }

        private List<Detail> mySpreadDetails;

        public List<Detail> getMySpreadDetails() {
            return mySpreadDetails;
        }

        public void setMySpreadDetails(List<Detail> mySpreadDetails) {
            this.mySpreadDetails = mySpreadDetails;
        }

        /**
         * The field is named dycount while its accessors are getDcount and setDcount; code that
         * maps by field name, such as Gson by default, uses dycount, and code going through the
         * accessors uses dcount.
         */
        private ICount dycount;

        public ICount getDcount() {
            return dycount;
        }

        public void setDcount(ICount dycount) {
            this.dycount = dycount;
        }

    }

    public static class Detail implements Serializable {

        private String number;
        private String image;
        private String endplacedetail;
        private String nickname;
        private String jsname;
        private String product_name;
        private String clothes_time;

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

        /**
         * paytotal and phone are declared after other accessors but behave like the rest: plain
         * strings, null until set.
         */
        private String paytotal;
        private String phone;

        public String getPaytotal() {
            return paytotal;
        }

        public void setPaytotal(String paytotal) {
            this.paytotal = paytotal;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Initializers give count 0 and sysum and lssum "0.00", so a new instance shows zero totals
     * instead of nulls, though a setter given null can still replace them.
     */
    public static class ICount implements Serializable {

        private int count = 0;
        /**
         * sysum is a String here, unlike the int sysum in FenFormDetailM.ICount, so a value such
         * as "12.50" keeps both decimals as text.
         */
        private String sysum = "0.00";
        private String lssum = "0.00";

        public String getSysum() {
            return sysum;
        }

        public void setSysum(String sysum) {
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
