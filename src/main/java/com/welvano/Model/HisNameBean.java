/*
 * Holds one browsing-history entry as eight strings that are set once in the constructor and read
 * back through getters. There are no setters, so an entry never changes after it is built.
 */
package com.welvano.Model;

/**
 * One browsing-history entry: a shop the user looked at and when (milliseconds, as text).
 */
public class HisNameBean {

    private String time;
    private String name;
    private String starlevel;
    private String address;
    private String price;
    private String image;
    private String shopid;
    private String userindustry;

    /**
     * Takes the values in field order. Because time is milliseconds written as text, ordering
     * entries by time means parsing it as a long first. String order differs when digit counts
     * differ: "999" sorts after "1000".
     */
    public HisNameBean(String time, String name, String starlevel, String address, String price,
                       String image, String shopid, String userindustry) {
        this.time = time;
        this.name = name;
        this.starlevel = starlevel;
        this.address = address;
        this.price = price;
        this.image = image;
        this.shopid = shopid;
        this.userindustry = userindustry;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getStarlevel() {
        return starlevel;
    }

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public String getShopid() {
        return shopid;
    }

    public String getUserindustry() {
        return userindustry;
    }
}
