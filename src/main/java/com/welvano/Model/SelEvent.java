/*
 * Carries an int selType, three selection strings and a public title; the constructor sets
 * everything except title.
 */
package com.welvano.Model;

public class SelEvent{
    private int selType = 0;
    /**
     * Public and not set by the constructor, so it stays null until assigned directly.
     */
    public String title;


    private String paixusel = "";

    private String shaixuanselforservice = "";

    private String shaixuanselfordistance = "";


    /**
     * The parameters put shaixuanselfordistance before shaixuanselforservice, the reverse of the
     * field order, so callers must pass them in this order. The field defaults of 0 and "" are
     * overwritten here, so a null argument stays null.
     */
    public SelEvent(int selType,String paixusel,String shaixuanselfordistance ,String shaixuanselforservice){
        this.selType = selType;
        this.paixusel = paixusel;
        this.shaixuanselfordistance = shaixuanselfordistance;
        this.shaixuanselforservice = shaixuanselforservice;
    }

    public int getSelType() {
        return selType;
    }

    public void setSelType(int selType) {
        this.selType = selType;
    }

    public String getPaixusel() {
        return paixusel;
    }

    public void setPaixusel(String paixusel) {
        this.paixusel = paixusel;
    }

    public String getShaixuanselforservice() {
        return shaixuanselforservice;
    }

    public void setShaixuanselforservice(String shaixuanselforservice) {
        this.shaixuanselforservice = shaixuanselforservice;
    }

    public String getShaixuanselfordistance() {
        return shaixuanselfordistance;
    }

    public void setShaixuanselfordistance(String shaixuanselfordistance) {
        this.shaixuanselfordistance = shaixuanselfordistance;
    }
}
