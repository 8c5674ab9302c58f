/*
 * Holds a result code and a list of system notices, each with a name, a setup time and text. Every
 * field is private with only a getter, so callers can read a notice but not change it.
 */
package com.welvano.Model;

import java.util.List;

/**
 * System notices.
 */
public class NoticeM {

    private String resultCode;
    private List<ResultObjBean> resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String name;
        /**
         * The setup time stays a string; nothing here parses it into a date.
         */
        private String setuptime;
        private String text;

        public String getName() {
            return name;
        }

        public String getSetuptime() {
            return setuptime;
        }

        public String getText() {
            return text;
        }
    }
}
