/*
 * Holds the signed-in user's profile reply as one Serializable bean with identity, contact, role
 * and certification fields. Most state fields are strings, while ridestatus and ischeck are ints
 * and hasShop and isName are booleans, so checks differ by field. Real name and ID number can be
 * read only through getters that take a hide flag, and both route through one mask helper that
 * replaces the middle of a string with '*'.
 */
package com.welvano.Model;

import java.io.Serializable;

/**
 * The signed-in user's profile and role states (technician, rider, shop, agent). ResultObjBean is
 * Serializable because screens pass it in an Intent.
 */
public class UserMagM {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean implements Serializable {

        /**
         * Two separate ids, both kept as strings.
         */
        private String userid;
        private String sysUserId;
        private String nickname;
        private String headimg;
        private String phone;
        private String pphone;
        private String sex;
        private String age;
        private String agenum;
        private String city;
        private String company;
        private String industry;
        private String signature;
        private String status;
        /**
         * ridestatus and ischeck are ints while status, skillstatus and isservice are strings, so
         * comparisons use == for the first two and equals for the rest.
         */
        private int ridestatus;
        private String skillstatus;
        private String statecontent;
        private String isservice;
        private String iscommit;
        private String isjishiagent;
        private int ischeck;
        /**
         * Primitive booleans, so they read false when never set.
         */
        private boolean hasShop;
        private boolean isName;
        private String name;
        private String idcard;
        private String idcardimga;
        private String jobjingli;
        private String lifeimage;
        private String lifeintroduce;
        private String qualificationcertificate;
        private String ratedImagesUrl;
        /**
         * Both kept as strings; no ordering between start and end is checked here.
         */
        private String assStartTime;
        private String assEndTime;

        /**
         * Whether the user has passed real-name verification.
         */
        public boolean isName() {
            return isName;
        }

        /**
         * The real name; with hide true every character after the first is shown as '*'.
         */
        public String getName(boolean hide) {
            // For example "abcd" becomes "a***"; null or a one-character name comes back
            // unchanged.
            return hide ? mask(name, 1, 0) : name;
        }

        /**
         * The ID card number; with hide true only the first 3 and last 4 characters are shown.
         */
        public String getIdcard(boolean hide) {
            // For example an 18-character "123456789012345678" becomes "123" plus 11 '*' plus
            // "5678"; null and strings of 7 characters or fewer come back unmasked.
            return hide ? mask(idcard, 3, 4) : idcard;
        }

        /**
         * Keeps keepStart leading and keepEnd trailing characters and stars the rest. Both counts
         * must be non-negative, because a negative keepStart makes substring throw.
         */
        private static String mask(String s, int keepStart, int keepEnd) {
            // A string no longer than the kept part has nothing to hide; returning it here also
            // keeps the loop and substring calls away from a negative range.
            if (s == null || s.length() <= keepStart + keepEnd) {
                return s;
            }
            StringBuilder sb = new StringBuilder(s.substring(0, keepStart));
            for (int i = keepStart; i < s.length() - keepEnd; i++) {
                sb.append('*');
            }
            // With keepEnd 0 the tail substring starts at s.length() and is empty, so only the
            // head and the stars remain.
            return sb.append(s.substring(s.length() - keepEnd)).toString();
        }

        public String getUserid() {
            return userid;
        }

        public String getSysUserId() {
            return sysUserId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getPhone() {
            return phone;
        }

        public String getPphone() {
            return pphone;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getAgenum() {
            return agenum;
        }

        public String getCity() {
            return city;
        }

        public String getCompany() {
            return company;
        }

        public String getIndustry() {
            return industry;
        }

        public String getSignature() {
            return signature;
        }

        public String getStatus() {
            return status;
        }

        public int getRidestatus() {
            return ridestatus;
        }

        public String getSkillstatus() {
            return skillstatus;
        }

        public String getStatecontent() {
            return statecontent;
        }

        public String getIsservice() {
            return isservice;
        }

        public String getIscommit() {
            return iscommit;
        }

        public String getIsjishiagent() {
            return isjishiagent;
        }

        public int getIscheck() {
            return ischeck;
        }

        public boolean isHasShop() {
            return hasShop;
        }

        public String getIdcardimga() {
            return idcardimga;
        }

        public String getJobjingli() {
            return jobjingli;
        }

        public String getLifeimage() {
            return lifeimage;
        }

        public String getLifeintroduce() {
            return lifeintroduce;
        }

        public String getQualificationcertificate() {
            return qualificationcertificate;
        }

        public String getRatedImagesUrl() {
            return ratedImagesUrl;
        }

        public String getAssStartTime() {
            return assStartTime;
        }

        public String getAssEndTime() {
            return assEndTime;
        }
    }
}
