/*
 * Holds the sent red packets as month groups, each with its month label, a total and a list of
 * packets, with resultCode beside the groups. All values are strings with getters only, so totals
 * such as sum must be parsed before any arithmetic.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Red packets sent, grouped by month.
 */
public class HongBaoListD {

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

            private String id;
            /**
             * "2" for a lucky (random amount) packet.
             */
            private String sendtype;
            private String summoney;
            private String sendtime;

            public String getId() {
                return id;
            }

            /**
             * Compare with "2".equals(getSendtype()) so that a null sendtype is treated as not
             * lucky instead of throwing.
             */
            public String getSendtype() {
                return sendtype;
            }

            public String getSummoney() {
                return summoney;
            }

            public String getSendtime() {
                return sendtime;
            }
        }
    }
}
