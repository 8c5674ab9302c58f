/*
 * Holds the sign-in answer: a message, plus resultObj with the user's ids, ticket, token,
 * terminal, user type and phone, all as strings. Both classes implement Serializable so the whole
 * answer can go into an Intent or Bundle as one extra.
 */
package com.welvano.Model;

import java.io.Serializable;

/**
 * Answer of a sign-in; also handed over as a Serializable extra.
 */
public class LoginM implements Serializable {

    private String message;
    private ResultObjBean resultObj;

    public String getMessage() {
        return message;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    /**
     * Must stay Serializable as well, or serializing LoginM fails with NotSerializableException
     * whenever resultObj is set.
     */
    public static class ResultObjBean implements Serializable {

        private String id;
        private String userid;
        private String ticket;
        private String tokenid;
        private String loginTerminal;
        private String usertpye;
        private String phone;

        public String getId() {
            return id;
        }

        public String getUserid() {
            return userid;
        }

        public String getTicket() {
            return ticket;
        }

        public String getTokenid() {
            return tokenid;
        }

        public String getLoginTerminal() {
            return loginTerminal;
        }

        public String getUsertpye() {
            return usertpye;
        }

        public String getPhone() {
            return phone;
        }
    }
}
