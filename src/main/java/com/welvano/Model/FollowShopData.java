package com.welvano.Model;

/**
 * Technicians the user follows.
 */
public class FollowShopData {

    public static class ResultObjBean {

        private String headimg;
        private String nickname;
        private String saleOrders;
        private String usertag;
        private String distance;
        /**
         * "2" when the technician takes bookings.
         */
        private String usertpye;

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
