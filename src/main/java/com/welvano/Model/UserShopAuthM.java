/*
 * Holds a result code, a message and a ResultObjBean of shop fields as a mutable bean, with all
 * setters declared before all getters. Each accessor only stores or returns its field, except
 * getPerCapitaCost, which substitutes an empty string for null. Every other unset String field
 * reads back as null, and the two long timestamps read back as 0. Setters keep the reference
 * passed in, so the nested ResultObjBean is shared with the caller.
 */
package com.welvano.Model;

/**
 * Top-level holder; getResultObj returns null until setResultObj is called, so callers must check
 * it before reading shop fields.
 */
public class UserShopAuthM {

    /**
     * Result code is a String, so status checks must compare text with equals rather than numbers.
     */
    private String resultCode;
    private String message;
    private ResultObjBean resultObj;

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the reference as given; later changes made through the caller's copy of the object
     * are visible through getResultObj.
     */
    public void setResultObj(ResultObjBean resultObj) {
        this.resultObj = resultObj;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    /**
     * Every field is a String except create_date and update_date. Here refundtime is a String,
     * while OrderDetailBean in TuiKuan_Detail_Shop_M keeps refundtime as a long, so the two cannot
     * be exchanged without converting.
     */
    public static class ResultObjBean {
        private String areacode;
        private String busiweek;
        private String citycode;
        /**
         * Opening and closing times are both text, so any comparison against the current time
         * requires parsing them first.
         */
        private String closetime;
        private String comment_count;
        private String create_by;
        /**
         * Primitive timestamp with a default of 0 and no null state; update_date below behaves the
         * same way.
         */
        private long create_date;
        private String del_flag;
        private String id;
        /**
         * Flags such as isbusiness, isfreeze and ispay are Strings rather than booleans, so
         * callers must test them by comparing exact text values.
         */
        private String isbusiness;
        private String isfreeze;
        private String ispay;
        private String loginid;
        private String opentime;
        /**
         * The only field whose getter replaces null; every other String here can come back as
         * null.
         */
        private String perCapitaCost;
        private String ratetag;
        private String refundtime;
        private String remarks;
        private String sales;
        private String shopaddress;
        private String shopaddressdetail;
        private String shopheadpic;
        private String shopindustry;
        private String shopindustryname;
        /**
         * Shop coordinates are Strings, so they must be parsed before use as numbers, and no range
         * check is applied on set.
         */
        private String shoplatitude;
        private String shoplongitude;
        private String shopname;
        private String shopphone;
        private String shoproompic;
        private String shopruningpic;
        private String shopsort;
        private String shopsortname;
        private String shopstatus;
        private String spreadcode;
        /**
         * Star level is text, so ordering or averaging shops by it requires parsing to a number
         * first.
         */
        private String starlevel;
        private String startingprice;
        private String update_by;
        private long update_date;

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }

        public void setBusiweek(String busiweek) {
            this.busiweek = busiweek;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public void setClosetime(String closetime) {
            this.closetime = closetime;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsbusiness(String isbusiness) {
            this.isbusiness = isbusiness;
        }

        public void setIsfreeze(String isfreeze) {
            this.isfreeze = isfreeze;
        }

        public void setIspay(String ispay) {
            this.ispay = ispay;
        }

        public void setLoginid(String loginid) {
            this.loginid = loginid;
        }

        public void setOpentime(String opentime) {
            this.opentime = opentime;
        }

        /**
         * Accepts null without complaint; a null stored here is later read back as an empty string
         * by getPerCapitaCost.
         */
        public void setPerCapitaCost(String perCapitaCost) {
            this.perCapitaCost = perCapitaCost;
        }

        public void setRatetag(String ratetag) {
            this.ratetag = ratetag;
        }

        /**
         * Takes a String, matching the field type in this class, not the long used in
         * OrderDetailBean.
         */
        public void setRefundtime(String refundtime) {
            this.refundtime = refundtime;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public void setShopaddress(String shopaddress) {
            this.shopaddress = shopaddress;
        }

        public void setShopaddressdetail(String shopaddressdetail) {
            this.shopaddressdetail = shopaddressdetail;
        }

        public void setShopheadpic(String shopheadpic) {
            this.shopheadpic = shopheadpic;
        }

        public void setShopindustry(String shopindustry) {
            this.shopindustry = shopindustry;
        }

        public void setShopindustryname(String shopindustryname) {
            this.shopindustryname = shopindustryname;
        }

        public void setShoplatitude(String shoplatitude) {
            this.shoplatitude = shoplatitude;
        }

        public void setShoplongitude(String shoplongitude) {
            this.shoplongitude = shoplongitude;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public void setShopphone(String shopphone) {
            this.shopphone = shopphone;
        }

        public void setShoproompic(String shoproompic) {
            this.shoproompic = shoproompic;
        }

        public void setShopruningpic(String shopruningpic) {
            this.shopruningpic = shopruningpic;
        }

        public void setShopsort(String shopsort) {
            this.shopsort = shopsort;
        }

        public void setShopsortname(String shopsortname) {
            this.shopsortname = shopsortname;
        }

        public void setShopstatus(String shopstatus) {
            this.shopstatus = shopstatus;
        }

        public void setSpreadcode(String spreadcode) {
            this.spreadcode = spreadcode;
        }

        public void setStarlevel(String starlevel) {
            this.starlevel = starlevel;
        }

        public void setStartingprice(String startingprice) {
            this.startingprice = startingprice;
        }

        public void setUpdate_by(String update_by) {
            this.update_by = update_by;
        }

        /**
         * Accepts any long, including 0 or negative values, with no check.
         */
        public void setUpdate_date(long update_date) {
            this.update_date = update_date;
        }

        public String getAreacode() {
            return areacode;
        }

        public String getBusiweek() {
            return busiweek;
        }

        public String getCitycode() {
            return citycode;
        }

        public String getClosetime() {
            return closetime;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getCreate_by() {
            return create_by;
        }

        public long getCreate_date() {
            return create_date;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public String getId() {
            return id;
        }

        public String getIsbusiness() {
            return isbusiness;
        }

        public String getIsfreeze() {
            return isfreeze;
        }

        public String getIspay() {
            return ispay;
        }

        public String getLoginid() {
            return loginid;
        }

        public String getOpentime() {
            return opentime;
        }

        // never returns null
        public String getPerCapitaCost() {
            // Worked case: after setPerCapitaCost(null) this returns "", and after
            // setPerCapitaCost("35") it returns "35". A caller therefore cannot tell an unset
            // value from an empty string.
            return perCapitaCost == null ? "" : perCapitaCost;
        }

        public String getRatetag() {
            return ratetag;
        }

        public String getRefundtime() {
            return refundtime;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSales() {
            return sales;
        }

        public String getShopaddress() {
            return shopaddress;
        }

        public String getShopaddressdetail() {
            return shopaddressdetail;
        }

        public String getShopheadpic() {
            return shopheadpic;
        }

        public String getShopindustry() {
            return shopindustry;
        }

        public String getShopindustryname() {
            return shopindustryname;
        }

        public String getShoplatitude() {
            return shoplatitude;
        }

        public String getShoplongitude() {
            return shoplongitude;
        }

        public String getShopname() {
            return shopname;
        }

        public String getShopphone() {
            return shopphone;
        }

        public String getShoproompic() {
            return shoproompic;
        }

        public String getShopruningpic() {
            return shopruningpic;
        }

        public String getShopsort() {
            return shopsort;
        }

        public String getShopsortname() {
            return shopsortname;
        }

        public String getShopstatus() {
            return shopstatus;
        }

        public String getSpreadcode() {
            return spreadcode;
        }

        public String getStarlevel() {
            return starlevel;
        }

        public String getStartingprice() {
            return startingprice;
        }

        public String getUpdate_by() {
            return update_by;
        }

        /**
         * Returns 0 when never set, since the field is a primitive long.
         */
        public long getUpdate_date() {
            return update_date;
        }
    }
}
