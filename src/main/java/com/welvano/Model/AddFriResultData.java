/*
 * Holds the server's reply to a friend request as a wrapper whose single nested object carries the
 * reply text in content.
 */
package com.welvano.Model;

/**
 * Answer of a friend request.
 */
public class AddFriResultData {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
