/*
 * Gathers what the need-order detail reads: the order, a skill entry, a pinned bid, all bids and
 * the viewer's state. The outer class and every nested bean hold values behind getters. The only
 * setter is BidListBean.setCheck, which marks a bid locally. checked is a string, so compare it
 * with equals on "1", "2" or "3".
 */
package com.welvano.Model;

import java.util.List;

/**
 * Need-order detail: the order, the bids on it, the pinned bid and the viewer's state (checked: 1
 * owner, 2 closed, 3 may bid).
 */
public class NeedOrderDetailM {

    private OrderDetailBean orderDetail;
    private UserSkillBean userSkill;
    /**
     * A single pinned bid, kept separate from bidList; nothing here says whether it also appears
     * in that list.
     */
    private ZhidingBean zhiding;
    private List<BidListBean> bidList;
    /**
     * Held as text. "1".equals(getChecked()) is false for null, while getChecked().equals("1")
     * would throw NullPointerException.
     */
    private String checked;

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public UserSkillBean getUserSkill() {
        return userSkill;
    }

    public ZhidingBean getZhiding() {
        return zhiding;
    }

    public List<BidListBean> getBidList() {
        return bidList;
    }

    public String getChecked() {
        return checked;
    }

    /**
     * paytotal, couponmoney and topay are strings. Parse them before comparing, since string order
     * puts "9" after "10".
     */
    public static class OrderDetailBean {

        private String orderid;
        private String nickname;
        private String headimg;
        private String distance;
        private String ordertext;
        private String endplace;
        private String endplacedetail;
        private String isrider;
        private String industryname;
        private String orderpicture;
        private String paytotal;
        private String couponmoney;
        private String topay;
        private String phone;
        /**
         * Primitive long, unlike the string fields, so a missing value reads as 0.
         */
        private long create_date;

        public String getOrderid() {
            return orderid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getDistance() {
            return distance;
        }

        public String getOrdertext() {
            return ordertext;
        }

        public String getEndplace() {
            return endplace;
        }

        public String getEndplacedetail() {
            return endplacedetail;
        }

        public String getIsrider() {
            return isrider;
        }

        public String getIndustryname() {
            return industryname;
        }

        public String getOrderpicture() {
            return orderpicture;
        }

        public String getPaytotal() {
            return paytotal;
        }

        public String getCouponmoney() {
            return couponmoney;
        }

        public String getTopay() {
            return topay;
        }

        public String getPhone() {
            return phone;
        }

        public long getCreate_date() {
            return create_date;
        }
    }

    /**
     * A skill's thumbnail, label and service time, held in its own type apart from
     * HomeData.ProjectBean; no values pass between the two.
     */
    public static class UserSkillBean {

        private String thumbImg;
        private String label;
        private String serviceTime;

        public String getThumbImg() {
            return thumbImg;
        }

        public String getLabel() {
            return label;
        }

        public String getServiceTime() {
            return serviceTime;
        }
    }

    /**
     * Has the same nickname, headimg, bidprice, sendtime and myadvantage fields as BidListBean,
     * but no ids and no check flag.
     */
    public static class ZhidingBean {

        private String nickname;
        private String headimg;
        private String bidprice;
        private String sendtime;
        private String myadvantage;

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getBidprice() {
            return bidprice;
        }

        public String getSendtime() {
            return sendtime;
        }

        public String getMyadvantage() {
            return myadvantage;
        }
    }

    /**
     * One bid. bidprice and send_price are separate fields, each with its own getter.
     */
    public static class BidListBean {

        private String orderid;
        private String bidid;
        private String nickname;
        private String headimg;
        private String bidprice;
        private String send_price;
        private String sendtime;
        private String myadvantage;
        /**
         * A local flag, false for every bid until setCheck is called. It changes only this one
         * bean, so keeping a single bid checked means clearing the others.
         */
        private boolean check;

        public String getOrderid() {
            return orderid;
        }

        public String getBidid() {
            return bidid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getBidprice() {
            return bidprice;
        }

        public String getSend_price() {
            return send_price;
        }

        public String getSendtime() {
            return sendtime;
        }

        public String getMyadvantage() {
            return myadvantage;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
