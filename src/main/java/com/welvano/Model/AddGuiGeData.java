package com.welvano.Model;

/**
 * One name/value spec row typed in when adding a phone or computer goods.
 */
public class AddGuiGeData {

    private String name;
    private String vaule;

    /**
     * Both values are stored as given; neither is checked for null or empty.
     */
    public AddGuiGeData(String name, String vaule) {
        this.name = name;
        this.vaule = vaule;
    }

    public String getName() {
        return name;
    }

    public String getVaule() {
        return vaule;
    }
}
