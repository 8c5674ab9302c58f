/*
 * Holds a reply with one object containing the list of refund reasons; each reason has a code,
 * text, backmoney, remark and a check flag.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Refund reasons a buyer can pick, each with the amount it refunds.
 */
public class TuiKuanYuanYInM {

    private String resultCode;
    private ResultObjBean resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private List<ReasonsBean> reasons;

        public List<ReasonsBean> getReasons() {
            return reasons;
        }

        public static class ReasonsBean {

            private String code;
            private String reason;
            private String backmoney;
            private String remark;
            /**
             * The only changeable field; setCheck does not clear the other reasons, so keeping a
             * single picked reason means clearing the rest before setting one.
             */
            private boolean check;

            public String getCode() {
                return code;
            }

            public String getReason() {
                return reason;
            }

            public String getBackmoney() {
                return backmoney;
            }

            public String getRemark() {
                return remark;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
