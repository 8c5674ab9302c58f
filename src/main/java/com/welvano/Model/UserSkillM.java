/*
 * Models a two-level skill tree: each top-level entry has a label and a list of second-level
 * entries with id, label, isrider and a check flag. Unlike the other fields, check and the
 * second-level list have setters, so a screen can mark picks and replace a group's list after
 * parsing.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Skills grouped by industry for the skill picker; check marks the picked second-level skills.
 */
public class UserSkillM {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private List<UserskillListBean> userskillList;

        public List<UserskillListBean> getUserskillList() {
            return userskillList;
        }

        public static class UserskillListBean {

            private String label;
            private List<UserTwoSkillListBean> userTwoSkillList;

            public String getLabel() {
                return label;
            }

            public List<UserTwoSkillListBean> getUserTwoSkillList() {
                return userTwoSkillList;
            }

            /**
             * Replaces the list reference itself; anyone still holding the old list keeps seeing
             * the old entries.
             */
            public void setUserTwoSkillList(List<UserTwoSkillListBean> userTwoSkillList) {
                this.userTwoSkillList = userTwoSkillList;
            }

            public static class UserTwoSkillListBean {

                private String id;
                private String label;
                private String isrider;
                /**
                 * A primitive boolean, so when the reply omits it the value reads as false rather
                 * than null, and every entry starts unpicked.
                 */
                private boolean check;

                public String getId() {
                    return id;
                }

                public String getLabel() {
                    return label;
                }

                public String getIsrider() {
                    return isrider;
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
}
