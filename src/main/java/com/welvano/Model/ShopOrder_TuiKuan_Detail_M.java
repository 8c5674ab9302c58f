/*
 * The class and both nested classes declare no fields.
 */
package com.welvano.Model;

public class ShopOrder_TuiKuan_Detail_M {

    public static class ResultObjBean {

        public static class GoodsspecBeanX {
        }
    }
}
