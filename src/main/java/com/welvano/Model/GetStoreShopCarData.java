/*
 * Holds one shop's cart: the item count and total price at the top, then a list of lines. Each
 * line gives a goods id, name, goodsType, isCommon flag, skuAttrs, attrValue, price and quantity.
 */
package com.welvano.Model;

import java.util.List;

/**
 * The user's cart at one shop.
 */
public class GetStoreShopCarData {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        /**
         * The count is an int while totalPrice stays a string; when nothing fills the count, it
         * stays 0.
         */
        private int count;
        private String totalPrice;
        private List<InfoBean> info;

        public int getCount() {
            return count;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {

            private String goodsId;
            private String goodsName;
            /**
             * goodsType and isCommon are ints, so an unfilled value reads as 0. That is not the
             * same as isCommon 1.
             */
            private int goodsType;
            /**
             * 1 for a goods without specs.
             */
            private int isCommon;
            private String skuAttrs;
            private String attrValue;
            private String price;
            /**
             * The quantity is an int, while price on the line above is text and must be parsed
             * before any multiplication.
             */
            private int num;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public int getIsCommon() {
                return isCommon;
            }

            public String getSkuAttrs() {
                return skuAttrs;
            }

            public String getAttrValue() {
                return attrValue;
            }

            public String getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
