/*
 * Neither the outer class nor its nested bean declares any field.
 */
package com.welvano.Model;

public class ShopGoodsM {

    public static class ResultObjBean {
    }
}
