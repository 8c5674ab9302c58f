/*
 * Describes one red packet: the sender in generalUser, the packet totals in redPack, and one
 * detailList entry per person who took a share. Counts and amounts are strings, so they must be
 * parsed before use.
 */
package com.welvano.Model;

import java.util.List;

/**
 * A red packet sent by a user, with who took what.
 */
public class HongBaoUserData {

    private GeneralUserBean generalUser;
    private RedPackBean redPack;
    private List<DetailListBean> detailList;

    public GeneralUserBean getGeneralUser() {
        return generalUser;
    }

    public RedPackBean getRedPack() {
        return redPack;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public static class GeneralUserBean {

        private String name;
        private String headimg;

        public String getName() {
            return name;
        }

        public String getHeadimg() {
            return headimg;
        }
    }

    /**
     * Count and money each come as an already/surplus pair of strings. Parse both before adding
     * them, since "3" + "2" on strings gives "32".
     */
    public static class RedPackBean {

        private String note;
        private String alreadycount;
        private String surpluscount;
        private String alreadymoney;
        private String surplusmoney;

        public String getNote() {
            return note;
        }

        public String getAlreadycount() {
            return alreadycount;
        }

        public String getSurpluscount() {
            return surpluscount;
        }

        public String getAlreadymoney() {
            return alreadymoney;
        }

        public String getSurplusmoney() {
            return surplusmoney;
        }
    }

    /**
     * One taker: login id, nickname, avatar, the money taken and the time, all as text.
     */
    public static class DetailListBean {

        private String loginid;
        private String nickname;
        private String headimg;
        private String money;
        private String time;

        public String getLoginid() {
            return loginid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }
    }
}
