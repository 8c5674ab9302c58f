/*
 * Holds the card-manager list: each entry gives a card id, the bank name in openbank and the card
 * number in cardnum, all as strings.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Bank cards listed on the bank card manager screen.
 */
public class BankListM {

    private List<ResultObjBean> resultObj;

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String id;
        private String openbank;
        /**
         * Kept as given, with no masking in this class.
         */
        private String cardnum;

        public String getId() {
            return id;
        }

        public String getOpenbank() {
            return openbank;
        }

        public String getCardnum() {
            return cardnum;
        }
    }
}
