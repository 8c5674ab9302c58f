/*
 * Holds received red packets grouped by month. Each month carries its sum and a list of entries
 * with the shop picture, shop name, money and time, alongside a result code.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Red packets received, grouped by month.
 */
public class ReceiveHongbaoData {

    private String resultCode;
    private List<ResultObjBean> resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String month;
        /**
         * The month's sum is a string like the per-entry money, so this class does no totalling.
         */
        private String sum;
        private List<ListBean> list;

        public String getMonth() {
            return month;
        }

        public String getSum() {
            return sum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * An entry holds the shop's head picture and name, the amount and the time it was
             * received. Every value is a string.
             */
            private String shopheadpic;
            private String shopname;
            private String money;
            private String time;

            public String getShopheadpic() {
                return shopheadpic;
            }

            public String getShopname() {
                return shopname;
            }

            public String getMoney() {
                return money;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
