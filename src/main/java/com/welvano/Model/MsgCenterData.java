/*
 * Holds a message title, its content text and an ExtrasBean of string details. Only the nested
 * ExtrasBean implements Parcelable, so it can be put into an Android Parcel on its own. The outer
 * class cannot be parcelled as a whole. ExtrasBean writes its fourteen strings in a fixed order
 * and reads them back in that same order through its Parcel constructor, which its CREATOR calls.
 * All accessors in both classes are direct field reads and writes with no conversion.
 */
package com.welvano.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no constructor of its own, so all three fields start null; the extras reference is stored
 * and returned as is.
 */
public class MsgCenterData {

    private ExtrasBean extras;
    private String msg_content;
    private String title;

    public ExtrasBean getExtras() {
        return extras;
    }

    public void setExtras(ExtrasBean extras) {
        this.extras = extras;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested, so it can be created and parcelled without an outer MsgCenterData. All
     * fourteen fields are Strings and start null.
     */
    public static class ExtrasBean implements Parcelable {

        private String goodsid;//商品id
        private String goodsname;//商品名称
        private String goodspic;//商品缩略图
        private String industrytype;//行业类型
        private String iscustom;//是否定制商品
        private String pushtype;//推送消息类型
        private String shopid;//店铺ID
        private String shopname;//店铺名称
        private String destance;//商家距离自己的距离
        private String note;//消息详情
        private String redpacketInfoid;//红包ID
        private String sendtime;//红包下发时间
        private String shopaddress;//商家地址
        private String shopic;//商家图片

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getGoodspic() {
            return goodspic;
        }

        public void setGoodspic(String goodspic) {
            this.goodspic = goodspic;
        }

        public String getIndustrytype() {
            return industrytype;
        }

        public void setIndustrytype(String industrytype) {
            this.industrytype = industrytype;
        }

        public String getIscustom() {
            return iscustom;
        }

        public void setIscustom(String iscustom) {
            this.iscustom = iscustom;
        }

        public String getPushtype() {
            return pushtype;
        }

        public void setPushtype(String pushtype) {
            this.pushtype = pushtype;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getDestance() {
            return destance;
        }

        public void setDestance(String destance) {
            this.destance = destance;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getRedpacketInfoid() {
            return redpacketInfoid;
        }

        public void setRedpacketInfoid(String redpacketInfoid) {
            this.redpacketInfoid = redpacketInfoid;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public String getShopaddress() {
            return shopaddress;
        }

        public void setShopaddress(String shopaddress) {
            this.shopaddress = shopaddress;
        }

        public String getShopic() {
            return shopic;
        }

        public void setShopic(String shopic) {
            this.shopic = shopic;
        }

        /**
         * Returns 0 because only strings are written, with no file descriptors among the contents.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The fourteen writes run in declaration order, and the Parcel constructor reads them
            // in the same order. A new field has to be added at the same position in both methods.
            // Otherwise, for example, shopname would receive the value meant for destance and
            // every later field would shift by one.
            dest.writeString(this.goodsid);
            dest.writeString(this.goodsname);
            dest.writeString(this.goodspic);
            dest.writeString(this.industrytype);
            dest.writeString(this.iscustom);
            dest.writeString(this.pushtype);
            dest.writeString(this.shopid);
            dest.writeString(this.shopname);
            dest.writeString(this.destance);
            dest.writeString(this.note);
            dest.writeString(this.redpacketInfoid);
            dest.writeString(this.sendtime);
            dest.writeString(this.shopaddress);
            dest.writeString(this.shopic);
        }

        public ExtrasBean() {
        }

        /**
         * The protected constructor that rebuilds the bean. Each readString call takes the next
         * value in sequence, so this list has to stay aligned one-for-one with writeToParcel.
         */
        protected ExtrasBean(Parcel in) {
            this.goodsid = in.readString();
            this.goodsname = in.readString();
            this.goodspic = in.readString();
            this.industrytype = in.readString();
            this.iscustom = in.readString();
            this.pushtype = in.readString();
            this.shopid = in.readString();
            this.shopname = in.readString();
            this.destance = in.readString();
            this.note = in.readString();
            this.redpacketInfoid = in.readString();
            this.sendtime = in.readString();
            this.shopaddress = in.readString();
            this.shopic = in.readString();
        }

        /**
         * Android uses this static CREATOR to rebuild beans from a Parcel. createFromParcel
         * delegates to the protected constructor, and newArray gives back an array of the
         * requested size whose slots are all null.
         */
        public static final Parcelable.Creator<ExtrasBean> CREATOR = new Parcelable.Creator<ExtrasBean>() {
            @Override
            public ExtrasBean createFromParcel(Parcel source) {
                return new ExtrasBean(source);
            }

            @Override
            public ExtrasBean[] newArray(int size) {
                return new ExtrasBean[size];
            }
        };
    }
}
