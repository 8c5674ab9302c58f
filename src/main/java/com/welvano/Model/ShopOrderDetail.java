/*
 * Wraps a single order reply: result code and message, then one order object whose fields are all
 * read-only. The order gathers shop and customer contact data, price parts (order price, packing,
 * delivery fee, limit), refund amount and reasons, a timestamp for each stage, and the goods lines
 * in info. Statuses, counts, money and times are strings, so any comparison or arithmetic needs
 * parsing by the caller; hasLimit is the only boolean.
 */
package com.welvano.Model;

import java.util.List;

/**
 * One shop order as the seller or the refund screens see it, with its goods lines (info).
 */
public class ShopOrderDetail {

    private String resultCode;
    private String message;
    private ResultObjBean resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String orderId;
        /**
         * The order's own state and its refund state are two separate strings, read independently
         * of each other.
         */
        private String orderStatus;
        private String orderRefundStatus;
        /**
         * Kept as text; parse before using it as a number.
         */
        private String countnum;
        private String shopName;
        private String shopPhone;
        private String shopAddress;
        /**
         * The distance is a string as well, so sorting by it needs parsing.
         */
        private String distance;
        private String customername;
        private String customerPhone;
        private String customerAddress;
        private String orderRemark;
        /**
         * These three price parts are separate strings and nothing here sums them; a total needs
         * each one parsed, e.g. "20.00", "1.00" and "3.00" give 24.00.
         */
        private String orderPrice;
        private String packing;
        private String deliverFee;
        /**
         * A primitive boolean, so it reads false when never set, while limitPrice stays a plain
         * string.
         */
        private boolean hasLimit;
        private String limitPrice;
        /**
         * Refund money, reason and remark are plain strings; the refund state itself lives in
         * orderRefundStatus.
         */
        private String refundMoney;
        private String refundReason;
        private String refundRemark;
        /**
         * Each stage time is a plain string, so ordering stages by time needs parsing in a known
         * format first.
         */
        private String subOrderTime;
        private String payOrderTime;
        private String confirmOrderTime;
        private String riderSendOrderTime;
        private String orderSendedTime;
        private String backOrderBeginTime;
        private String backOrderEndTime;
        /**
         * The spelling is kept as is; the getter is getBackOrderCancleTime.
         */
        private String backOrderCancleTime;
        // the in-store consumption code the buyer shows and the seller enters
        private String conusecode;
        /**
         * One InfoBean per goods line of the order.
         */
        private List<InfoBean> info;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderRefundStatus() {
            return orderRefundStatus;
        }

        public String getCountnum() {
            return countnum;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getDistance() {
            return distance;
        }

        public String getCustomername() {
            return customername;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getCustomerAddress() {
            return customerAddress;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public String getOrderPrice() {
            return orderPrice;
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

        public String getRefundMoney() {
            return refundMoney;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public String getRefundRemark() {
            return refundRemark;
        }

        public String getSubOrderTime() {
            return subOrderTime;
        }

        public String getPayOrderTime() {
            return payOrderTime;
        }

        public String getConfirmOrderTime() {
            return confirmOrderTime;
        }

        public String getRiderSendOrderTime() {
            return riderSendOrderTime;
        }

        public String getOrderSendedTime() {
            return orderSendedTime;
        }

        public String getBackOrderBeginTime() {
            return backOrderBeginTime;
        }

        public String getBackOrderEndTime() {
            return backOrderEndTime;
        }

        public String getBackOrderCancleTime() {
            return backOrderCancleTime;
        }

        public String getConusecode() {
            return conusecode;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * A goods line with name, picture, type, chosen attribute text, quantity and price, all as
         * strings, so combining num and price needs both parsed first.
         */
        public static class InfoBean {

            private String goodsName;
            private String goodsPic;
            private String goodsType;
            private String attrValue;
            private String num;
            private String price;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getAttrValue() {
                return attrValue;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
