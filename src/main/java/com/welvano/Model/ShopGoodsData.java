/*
 * Models a response holding a list of groups. Each group has an id, a name, a selection flag and a
 * list of goods entries, and each entry carries many string fields, some long timestamps and
 * counters, and a spec object of a caller-chosen type. Nothing here is Parcelable and no method
 * computes anything; two getters turn null into an empty string and the rest return fields as set.
 * The outer list holds ResultObjBean as a raw type, so code reading through getResultObj sees raw
 * ListBean objects and gets goodsspec back as Object unless it casts.
 */
package com.welvano.Model;

import java.util.List;

public class ShopGoodsData {

    private String resultCode;
    private String message;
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

    /**
     * T only passes through to ListBean, where it types goodsspec. ListBean is a static nested
     * class, so its T is a separate type parameter, tied to this one only through the
     * List<ListBean<T>> field.
     */
    public static class ResultObjBean<T> {
        /**
         * Primitive boolean, false until setIfSelect is called; nothing in this class changes it.
         */
        private boolean ifSelect;
        private String id;
        private String name;
        /**
         * Null until set; getList returns it without a null check, unlike the defaulting getters
         * on ListBean.
         */
        private List<ListBean<T>> list;


        public boolean isIfSelect() {
            return ifSelect;
        }

        public void setIfSelect(boolean ifSelect) {
            this.ifSelect = ifSelect;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean<T>> getList() {
            return list;
        }

        public void setList(List<ListBean<T>> list) {
            this.list = list;
        }

        public static class ListBean<T> {

            private String id;
            private String name;
            private String goodsname;
            private String remarks;
            private String goodspic;
            private String shopid;
            private String goodscount;
            private String packingfee;
            private String ordercount;
            private String goodsstatus;
            private String classid;
            private String goodsremark;
            private String presentprice;

            /**
             * Typed by T, but through the raw outer list whatever is stored comes back as Object,
             * so the reader must know the real type and cast to it.
             */
            private T goodsspec;
            private String restcount;
            private String costprice;
            /**
             * Primitive long, 0 when never set; kept as a number here, while ShopListM keeps its
             * create_date as a string.
             */
            private long update_date;
            private String update_by;
            private long create_date;
            private String create_by;
            /**
             * A separate field from id above, with its own accessors getID and setID; setting one
             * does not change the other.
             */
            private String ID;
            private String del_flag;

            private String isup;
            /**
             * Primitive int starting at 0. It has no bounds check, so negative or very large
             * values are stored as given.
             */
            private int purchaseQuantity;

            public int getPurchaseQuantity() {
                return purchaseQuantity;
            }

            public void setPurchaseQuantity(int purchaseQuantity) {
                this.purchaseQuantity = purchaseQuantity;
            }

            public String getIsup() {
                return isup;
            }

            public void setIsup(String isup) {
                this.isup = isup;
            }

            /**
             * Primitive boolean, false unless setHasDiscount is called.
             */
            private boolean hasDiscount;
            private String discount;
            private String buyLimitCount;
            private String singlepic;
            private String goodsbanner;

            /**
             * Backed by the field isCommonGoods declared further down. The setter is named
             * setCommonGoods, so the accessor pair is isCommonGoods and setCommonGoods.
             */
            public boolean isCommonGoods() {
                return isCommonGoods;
            }

            public void setCommonGoods(boolean commonGoods) {
                isCommonGoods = commonGoods;
            }

            private boolean isCommonGoods;

            public boolean isHasDiscount() {
                return hasDiscount;
            }

            public void setHasDiscount(boolean hasDiscount) {
                this.hasDiscount = hasDiscount;
            }

            /**
             * Returns an empty string in place of null while the stored field keeps its null;
             * getBuyLimitCount does the same. Both values stay strings, so any arithmetic needs
             * the caller to parse them.
             */
            public String getDiscount() {
                return discount == null ? "" : discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getBuyLimitCount() {
                return buyLimitCount == null ? "" : buyLimitCount;
            }

            public void setBuyLimitCount(String buyLimitCount) {
                this.buyLimitCount = buyLimitCount;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }


            public String getGoodsbanner() {
                return goodsbanner;
            }

            public void setGoodsbanner(String goodsbanner) {
                this.goodsbanner = goodsbanner;
            }

            public T getGoodsspec() {
                return goodsspec;
            }

            public void setGoodsspec(T goodsspec) {
                this.goodsspec = goodsspec;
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

            /**
             * Declared among the accessors rather than with the other fields; where a field is
             * declared has no effect on how Java uses it.
             */
            private String soldcount;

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

            public long getUpdate_date() {
                return update_date;
            }

            public void setUpdate_date(long update_date) {
                this.update_date = update_date;
            }
        }
    }
}
