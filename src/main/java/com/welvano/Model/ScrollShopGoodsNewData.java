/*
 * Adapts goods entries to the SectionEntity type of BaseRecyclerViewAdapterHelper. Each instance
 * is either a header row carrying a header string or an item row wrapping one ShopGoodsArrBean,
 * and the constructor used decides which. Both classes implement Serializable, so instances can go
 * through Java serialization. For that to succeed, any non-null attrs or skuStock entries, whose
 * types are declared in ShopGoodsNewData, must be serializable too.
 */
package com.welvano.Model;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

public class ScrollShopGoodsNewData extends SectionEntity<ScrollShopGoodsNewData.ShopGoodsArrBean> implements Serializable {


    /**
     * Header form: the superclass records isHeader and the header text, and no ShopGoodsArrBean is
     * attached.
     */
    public ScrollShopGoodsNewData(boolean isHeader, String header) {
        super(isHeader, header);
    }
    /**
     * Item form: the superclass keeps t as the row's data and marks the row as not a header.
     */
    public ScrollShopGoodsNewData(ShopGoodsArrBean t) {
        super(t);
    }

    /**
     * Static and Serializable, so it can be built on its own and serialized along with its
     * wrapper. Prices, counts and fees are Strings and need parsing before any arithmetic.
     */
    public static class ShopGoodsArrBean implements Serializable{

        private String remark;
        private String goodsPic;
        private String costPrice;
        private String restCount;
        private String id;
        private String presentPrice;
        private String orderNum;
        private String orderCount;
        private String packingFee;
        private String goodName;
        /**
         * goodsType and tag are ints and read 0 when never set, unlike the String fields, which
         * read null.
         */
        private int goodsType;
        private int tag;
        private String buyLimitCount;
        private boolean hasDiscount;
        /**
         * Read through isCommonGoods and written through setIsCommonGoods, so the getter and
         * setter names differ in more than their prefix.
         */
        private boolean isCommonGoods;
        private String discount;
        private String className;

        /**
         * Element types are nested in ShopGoodsNewData, so this class shares its attribute and
         * stock entry types with that class. Both lists are stored and returned as given, and are
         * null if never set.
         */
        private List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean> attrs;
        private List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.SkuStockBean> skuStock;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public String getPresentPrice() {
            return presentPrice;
        }

        public void setPresentPrice(String presentPrice) {
            this.presentPrice = presentPrice;
        }

        public String getPackingFee() {
            return packingFee;
        }

        public void setPackingFee(String packingFee) {
            this.packingFee = packingFee;
        }

        public String getRestCount() {
            return restCount;
        }

        public void setRestCount(String restCount) {
            this.restCount = restCount;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getBuyLimitCount() {
            return buyLimitCount;
        }

        public void setBuyLimitCount(String buyLimitCount) {
            this.buyLimitCount = buyLimitCount;
        }

        public boolean isCommonGoods() {
            return isCommonGoods;
        }

        public void setIsCommonGoods(boolean isCommonGoods) {
            this.isCommonGoods = isCommonGoods;
        }

        public boolean isHasDiscount() {
            return hasDiscount;
        }

        public void setHasDiscount(boolean hasDiscount) {
            this.hasDiscount = hasDiscount;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean> getAttrs() {
            return attrs;
        }

        public void setAttrs(List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.AttrsBean> attrs) {
            this.attrs = attrs;
        }

        public List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.SkuStockBean> getSkuStock() {
            return skuStock;
        }

        public void setSkuStock(List<ShopGoodsNewData.ResultObjBean.ShopGoodsArrBean.SkuStockBean> skuStock) {
            this.skuStock = skuStock;
        }

    }

}
