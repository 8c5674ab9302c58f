/*
 * Carries a shop's list of goods groups; every group is read-only except its check flag, so a
 * selection can be kept on the received objects.
 */
package com.welvano.Model;

import java.util.List;

/**
 * A shop's goods groups (classes) with their goods count; check marks the chosen one.
 */
public class ShopGoodsGroupM {

    private List<ResultObjBean> resultObj;

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String id;
        private String name;
        private int goodsNum;
        private boolean check;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Nothing here clears the other groups, so keeping a single checked group is up to the
         * caller.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
