/*
 * Holds a shopping-cart response. The top level has a result code, a message and a ResultObjBean,
 * which sorts shops into two lists: one of IsScopeResultListBean and one of
 * NotScopeResultListBean. The two shop types carry the same shop fields, and the second adds an
 * isShowCheck flag. Goods is a separate product bean with a purchase quantity and the same two
 * selection flags. Every type is a mutable bean whose setters store exactly what they are given
 * and whose getters return it. No method checks or converts values, and money, coordinates and
 * counts stay strings.
 */
package com.welvano.Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the shopping cart. It implements Serializable, and so does its nested
 * ResultObjBean, so an instance can be serialized whether or not resultObj is set. The
 * two shop beans and Goods are Serializable on their own and can be passed individually.
 */
public class MyShoppingCartM implements Serializable {

    /**
     * Null until setResultCode runs. No code in this class reads, compares or validates it, and
     * the same holds for message.
     */
    private String resultCode;
    private String message;
    /**
     * Unlike the two lists inside ResultObjBean, this starts as null. A caller must set it or
     * check for null before reaching the shop lists.
     */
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

    /**
     * Returns the held instance itself, so edits made through it change this response.
     */
    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public void setResultObj(ResultObjBean resultObj) {
        this.resultObj = resultObj;
    }

    /**
     * Splits the cart's shops between two lists of different bean types. Which shop ends up in
     * which list is decided entirely by whoever fills them.
     */
    public static class ResultObjBean implements Serializable {
        /**
         * Both lists start as empty ArrayLists, so a fresh bean returns an empty list rather than
         * null. That lasts only until a setter replaces the list, and passing null to a setter
         * brings null back.
         */
        private List<IsScopeResultListBean> isScopeResultList = new ArrayList<>();
        private List<NotScopeResultListBean> notScopeResultList = new ArrayList<>();

        /**
         * Returns the live list, not a copy. Adding or removing entries through it changes this
         * bean directly.
         */
        public List<IsScopeResultListBean> getIsScopeResultList() {
            return isScopeResultList;
        }

        /**
         * Stores the caller's reference as is, so later changes the caller makes to that list show
         * up here too.
         */
        public void setIsScopeResultList(List<IsScopeResultListBean> isScopeResultList) {
            this.isScopeResultList = isScopeResultList;
        }

        /**
         * Returns the live list, just as getIsScopeResultList does.
         */
        public List<NotScopeResultListBean> getNotScopeResultList() {
            return notScopeResultList;
        }

        /**
         * Stores the reference with no copy, and null is accepted.
         */
        public void setNotScopeResultList(List<NotScopeResultListBean> notScopeResultList) {
            this.notScopeResultList = notScopeResultList;
        }

        /**
         * One shop entry for the first list, carrying shop identity, location, totals, a list of
         * goods strings and a selection flag.
         */
        public static class IsScopeResultListBean implements Serializable {
            private String shopName;
            private String shopId;
            /**
             * moneyTotal, allPackingFee, goodsTotal and startingprice are strings. Any sum or
             * comparison has to parse them first, and a null or non-numeric value is kept
             * untouched.
             */
            private String moneyTotal;
            /**
             * Latitude and longitude are also kept as strings, with no range check on either
             * setter.
             */
            private String shoplatitude;
            private String shoplongitude;
            private String allPackingFee;
            private String shopheadPic;
            private String goodsTotal;
            private String shopType;
            private String shopindustryid;
            private String startingprice;
            /**
             * Null until setGoods is called, unlike the lists in ResultObjBean. The entries are
             * plain strings, not Goods objects.
             */
            private List<String> goods;
            /**
             * Defaults to false. Its accessors are named isCheck and setCheck, so JavaBeans
             * introspection sees a boolean property called check, not isCheck.
             */
            private boolean isCheck;

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * Sets only isCheck. No other field or entry changes when this is called.
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }


            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public String getStartingprice() {
                return startingprice;
            }

            public void setStartingprice(String startingprice) {
                this.startingprice = startingprice;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getMoneyTotal() {
                return moneyTotal;
            }

            public void setMoneyTotal(String moneyTotal) {
                this.moneyTotal = moneyTotal;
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

            public String getAllPackingFee() {
                return allPackingFee;
            }

            public void setAllPackingFee(String allPackingFee) {
                this.allPackingFee = allPackingFee;
            }

            public String getGoodsTotal() {
                return goodsTotal;
            }

            public void setGoodsTotal(String goodsTotal) {
                this.goodsTotal = goodsTotal;
            }

            public String getShopindustryid() {
                return shopindustryid;
            }

            public void setShopindustryid(String shopindustryid) {
                this.shopindustryid = shopindustryid;
            }

            public String getShopheadPic() {
                return shopheadPic;
            }

            public void setShopheadPic(String shopheadPic) {
                this.shopheadPic = shopheadPic;
            }

            public List<String> getGoods() {
                return goods;
            }

            public void setGoods(List<String> goods) {
                this.goods = goods;
            }
        }

        /**
         * Repeats every field of IsScopeResultListBean and adds isShowCheck. The two classes share
         * no parent type, so a field added to one must be added to the other by hand to keep them
         * alike.
         */
        public static class NotScopeResultListBean implements Serializable {
            private String shopName;
            private String shopId;
            private String moneyTotal;
            private String shoplatitude;
            private String shoplongitude;
            private String allPackingFee;
            private String shopheadPic;
            private String goodsTotal;
            private String shopType;
            private String shopindustryid;
            private String startingprice;
            /**
             * Null until set, as in the first shop bean. Each entry is a plain string.
             */
            private List<String> goods;
            private boolean isCheck;
            /**
             * Defaults to false and is independent of isCheck, so setting one never changes the
             * other.
             */
            private boolean isShowCheck;

            /**
             * JavaBeans introspection sees this setter as the property showCheck, because of the
             * is prefix on its getter.
             */
            public void setShowCheck(boolean showCheck) {
                isShowCheck = showCheck;
            }

            public boolean isShowCheck() {
                return isShowCheck;
            }

            /**
             * Returns the selection flag alone. It does not consider isShowCheck.
             */
            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public String getStartingprice() {
                return startingprice;
            }

            public void setStartingprice(String startingprice) {
                this.startingprice = startingprice;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getMoneyTotal() {
                return moneyTotal;
            }

            public void setMoneyTotal(String moneyTotal) {
                this.moneyTotal = moneyTotal;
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

            public String getAllPackingFee() {
                return allPackingFee;
            }

            public void setAllPackingFee(String allPackingFee) {
                this.allPackingFee = allPackingFee;
            }

            public String getGoodsTotal() {
                return goodsTotal;
            }

            public void setGoodsTotal(String goodsTotal) {
                this.goodsTotal = goodsTotal;
            }

            public String getShopindustryid() {
                return shopindustryid;
            }

            public void setShopindustryid(String shopindustryid) {
                this.shopindustryid = shopindustryid;
            }

            public String getShopheadPic() {
                return shopheadPic;
            }

            public void setShopheadPic(String shopheadPic) {
                this.shopheadPic = shopheadPic;
            }

            public List<String> getGoods() {
                return goods;
            }

            public void setGoods(List<String> goods) {
                this.goods = goods;
            }
        }
    }

    /**
     * A product bean declared directly in MyShoppingCartM, beside ResultObjBean rather than inside
     * it.
     */
    public static class Goods implements Serializable{

        private String goodsstatus;
        private String soldcount;
        private String goodsname;
        private String ordercount;
        private String id;
        private String shopid;
        /**
         * create_date and update_date are longs that default to 0 when never set. A 0 therefore
         * cannot be told apart from an explicit zero value.
         */
        private long create_date;
        private String name;
        private String presentprice;
        private String restcount;
        private String remarks;
        private String goodsremark;
        private String classid;
        private String costprice;
        private String del_flag;
        private String packingfee;
        private String goodspic;
        private String goodscount;
        /**
         * The only int field, defaulting to 0. The other counts (soldcount, ordercount, restcount,
         * goodscount) are strings.
         */
        private int purchaseQuantity;
        private String goodsbanner;
        private String singlepic;
        private String create_by;
        private long update_date;
        private String update_by;
        /**
         * isCheck and isShowCheck both default to false and are set separately.
         */
        private boolean isCheck;
        private boolean isShowCheck;
        /**
         * Kept as a string, and no method here interprets its value.
         */
        private String isup;

        public void setShowCheck(boolean showCheck) {
            isShowCheck = showCheck;
        }

        public boolean isShowCheck() {
            return isShowCheck;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getIsup() {
            return isup;
        }

        public void setIsup(String isup) {
            this.isup = isup;
        }

        public String getGoodsbanner() {
            return goodsbanner;
        }

        public void setGoodsbanner(String goodsbanner) {
            this.goodsbanner = goodsbanner;
        }

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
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

        public String getGoodscount() {
            return goodscount;
        }

        public void setGoodscount(String goodscount) {
            this.goodscount = goodscount;
        }

        public String getUpdate_by() {
            return update_by;
        }

        public void setUpdate_by(String update_by) {
            this.update_by = update_by;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPresentprice() {
            return presentprice;
        }

        public void setPresentprice(String presentprice) {
            this.presentprice = presentprice;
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

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getCostprice() {
            return costprice;
        }

        public void setCostprice(String costprice) {
            this.costprice = costprice;
        }

        public String getOrdercount() {
            return ordercount;
        }

        public void setOrdercount(String ordercount) {
            this.ordercount = ordercount;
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

        public String getGoodspic() {
            return goodspic;
        }

        public void setGoodspic(String goodspic) {
            this.goodspic = goodspic;
        }

        public String getSoldcount() {
            return soldcount;
        }

        public void setSoldcount(String soldcount) {
            this.soldcount = soldcount;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getGoodsstatus() {
            return goodsstatus;
        }

        public void setGoodsstatus(String goodsstatus) {
            this.goodsstatus = goodsstatus;
        }

        /**
         * Returns 0 if setUpdate_date was never called.
         */
        public long getUpdate_date() {
            return update_date;
        }

        public void setUpdate_date(long update_date) {
            this.update_date = update_date;
        }

        public int getPurchaseQuantity() {
            return purchaseQuantity;
        }

        /**
         * Accepts any int, including zero and negatives, with no bounds check.
         */
        public void setPurchaseQuantity(int purchaseQuantity) {
            this.purchaseQuantity = purchaseQuantity;
        }
    }
}
