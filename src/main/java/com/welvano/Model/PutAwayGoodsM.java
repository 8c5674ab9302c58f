/*
 * Lists a shop's goods with id, name, current price, remaining count and picture. A local check
 * flag supports batch actions.
 */
package com.welvano.Model;

import java.util.List;

/**
 * A shop's goods on or off the shelf, with a local checked flag for batch actions.
 */
public class PutAwayGoodsM {

    private List<ResultObjBean> resultObj;

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String id;
        private String goodsname;
        private String presentprice;
        /**
         * Price and remaining count stay strings; callers that do arithmetic must parse them.
         */
        private String restcount;
        private String goodspic;
        /**
         * Defaults to false and is only changed through setCheck; nothing here resets it when the
         * list is reloaded.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getPresentprice() {
            return presentprice;
        }

        public String getRestcount() {
            return restcount;
        }

        public String getGoodspic() {
            return goodspic;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
