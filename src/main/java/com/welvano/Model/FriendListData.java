package com.welvano.Model;

/**
 * Friend list answer; only the count is read.
 */
public class FriendListData {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        /**
         * count is text; parse it before using it as a number.
         */
        private String count;

        public String getCount() {
            return count;
        }
    }
}
