package com.welvano.Model;

/**
 * One browsing-history entry.
 */
public class HisNameBean {

    private String time;
    private String name;
    private String starlevel;
    private String address;
    private String price;
    private String image;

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
}
