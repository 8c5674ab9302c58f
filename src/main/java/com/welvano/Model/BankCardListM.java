/*
 * Holds a result code and a list of bound cards, reusing BankCardM.BankCard as the element type so
 * both replies share one card shape.
 */
package com.welvano.Model;

import java.util.List;

/**
 * The user's bound bank cards.
 */
public class BankCardListM {

    private String resultCode;
    private List<BankCardM.BankCard> resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public List<BankCardM.BankCard> getResultObj() {
        return resultObj;
    }
}
