/*
 * Holds a nested result shape: a top-level result code and message wrap one ResultObjBean, which
 * carries three String flags and a list of WaitingSendNeedOrderBean entries. None of these classes
 * has logic of its own. Each getter returns its field as stored and each setter replaces it, so
 * the code that fills and reads these objects decides what the values mean. Nothing is defaulted:
 * any field never set reads back as null, except createtime, which reads as 0.
 */
package com.welvano.Model;

import java.util.List;

public class QiShouM{

    /**
     * Kept as a String, so checking for success means comparing text rather than a number; null
     * until set.
     */
    private String resultCode;
    private String message;
    /**
     * Null until set, so a reader must check it before reaching the flags or the order list.
     */
    private ResultObjBean resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public void setResultObj(ResultObjBean resultObj) {
        this.resultObj = resultObj;
    }


    /**
     * Inner holder reached through getResultObj; being static, it can be created without an
     * enclosing QiShouM instance.
     */
    public static class ResultObjBean {

        /**
         * isservice, isrider and iswork are Strings, not booleans. Any test on them is a text
         * comparison, and a missing value shows up as null rather than false.
         */
        private String isservice;
        private String isrider;
        private String iswork;
        /**
         * The same list instance is stored and returned, so changes a caller makes to the returned
         * list show up in this object. It is null if never set, which a loop over it must guard
         * against.
         */
        private List<WaitingSendNeedOrderBean> waitingSendNeedOrder;

        public String getIsservice() {
            return isservice;
        }

        public void setIsservice(String isservice) {
            this.isservice = isservice;
        }

        public String getIsrider() {
            return isrider;
        }

        public void setIsrider(String isrider) {
            this.isrider = isrider;
        }

        public String getIswork() {
            return iswork;
        }

        public void setIswork(String iswork) {
            this.iswork = iswork;
        }

        public List<WaitingSendNeedOrderBean> getWaitingSendNeedOrder() {
            return waitingSendNeedOrder;
        }

        public void setWaitingSendNeedOrder(List<WaitingSendNeedOrderBean> waitingSendNeedOrder) {
            this.waitingSendNeedOrder = waitingSendNeedOrder;
        }

        /**
         * One entry of the waitingSendNeedOrder list; values are kept exactly as set, with no
         * checks on coordinates, fees or times.
         */
        public static class WaitingSendNeedOrderBean {

            private String name;
            private String lattwo;
            /**
             * The only primitive field in these classes: when unset it is 0, never null, so a
             * missing value cannot be told apart from zero.
             */
            private long createtime;
            private String poundage;
            private String dforstart;
            /**
             * latone, lngone, lattwo and lngtwo are Strings, so using them as numbers means
             * parsing them first. A null or non-numeric value fails at that parse, not here.
             */
            private String latone;
            private String lngone;
            private String buzhumoney;
            private String sendtime;
            private String dforend;
            private String endplace;
            private String orderid;
            private String lngtwo;
            /**
             * Like poundage and buzhumoney, held as text, so adding fees together needs parsing by
             * the caller.
             */
            private String shippingfee;
            private String startplace;

            public String getLattwo() {
                return lattwo;
            }

            public void setLattwo(String lattwo) {
                this.lattwo = lattwo;
            }

            public String getStartplace() {
                return startplace;
            }

            public void setStartplace(String startplace) {
                this.startplace = startplace;
            }

            public String getBuzhumoney() {
                return buzhumoney;
            }

            public void setBuzhumoney(String buzhumoney) {
                this.buzhumoney = buzhumoney;
            }

            public String getEndplace() {
                return endplace;
            }

            public void setEndplace(String endplace) {
                this.endplace = endplace;
            }

            public String getLngtwo() {
                return lngtwo;
            }

            public void setLngtwo(String lngtwo) {
                this.lngtwo = lngtwo;
            }

            public String getLngone() {
                return lngone;
            }

            public void setLngone(String lngone) {
                this.lngone = lngone;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            public String getShippingfee() {
                return shippingfee;
            }

            public void setShippingfee(String shippingfee) {
                this.shippingfee = shippingfee;
            }

            public String getPoundage() {
                return poundage;
            }

            public void setPoundage(String poundage) {
                this.poundage = poundage;
            }

            public String getDforstart() {
                return dforstart;
            }

            public void setDforstart(String dforstart) {
                this.dforstart = dforstart;
            }

            public String getLatone() {
                return latone;
            }

            public void setLatone(String latone) {
                this.latone = latone;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getSendtime() {
                return sendtime;
            }

            public void setSendtime(String sendtime) {
                this.sendtime = sendtime;
            }

            public String getDforend() {
                return dforend;
            }

            public void setDforend(String dforend) {
                this.dforend = dforend;
            }
        }
    }
}
