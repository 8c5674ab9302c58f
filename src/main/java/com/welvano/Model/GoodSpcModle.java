/*
 * Pairs an ID with a purchase quantity, both strings; the accessors use different names,
 * getGoodsid and getGoodscount, for the ID and purchaseQuantity fields.
 */
package com.welvano.Model;

public class GoodSpcModle {
    private String ID;
    private String purchaseQuantity;

    public GoodSpcModle(String ID,String purchaseQuantity) {
        this.ID = ID;
        this.purchaseQuantity = purchaseQuantity;
    }

    public String getGoodscount() {
        return purchaseQuantity;
    }

    public void setGoodscount(String goodscount) {
        this.purchaseQuantity = goodscount;
    }

    public String getGoodsid() {
        return ID;
    }

    public void setGoodsid(String goodsid) {
        this.ID = goodsid;
    }
}
