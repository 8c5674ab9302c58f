/*
 * A bean holding one int, isselall, read and written through its getter and setter.
 */
package com.welvano.View.custompicker.bean;

public class UpdataTime {
    private int isselall;

    public int getIsselall() {
        return isselall;
    }

    public void setIsselall(int isselall) {
        this.isselall = isselall;
    }
}
