/*
 * Holds the takeaway order being confirmed: the shop's name, address and coordinates, the user's
 * phone, the packing and delivery fees, a limit flag with its price, the real price, and the goods
 * lines. Every amount and coordinate is a string. Only hasLimit is a boolean, and only each line's
 * num is an int.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Takeaway order being confirmed: shop, fees and the goods in it.
 */
public class GetSubmitShopOrderDetailData {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String shopName;
        private String shopAddress;
        /**
         * The shop coordinates are strings; parse them to double before any map or distance use.
         */
        private String shopLat;
        private String shopLng;
        private String userPhone;
        /**
         * The packing fee, the delivery fee and realPrice are separate strings. Nothing here sums
         * them, so any check of how they relate needs each one parsed first.
         */
        private String packing;
        private String deliverFee;
        /**
         * A primitive boolean, so an absent value reads as false. limitPrice is a separate string
         * read alongside it.
         */
        private boolean hasLimit;
        private String limitPrice;
        private String realPrice;
        /**
         * Each element is one goods line; the getter returns this list itself and may return null.
         */
        private List<InfoBean> info;

        public String getShopName() {
            return shopName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopLat() {
            return shopLat;
        }

        public String getShopLng() {
            return shopLng;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getPacking() {
            return packing;
        }

        public String getDeliverFee() {
            return deliverFee;
        }

        public boolean isHasLimit() {
            return hasLimit;
        }

        public String getLimitPrice() {
            return limitPrice;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {

            private String goodsName;
            private String goodsPic;
            private String attrValue;
            /**
             * num is an int, while price on the next line stays text.
             */
            private int num;
            private String price;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public String getAttrValue() {
                return attrValue;
            }

            public int getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
