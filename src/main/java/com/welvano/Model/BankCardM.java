package com.welvano.Model;

import java.io.Serializable;

/**
 * The user's default bank card.
 */
public class BankCardM {

    private BankCard resultObj;

    public BankCard getResultObj() {
        return resultObj;
    }

    /**
     * A bound bank card; passed between screens as a Serializable extra.
     */
    public static class BankCard implements Serializable {

        private String id;
        /**
         * Bank code; names the bank icon under assets/bank_icon.
         */
        private String openid;
        private String openbank;
        private String cardnum;

        public String getId() {
            return id;
        }

        public String getOpenid() {
            return openid;
        }

        public String getOpenbank() {
            return openbank;
        }

        public String getCardnum() {
            return cardnum;
        }

        /**
         * Text shown for the card: the bank name and the last four digits, e.g. "工商银行(1234)".
         */
        public String getShowCardName() {
            // Null when either part is missing, so callers must handle a null label.
            if (openbank == null || cardnum == null) {
                return null;
            }
            // Short numbers are shown whole: "6222001234" gives the tail "1234", while "123" stays
            // "123".
            String tail = cardnum.length() > 4 ? cardnum.substring(cardnum.length() - 4) : cardnum;
            return openbank + "(" + tail + ")";
        }
    }
}
