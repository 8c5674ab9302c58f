/*
 * Models a response made of a result code, a message and one detail record. The record,
 * ResultObjBean, carries shop information, a note and image, and praise and span counts. It also
 * holds receive and thumbs-up states, admin, seckill and limit flags, two string lists and a list
 * of GoodsMapBean goods entries. Every class only stores and returns values through getters and
 * setters; nothing validates, converts or derives one field from another.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Unlike GoodsListData's record type, neither this wrapper nor its nested classes implement
 * Parcelable.
 */
public class HongBaoReceiveDetailData {

    /**
     * A string code held as given; nothing here checks it before resultObj is read.
     */
    private String resultCode;
    private String message;
    /**
     * A single record, unlike GoodsListData where resultObj is a list; null until set.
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
     * Holds shopId in camel case, unlike the shopid of the other models, so code copying between
     * them cannot rely on identical names.
     */
    public static class ResultObjBean {

        private String shopic;
        private String destance;
        private String shopaddress;
        private String redpacketInfoid;
        /**
         * praiseNum and spanNum are strings, so they must be parsed before any counting or
         * comparison.
         */
        private String praiseNum;
        private String sendtime;
        private String spanNum;
        private String shopId;
        private String note;
        private String img;
        /**
         * As a primitive int, a missing value reads as 0, the same as the "no" state in the field
         * comment.
         */
        private int isThumbsUp;// 是否点过赞（0：没有 1：有）
        private int isReceive;//是否领取（0：否 1：是）
        /**
         * Its getter is named isIsAdminSend, not isAdminSend as in HongBaoM; unset, it reads as
         * false.
         */
        private boolean isAdminSend;//是否是总后台发布的
        private boolean hasSeckill;//今天时间段是否有秒杀活动
        private boolean hasLimit;//今天时间段是否是限购商品
        /**
         * A string kept separately from the boolean isAdminSend; nothing here ties one to the
         * other.
         */
        private String isadmin;
        private String shopname;
        /**
         * limitArr and seckillArr are plain string lists held apart from the hasLimit and
         * hasSeckill flags; the flags are not derived from whether these lists are empty.
         */
        private List<String> limitArr;
        private List<String> seckillArr;
        /**
         * The getter returns the stored reference, so changes through it affect this record's
         * list; null until set.
         */
        private List<GoodsMapBean> goodsMap;

        public String getShopaddress() {
            return shopaddress;
        }

        public void setShopaddress(String shopaddress) {
            this.shopaddress = shopaddress;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public String getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(String praiseNum) {
            this.praiseNum = praiseNum;
        }

        public String getSpanNum() {
            return spanNum;
        }

        public void setSpanNum(String spanNum) {
            this.spanNum = spanNum;
        }

        /**
         * Returns the raw int, so any value other than 0 or 1 is passed through unchanged.
         */
        public int getIsReceive() {
            return isReceive;
        }

        public void setIsReceive(int isReceive) {
            this.isReceive = isReceive;
        }

        public String getShopic() {
            return shopic;
        }

        public void setShopic(String shopic) {
            this.shopic = shopic;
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

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getIsThumbsUp() {
            return isThumbsUp;
        }

        public void setIsThumbsUp(int isThumbsUp) {
            this.isThumbsUp = isThumbsUp;
        }

        public boolean isIsAdminSend() {
            return isAdminSend;
        }

        public void setIsAdminSend(boolean isAdminSend) {
            this.isAdminSend = isAdminSend;
        }

        public boolean isHasSeckill() {
            return hasSeckill;
        }

        public void setHasSeckill(boolean hasSeckill) {
            this.hasSeckill = hasSeckill;
        }

        public boolean isHasLimit() {
            return hasLimit;
        }

        public void setHasLimit(boolean hasLimit) {
            this.hasLimit = hasLimit;
        }

        public String getIsadmin() {
            return isadmin;
        }

        public void setIsadmin(String isadmin) {
            this.isadmin = isadmin;
        }

        public List<String> getLimitArr() {
            return limitArr;
        }

        public void setLimitArr(List<String> limitArr) {
            this.limitArr = limitArr;
        }

        public List<String> getSeckillArr() {
            return seckillArr;
        }

        public void setSeckillArr(List<String> seckillArr) {
            this.seckillArr = seckillArr;
        }

        public List<GoodsMapBean> getGoodsMap() {
            return goodsMap;
        }

        public void setGoodsMap(List<GoodsMapBean> goodsMap) {
            this.goodsMap = goodsMap;
        }

        /**
         * One goods entry. Compared with GoodsListData's record, it stores dates as long and
         * goods_type, tag, stockType and sort as ints. It also adds discount, buy-limit, deletion
         * and creator fields.
         */
        public static class GoodsMapBean {
            private String restcount;
            /**
             * Primitive ints such as goods_type and tag default to 0 when unset, so 0 cannot be
             * told apart from a missing value.
             */
            private int goods_type;
            private int tag;
            private String create_by;
            /**
             * A string, so a limit must be parsed before use, and an unset limit reads as null
             * rather than 0.
             */
            private String buyLimitCount;
            private String isup;
            /**
             * Kept as a string and only stored; no getter in this class filters entries by it.
             */
            private String del_flag;
            /**
             * Prices stay strings here as in GoodsListData, so parsing and null handling fall to
             * the caller.
             */
            private String costprice;
            /**
             * soldcount, restcount, goodscount and ordercount are independent strings; none is
             * computed from the others.
             */
            private String soldcount;
            private String id;
            /**
             * stock_type is a String and stockType below is an int; they are separate fields with
             * separate accessors and are never synchronised here.
             */
            private String stock_type;
            private String presentprice;
            private String goodsspec;
            private String remarks;
            private String shopid;
            private String classid;
            private String goodspic;
            private String goodscount;

            /**
             * Stored as the string form of these codes, so compare with equals against values like
             * "1" rather than ints.
             */
            private String goodsstatus; //1 上架, 3 下架,5 已删除
            /**
             * Dates here are long numbers, unlike the string createDate and updateDate of
             * GoodsListData's record, and read as 0 when unset.
             */
            private long update_date;
            private long create_date;
            private String update_by;
            /**
             * goods_introduce and goodsremark are separate strings; neither is filled from the
             * other.
             */
            private String goods_introduce;
            private String goodsremark;
            private String ordercount;
            /**
             * Int counterpart of stock_type; unset, it reads as 0.
             */
            private int stockType;//库存类型
            /**
             * discount is a string and hasDiscount a separate boolean; nothing here derives the
             * flag from the string or checks that they agree.
             */
            private String discount;
            private String goodsname;
            /**
             * Primitive sort key; entries with no value all read as 0, so sorting by it puts them
             * together.
             */
            private int sort;
            /**
             * Both flags read false when unset; isCommonGoods is reached through isIsCommonGoods.
             */
            private boolean isCommonGoods;
            private boolean hasDiscount;

            public boolean isIsCommonGoods() {
                return isCommonGoods;
            }

            public void setIsCommonGoods(boolean isCommonGoods) {
                this.isCommonGoods = isCommonGoods;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getCostprice() {
                return costprice;
            }

            public void setCostprice(String costprice) {
                this.costprice = costprice;
            }

            public String getOrdercount() {
                return ordercount;
            }

            public void setOrdercount(String ordercount) {
                this.ordercount = ordercount;
            }

            public String getBuyLimitCount() {
                return buyLimitCount;
            }

            public void setBuyLimitCount(String buyLimitCount) {
                this.buyLimitCount = buyLimitCount;
            }

            public String getCreate_by() {
                return create_by;
            }

            public void setCreate_by(String create_by) {
                this.create_by = create_by;
            }

            public String getGoodscount() {
                return goodscount;
            }

            public void setGoodscount(String goodscount) {
                this.goodscount = goodscount;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getTag() {
                return tag;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            /**
             * Returns the raw long with no conversion to a date object or text.
             */
            public long getCreate_date() {
                return create_date;
            }

            public void setCreate_date(long create_date) {
                this.create_date = create_date;
            }

            public String getUpdate_by() {
                return update_by;
            }

            public void setUpdate_by(String update_by) {
                this.update_by = update_by;
            }

            public String getDel_flag() {
                return del_flag;
            }

            public void setDel_flag(String del_flag) {
                this.del_flag = del_flag;
            }

            public String getGoodsremark() {
                return goodsremark;
            }

            public void setGoodsremark(String goodsremark) {
                this.goodsremark = goodsremark;
            }

            public int getStockType() {
                return stockType;
            }

            public void setStockType(int stockType) {
                this.stockType = stockType;
            }

            public boolean isHasDiscount() {
                return hasDiscount;
            }

            public void setHasDiscount(boolean hasDiscount) {
                this.hasDiscount = hasDiscount;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getGoods_introduce() {
                return goods_introduce;
            }

            public void setGoods_introduce(String goods_introduce) {
                this.goods_introduce = goods_introduce;
            }

            public String getRestcount() {
                return restcount;
            }

            public void setRestcount(String restcount) {
                this.restcount = restcount;
            }

            public String getGoodsbanner() {
                return goodsbanner;
            }

            public void setGoodsbanner(String goodsbanner) {
                this.goodsbanner = goodsbanner;
            }

            public long getUpdate_date() {
                return update_date;
            }

            public void setUpdate_date(long update_date) {
                this.update_date = update_date;
            }

            public String getGoodsstatus() {
                return goodsstatus;
            }

            public void setGoodsstatus(String goodsstatus) {
                this.goodsstatus = goodsstatus;
            }

            public String getStock_type() {
                return stock_type;
            }

            public void setStock_type(String stock_type) {
                this.stock_type = stock_type;
            }

            public String getClassid() {
                return classid;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }

            public String getPresentprice() {
                return presentprice;
            }

            public void setPresentprice(String presentprice) {
                this.presentprice = presentprice;
            }

            public String getIsup() {
                return isup;
            }

            public void setIsup(String isup) {
                this.isup = isup;
            }

            public String getPackingfee() {
                return packingfee;
            }

            public void setPackingfee(String packingfee) {
                this.packingfee = packingfee;
            }

            public String getSoldcount() {
                return soldcount;
            }

            public void setSoldcount(String soldcount) {
                this.soldcount = soldcount;
            }

            public String getGoodspic() {
                return goodspic;
            }

            public void setGoodspic(String goodspic) {
                this.goodspic = goodspic;
            }

            public String getShopid() {
                return shopid;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            /**
             * Accessor names keep the underscores of their fields, such as getGoods_type, unlike
             * the camel-case names elsewhere in this class.
             */
            public int getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public String getGoodsspec() {
                return goodsspec;
            }

            public void setGoodsspec(String goodsspec) {
                this.goodsspec = goodsspec;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            /**
             * Declared after the methods, which Java allows; the accessors above read and write
             * these two fields like any other.
             */
            private String packingfee;
            private String goodsbanner;

        }
    }
}
