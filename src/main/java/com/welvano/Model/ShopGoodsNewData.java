/*
 * Models a sectioned goods menu inside one reply object. Each good carries prices, fees and counts
 * as text, option groups (attrs) whose values can be marked selected, and SKU entries pairing an
 * attribute string with a sell price. The few mutable parts are the whole reply, the nested goods
 * lists, each good's orderNum and each value's ifSelect flag, so a screen can keep chosen quantity
 * and options on the received objects. The attribute and SKU beans are Serializable while the good
 * itself is not.
 */
package com.welvano.Model;

import java.io.Serializable;
import java.util.List;

/**
 * A shop's goods by section: label holds the section names and shopGoodsArr the goods of each
 * section, index for index.
 */
public class ShopGoodsNewData {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public void setResultObj(ResultObjBean resultObj) {
        this.resultObj = resultObj;
    }

    public static class ResultObjBean {

        private List<String> label;
        /**
         * Its size is not checked against label: indexing it with a label position past its end
         * throws IndexOutOfBoundsException.
         */
        private List<List<ShopGoodsArrBean>> shopGoodsArr;

        public List<String> getLabel() {
            return label;
        }

        public List<List<ShopGoodsArrBean>> getShopGoodsArr() {
            return shopGoodsArr;
        }

        /**
         * Replaces the whole nested list, so edited goods lists can be put back in one step.
         */
        public void setShopGoodsArr(List<List<ShopGoodsArrBean>> shopGoodsArr) {
            this.shopGoodsArr = shopGoodsArr;
        }

        public static class ShopGoodsArrBean {

            private String id;
            private String goodName;
            private String goodsPic;
            /**
             * Prices and fees are strings, so any sum needs parsing first and fails on empty or
             * non-numeric text.
             */
            private String costPrice;
            private String presentPrice;
            private String packingFee;
            private String restCount;
            private String orderCount;
            private int goodsType;
            private int tag;
            private String buyLimitCount;
            /**
             * The getter is isCommonGoods(), named after the field itself rather than with an
             * extra is prefix.
             */
            private boolean isCommonGoods;
            private boolean hasDiscount;
            private String discount;
            private String remark;
            private String className;
            private List<AttrsBean> attrs;
            private List<SkuStockBean> skuStock;
            /**
             * Stored as text like the prices and counts above; numeric use needs parsing first.
             */
            private String orderNum;

            public boolean isCommonGoods() {
                return isCommonGoods;
            }

            public String getId() {
                return id;
            }

            public String getGoodName() {
                return goodName;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public String getCostPrice() {
                return costPrice;
            }

            public String getPresentPrice() {
                return presentPrice;
            }

            public String getPackingFee() {
                return packingFee;
            }

            public String getRestCount() {
                return restCount;
            }

            public String getOrderCount() {
                return orderCount;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public int getTag() {
                return tag;
            }

            public String getBuyLimitCount() {
                return buyLimitCount;
            }

            public boolean isHasDiscount() {
                return hasDiscount;
            }

            public String getDiscount() {
                return discount;
            }

            public String getRemark() {
                return remark;
            }

            public String getClassName() {
                return className;
            }

            public List<AttrsBean> getAttrs() {
                return attrs;
            }

            public List<SkuStockBean> getSkuStock() {
                return skuStock;
            }

            public String getOrderNum() {
                return orderNum;
            }

            /**
             * The only way to change a good after it arrives.
             */
            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            /**
             * Serializable, unlike the enclosing good, so an option group with its values can be
             * serialized on its own.
             */
            public static class AttrsBean implements Serializable {

                private String name;
                private List<ValuesBean> values;

                public String getName() {
                    return name;
                }

                public List<ValuesBean> getValues() {
                    return values;
                }

                public static class ValuesBean implements Serializable {

                    private String id;
                    private String attrId;
                    private String name;
                    /**
                     * The one changeable field of a value.
                     */
                    private boolean ifSelect;

                    public String getId() {
                        return id;
                    }

                    public String getAttrId() {
                        return attrId;
                    }

                    public String getName() {
                        return name;
                    }

                    public boolean isIfSelect() {
                        return ifSelect;
                    }

                    /**
                     * Nothing here unselects sibling values, so a single choice within an option
                     * group has to be enforced by the caller.
                     */
                    public void setIfSelect(boolean ifSelect) {
                        this.ifSelect = ifSelect;
                    }
                }
            }

            /**
             * Each SKU entry pairs an attribute string with its sell price, both as text.
             */
            public static class SkuStockBean implements Serializable {

                private String skuAttrs;
                private String sellPrice;

                public String getSkuAttrs() {
                    return skuAttrs;
                }

                public String getSellPrice() {
                    return sellPrice;
                }
            }
        }
    }
}
