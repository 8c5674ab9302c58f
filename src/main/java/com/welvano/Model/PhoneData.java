/*
 * Holds a result whose payload is a list of records. PhoneData carries resultCode, message and a
 * List of ResultObjBean. Each ResultObjBean holds goods-named prices, counts, pictures and flags,
 * plus an optional GoodsspecBean. That GoodsspecBean holds a list of ApplianceSpecBean entries,
 * each pairing a styleName with a styleValue and a selected value. Values pass through the setters
 * and getters unchanged: no getter substitutes a default for null, and nothing parses the prices
 * or counts, which are all Strings. None of the four types implements Serializable.
 */
package com.welvano.Model;

import java.util.List;

public class PhoneData {

    private String resultCode;
    private String message;
    /**
     * resultObj here is a List, null until set. An empty list and a null list are different
     * states, and callers must check for each.
     */
    private List<ResultObjBean> resultObj;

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

    /**
     * Returns the stored list itself, not a copy, so changes made through the result affect this
     * object.
     */
    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public void setResultObj(List<ResultObjBean> resultObj) {
        this.resultObj = resultObj;
    }

    /**
     * One record in the list. Its String fields start as null and its two long dates as 0.
     */
    public static class ResultObjBean {

        /**
         * costprice, presentprice and packingfee are prices kept as text, so a caller doing
         * arithmetic must parse them and handle null.
         */
        private String costprice;
        private String create_by;
        private String goodsbanner;
        /**
         * goodscount, ordercount, restcount and soldcount are counts stored as String, so sorting
         * them as text puts "10" before "9".
         */
        private String goodscount;
        private String goodsname;
        private String goodspic;
        private String goodsremark;
        /**
         * Null until setGoodsspec is called, so getGoodsspec().getApplianceSpec() needs a null
         * check at both levels.
         */
        private GoodsspecBean goodsspec;
        private String goodsstatus;
        private String id;
        private String isup;
        private String ordercount;
        private String packingfee;
        private String presentprice;
        private String remarks;
        private String restcount;
        private String shopid;
        private String singlepic;
        private String soldcount;
        private String update_by;
        /**
         * update_date and create_date are primitive longs, so an unset date reads as 0 and looks
         * the same as a stored 0.
         */
        private long update_date;
        private long create_date;
        private String del_flag;

        public String getGoodsbanner() {
            return goodsbanner;
        }

        public void setGoodsbanner(String goodsbanner) {
            this.goodsbanner = goodsbanner;
        }

        public String getIsup() {
            return isup;
        }

        public void setIsup(String isup) {
            this.isup = isup;
        }

        public GoodsspecBean getGoodsspec() {
            return goodsspec;
        }

        public void setGoodsspec(GoodsspecBean goodsspec) {
            this.goodsspec = goodsspec;
        }

        public String getCostprice() {
            return costprice;
        }

        public void setCostprice(String costprice) {
            this.costprice = costprice;
        }

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public String getOrdercount() {
            return ordercount;
        }

        public void setOrdercount(String ordercount) {
            this.ordercount = ordercount;
        }

        public String getSinglepic() {
            return singlepic;
        }

        public void setSinglepic(String singlepic) {
            this.singlepic = singlepic;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getPackingfee() {
            return packingfee;
        }

        public void setPackingfee(String packingfee) {
            this.packingfee = packingfee;
        }

        public String getUpdate_by() {
            return update_by;
        }

        public void setUpdate_by(String update_by) {
            this.update_by = update_by;
        }

        public String getSoldcount() {
            return soldcount;
        }

        public void setSoldcount(String soldcount) {
            this.soldcount = soldcount;
        }

        public String getGoodspic() {
            return goodspic;
        }

        public void setGoodspic(String goodspic) {
            this.goodspic = goodspic;
        }

        public String getGoodscount() {
            return goodscount;
        }

        public void setGoodscount(String goodscount) {
            this.goodscount = goodscount;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public long getCreate_date() {
            return create_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public String getGoodsstatus() {
            return goodsstatus;
        }

        public void setGoodsstatus(String goodsstatus) {
            this.goodsstatus = goodsstatus;
        }

        public String getPresentprice() {
            return presentprice;
        }

        public void setPresentprice(String presentprice) {
            this.presentprice = presentprice;
        }

        public long getUpdate_date() {
            return update_date;
        }

        public void setUpdate_date(long update_date) {
            this.update_date = update_date;
        }

        public String getRestcount() {
            return restcount;
        }

        public void setRestcount(String restcount) {
            this.restcount = restcount;
        }

        public String getGoodsremark() {
            return goodsremark;
        }

        public void setGoodsremark(String goodsremark) {
            this.goodsremark = goodsremark;
        }

        /**
         * Wraps one List of ApplianceSpecBean, stored and returned by reference and null until
         * set.
         */
        public static class GoodsspecBean {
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
                 * A String rather than a boolean, so any text is stored as given and the caller
                 * decides how to read it.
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
    }
}
