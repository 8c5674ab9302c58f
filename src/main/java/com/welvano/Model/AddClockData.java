package com.welvano.Model;

/**
 * Add-time (extra clock) options a technician order can be extended with.
 */
public class AddClockData {

    /**
     * One add-time option. Only issel can be changed here; id, time and money keep whatever values
     * the server answer filled in.
     */
    public static class ResultObjBean {

        private String id;
        private String time;
        private String money;
        /**
         * Local selection flag of the picker; not sent by the server.
         */
        private boolean issel;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        /**
         * money is text as sent; parse it before adding it to an order total.
         */
        public String getMoney() {
            return money;
        }

        public boolean getIssel() {
            return issel;
        }

        public void setIssel(boolean issel) {
            this.issel = issel;
        }
    }
}
