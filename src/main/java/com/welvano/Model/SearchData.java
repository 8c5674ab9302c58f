/*
 * Holds a result code and message plus a list of ResultObjBean entries, each carrying one shop's
 * name, coordinates, sales, starting price, star level and similar fields. Here resultObj is a
 * List rather than a single object, so callers iterate it and must handle null when it was never
 * set. Every shop value is a String returned unchanged, so numbers and coordinates need parsing
 * before use.
 */
package com.welvano.Model;

import java.util.List;

public class SearchData{

    private String resultCode;
    private String message;
    /**
     * The same list instance is returned as stored, so edits made to it through the getter change
     * this object.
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

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public void setResultObj(List<ResultObjBean> resultObj) {
        this.resultObj = resultObj;
    }

    public static class ResultObjBean {

        private String shopname;
        /**
         * A String, not a boolean, so checking it means comparing text; null when never set.
         */
        private String isNewShop;
        /**
         * Named destance in the field and in both accessors. It is text, so ordering shops by it
         * needs a numeric parse first: as strings "10" sorts before "9".
         */
        private String destance;
        private String sales;
        private String address;
        private String shoplongitude;
        private String shoplatitude;
        private String industrytype;
        private String shopheadpic;
        private String shopid;
        private String startingprice;
        private String starlevel;


        public String getDestance() {
            return destance;
        }

        public void setDestance(String destance) {
            this.destance = destance;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getStartingprice() {
            return startingprice;
        }

        public void setStartingprice(String startingprice) {
            this.startingprice = startingprice;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getShopheadpic() {
            return shopheadpic;
        }

        public void setShopheadpic(String shopheadpic) {
            this.shopheadpic = shopheadpic;
        }

        public String getIndustrytype() {
            return industrytype;
        }

        public void setIndustrytype(String industrytype) {
            this.industrytype = industrytype;
        }

        public String getShoplatitude() {
            return shoplatitude;
        }

        public void setShoplatitude(String shoplatitude) {
            this.shoplatitude = shoplatitude;
        }

        public String getShoplongitude() {
            return shoplongitude;
        }

        public void setShoplongitude(String shoplongitude) {
            this.shoplongitude = shoplongitude;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getIsNewShop() {
            return isNewShop;
        }

        public void setIsNewShop(String isNewShop) {
            this.isNewShop = isNewShop;
        }

        public String getStarlevel() {
            return starlevel;
        }

        public void setStarlevel(String starlevel) {
            this.starlevel = starlevel;
        }
    }
}
