/*
 * Holds one page of followed shops: a result code and a list of shop entries. Each entry carries
 * an id, a head image, a nickname, a sales count, a tag, a distance and usertpye, all as strings.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Shops the user follows (getMyFollowShop), one page at a time.
 */
public class FollowShopData {

    private String resultCode;
    /**
     * Holds only the entries of this reply, and stays null when nothing fills it, so check it
     * before iterating.
     */
    private List<ResultObjBean> resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String shopid;
        private String headimg;
        private String nickname;
        /**
         * The sales count and the distance arrive as text, so parse them before comparing or
         * sorting them as numbers.
         */
        private String saleOrders;
        private String usertag;
        private String distance;
        /**
         * "2" when the technician takes bookings.
         */
        private String usertpye;

        public String getShopid() {
            return shopid;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSaleOrders() {
            return saleOrders;
        }

        public String getUsertag() {
            return usertag;
        }

        public String getDistance() {
            return distance;
        }

        public String getUsertpye() {
            return usertpye;
        }
    }
}
