/*
 * Holds the user's fans as a list of nickname and avatar pairs, with the server's resultCode
 * beside them. The list and any value in it may be null.
 */
package com.welvano.Model;

import java.util.List;

/**
 * The user's fans list.
 */
public class MyFansData {

    private String resultCode;
    private List<ResultObjBean> resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String nickname;
        private String headimg;

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}
