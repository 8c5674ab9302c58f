/*
 * Bundles a type string, a payload of any type T, and a shop type and shop id into one object,
 * built in one step through the constructor. The three String getters return "" in place of null.
 * The payload getter returns the stored object directly.
 */
package com.welvano.Model.bean;

public class GoodsDetailEvent<T> {

    private String type;
    private T t;
    private String shopType;
    private String shopId;

    /**
     * Accepts null for any argument; the String getters later hide a null as "".
     */
    public GoodsDetailEvent(String type, T t, String shopType, String shopId) {
        this.type = type;
        this.t = t;
        this.shopType = shopType;
        this.shopId = shopId;
    }

    public String getType() {
        return type==null?"":type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * No null fallback here, so a caller must check the payload before using it.
     */
    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public String getShopType() {
        return shopType==null?"":shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getShopId() {
        return shopId==null?"":shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
