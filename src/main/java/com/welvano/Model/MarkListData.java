package com.welvano.Model;

/**
 * Groups the user created (findMyFriendsGroup); each entry has a name and a member count.
 */
public class MarkListData {

    /**
     * The outer class has no fields, so only this nested type carries data.
     */
    public static class ResultObjBean {

        private String name;
        /**
         * Member count as text; parse it before arithmetic.
         */
        private String count;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }
    }
}
