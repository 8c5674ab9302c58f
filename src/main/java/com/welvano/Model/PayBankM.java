package com.welvano.Model;

/**
 * A bank card row in the pay-method list, with its checked state.
 */
public class PayBankM {

    private String name;
    /**
     * Set at construction and changed afterwards only through setCheck.
     */
    private boolean check;

    public PayBankM(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
