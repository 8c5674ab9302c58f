package com.welvano.Model;

import java.util.List;

/**
 * Goods of an order being paid; each goods entry has the shopping-cart goods shape.
 */
public class OrderSubmitInfoM {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        /**
         * Reuses ShoppingCartM.Goods, so any change to that class also changes how this list is
         * read.
         */
        private List<ShoppingCartM.Goods> resultGoodsList;

        public List<ShoppingCartM.Goods> getResultGoodsList() {
            return resultGoodsList;
        }
    }
}
