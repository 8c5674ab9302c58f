/*
 * Holds people nearby as a list of user id and nickname pairs inside resultObj, read through
 * getters only.
 */
package com.welvano.Model;

import java.util.List;

/**
 * People nearby.
 */
public class NearbyData {

    private List<ResultObjBean> resultObj;

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String userid;
        private String nickname;

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
