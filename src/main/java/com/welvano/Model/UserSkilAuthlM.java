/*
 * Holds a parsed reply about a technician's certification: a message plus a result object with
 * identity fields, image references, a status, a site id and the technician's skills. Skills come
 * in two shapes that share the SkillList type: userskill is one flat list, while userskillList
 * holds named groups, each with its own SkillList entries. Every field is private with a getter
 * only and nothing in the class assigns them, so they stay null unless a deserializer such as Gson
 * fills them.
 */
package com.welvano.Model;

import java.util.List;

/**
 * A technician's certification data: identity, documents and the skills by industry.
 */
public class UserSkilAuthlM {

    private String message;
    /**
     * Null when the reply carries no result, so callers must check it before reading any nested
     * getter.
     */
    private ResultObjBean resultObj;

    public String getMessage() {
        return message;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String name;
        private String idcard;
        private String status;
        private String siteid;
        private String faceimg;
        private String idcardimga;
        private String idcardimgb;
        private String usertpye;
        /**
         * A flat list of the nested SkillList type, unlike userskillList below, which wraps
         * SkillList lists in named groups.
         */
        private List<UserskillListBean.SkillList> userskill;
        private List<UserskillListBean> userskillList;

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getStatus() {
            return status;
        }

        public String getSiteid() {
            return siteid;
        }

        public String getFaceimg() {
            return faceimg;
        }

        public String getIdcardimga() {
            return idcardimga;
        }

        public String getIdcardimgb() {
            return idcardimgb;
        }

        public String getUsertpye() {
            return usertpye;
        }

        public List<UserskillListBean.SkillList> getUserskill() {
            return userskill;
        }

        public List<UserskillListBean> getUserskillList() {
            return userskillList;
        }

        /**
         * One named group of skills; the group's label is in name, and its entries are in
         * skillList.
         */
        public static class UserskillListBean {

            private String name;
            private List<SkillList> skillList;

            public String getName() {
                return name;
            }

            public List<SkillList> getSkillList() {
                return skillList;
            }

            /**
             * One skill entry. Price, service_Time and isselect are kept as strings, so any sum,
             * comparison or flag test needs parsing by the caller.
             */
            public static class SkillList {

                private String id;
                private String label;
                private String price;
                private String service_Time;
                private String isselect;

                public String getId() {
                    return id;
                }

                public String getLabel() {
                    return label;
                }

                public String getPrice() {
                    return price;
                }

                public String getService_Time() {
                    return service_Time;
                }

                public String getIsselect() {
                    return isselect;
                }
            }
        }
    }
}
