/*
 * Holds the wallet balance answer: resultCode and message, beside resultObj with the balance,
 * history, deposit and usersoldwallet amounts. Amounts are strings, so parse them before any
 * arithmetic: "10.50" + "2" gives "10.502" as strings.
 */
package com.welvano.Model;

/**
 * Wallet balance response.
 */
public class MyBalanceM {

    private String resultCode;
    private String message;
    private ResultObjBean resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String balance;
        private String historyMoney;
        private String depositMoney;
        private String usersoldwallet;

        public String getBalance() {
            return balance;
        }

        public String getHistoryMoney() {
            return historyMoney;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public String getUsersoldwallet() {
            return usersoldwallet;
        }
    }
}
