/*
 * Holds one nested response as mutable objects: a top-level wrapper with a result code, a message
 * and one ResultObjBean, which in turn carries the detail fields, a list of GoodsspecBean items
 * and a SubinfoBean. Each GoodsspecBean carries its own list of CheckInfoArrayBean entries, so
 * data is reached by walking wrapper, result object, goods list, then check-info list. No class
 * declares a constructor, so each gets an implicit public no-argument one, starts empty and is
 * filled by setters in any order. No method computes, validates or converts anything; each getter
 * returns what its setter last stored, or the field's default if never set.
 */
package com.welvano.Model;

import java.util.List;

/**
 * A fresh instance has resultCode, message and resultObj all null until set. The class does not
 * override equals, hashCode or toString, so two instances holding the same values compare unequal
 * and print in the default Object form.
 */
public class OrderDetail_For_JiuDianM {

    /**
     * Kept as a String, not a number, so any check against a particular code must be a string
     * comparison, and the value is null if never set.
     */
    private String resultCode;
    /**
     * Null until setMessage is called; nothing here ties its value to resultCode, so a caller
     * reading both must check each on its own.
     */
    private String message;
    /**
     * The only path to the detail data. A caller must null-check it before chaining, since
     * getResultObj().getOrderid() throws NullPointerException when no ResultObjBean was ever set.
     */
    private ResultObjBean resultObj;

    /**
     * Returns the stored String with no default, so it is null when the wrapper was created but
     * never filled.
     */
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

    /**
     * Returns the same ResultObjBean instance each time, so changes made through it are seen by
     * every holder of this wrapper.
     */
    public ResultObjBean getResultObj() {
        return resultObj;
    }

    /**
     * Replaces the whole nested object; the previously held ResultObjBean is no longer reachable
     * from this wrapper, though other references to it keep working.
     */
    public void setResultObj(ResultObjBean resultObj) {
        this.resultObj = resultObj;
    }

    /**
     * Declared static, so it can be created with new OrderDetail_For_JiuDianM.ResultObjBean()
     * without an enclosing wrapper and set into resultObj afterwards. Nearly every field is a
     * String, so any value a caller treats as a number must be parsed by that caller, and
     * Integer.parseInt or new BigDecimal on a null or non-numeric String throws, so parsing needs
     * a guard.
     */
    public static class ResultObjBean {

        /**
         * Fields are declared in a different order from their accessors; this has no effect, since
         * each getter and setter touches only its own field and no method reads two fields
         * together.
         */
        private String buzhumoney;
        private String userphone;
        private String ispay;
        private String shoporderid;
        private String shippingfee;
        private String paytotal;
        private String nickname;
        private String loginid;
        private String useraddress;
        private String shopname;
        private String sendtime;
        private String shopid;
        private String pickupcode;
        /**
         * Holds the list reference passed to setGoodsspec as is, not a copy; it is null until set
         * and may also be an empty list.
         */
        private List<GoodsspecBean> goodsspec;
        /**
         * One of only two primitive fields in this class, with asksendtime. When never set it
         * reads as 0 rather than null, so a caller cannot tell an unset value from an explicit 0.
         */
        private long createdate;
        private String shopaddress;
        private String riderphone;
        private String ridertotalmoney;
        private String usersendtime;
        /**
         * Primitive int like createdate: it defaults to 0 when unset and, unlike the String
         * fields, can never be null.
         */
        private int asksendtime;
        private String shopheadpic;
        private String sales;
        private String topay;
        private String shoplatitude;
        private String shoplongitude;
        private String destinationlongitude;
        private String destinationlatitude;
        private String usersendprice;
        private String consignee;
        private String distance;
        private String phone;
        private String useraddressdetail;
        private String shopcommentid;
        private String conusecode;
        private String starlevel;
        private String isrider;
        private String nightsubsidymoney;
        private String shopaddressdetail;
        private String countnum;
        private String goodsmoney;
        private String packfee;
        private String iscomment;
        private String riderordertime;
        /**
         * Typed as SubinfoBean, which has no fields, so this can hold an instance or null but no
         * values inside it.
         */
        private SubinfoBean subinfo;
        private String paytime;
        private String tip;
        private String subtime;
        private String abouttime;
        private String age;
        private String buyercity;
        private String buyercompany;
        private String buyerheadimg;
        private String buyerindustry;
        private String buyernickname;
        private String buyersignature;
        /**
         * comment_count and create_date keep their underscores, and their accessors
         * getComment_count and getCreate_date use the same spelling, so the bean property names
         * stay comment_count and create_date; renaming only the field or only an accessor breaks
         * that pairing.
         */
        private String comment_count;
        /**
         * Separate from createdate: this one is a String, createdate is a long, and no method
         * copies one into the other, so setting one leaves the other unchanged.
         */
        private String create_date;
        /**
         * Independent of distance; each has its own setter and nothing here relates the two
         * values.
         */
        private String distancetwo;
        private String goodsids;
        private String orderid;
        private String orderstatus;
        private String refundstatus;
        private String refundtype;
        private String subsidymoney;
        private String subsidyreason;

        /**
         * Every accessor pair in this class follows the pattern shown here: the getter returns the
         * field with no copy or default, and the setter overwrites it unconditionally, including
         * with null or an empty string.
         */
        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getUsersendprice() {
            return usersendprice;
        }

        public void setUsersendprice(String usersendprice) {
            this.usersendprice = usersendprice;
        }

        public String getSubtime() {
            return subtime;
        }

        public void setSubtime(String subtime) {
            this.subtime = subtime;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        /**
         * Returns the stored SubinfoBean reference; since that class has no fields, the only thing
         * a caller can learn from it is whether it is null.
         */
        public SubinfoBean getSubinfo() {
            return subinfo;
        }

        public void setSubinfo(SubinfoBean subinfo) {
            this.subinfo = subinfo;
        }

        public String getRiderordertime() {
            return riderordertime;
        }

        public void setRiderordertime(String riderordertime) {
            this.riderordertime = riderordertime;
        }

        public String getIscomment() {
            return iscomment;
        }

        public void setIscomment(String iscomment) {
            this.iscomment = iscomment;
        }

        public String getPackfee() {
            return packfee;
        }

        public void setPackfee(String packfee) {
            this.packfee = packfee;
        }

        public String getGoodsmoney() {
            return goodsmoney;
        }

        public void setGoodsmoney(String goodsmoney) {
            this.goodsmoney = goodsmoney;
        }

        public String getCountnum() {
            return countnum;
        }

        public void setCountnum(String countnum) {
            this.countnum = countnum;
        }

        public String getShopaddressdetail() {
            return shopaddressdetail;
        }

        public void setShopaddressdetail(String shopaddressdetail) {
            this.shopaddressdetail = shopaddressdetail;
        }

        public String getNightsubsidymoney() {
            return nightsubsidymoney;
        }

        public void setNightsubsidymoney(String nightsubsidymoney) {
            this.nightsubsidymoney = nightsubsidymoney;
        }

        public String getIsrider() {
            return isrider;
        }

        public void setIsrider(String isrider) {
            this.isrider = isrider;
        }

        public String getStarlevel() {
            return starlevel;
        }

        public void setStarlevel(String starlevel) {
            this.starlevel = starlevel;
        }

        public String getConusecode() {
            return conusecode;
        }

        public void setConusecode(String conusecode) {
            this.conusecode = conusecode;
        }

        public String getShopcommentid() {
            return shopcommentid;
        }

        public void setShopcommentid(String shopcommentid) {
            this.shopcommentid = shopcommentid;
        }

        public String getUseraddressdetail() {
            return useraddressdetail;
        }

        public void setUseraddressdetail(String useraddressdetail) {
            this.useraddressdetail = useraddressdetail;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDestinationlongitude() {
            return destinationlongitude;
        }

        public void setDestinationlongitude(String destinationlongitude) {
            this.destinationlongitude = destinationlongitude;
        }

        public String getDestinationlatitude() {
            return destinationlatitude;
        }

        public void setDestinationlatitude(String destinationlatitude) {
            this.destinationlatitude = destinationlatitude;
        }

        public String getShoplongitude() {
            return shoplongitude;
        }

        public void setShoplongitude(String shoplongitude) {
            this.shoplongitude = shoplongitude;
        }

        public String getShoplatitude() {
            return shoplatitude;
        }

        public void setShoplatitude(String shoplatitude) {
            this.shoplatitude = shoplatitude;
        }

        public String getTopay() {
            return topay;
        }

        public void setTopay(String topay) {
            this.topay = topay;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getShopheadpic() {
            return shopheadpic;
        }

        public void setShopheadpic(String shopheadpic) {
            this.shopheadpic = shopheadpic;
        }

        /**
         * Returns an int, so callers get 0 rather than null when the value was never set.
         */
        public int getAsksendtime() {
            return asksendtime;
        }

        /**
         * Takes a primitive int, so passing a null Integer fails on auto-unboxing with
         * NullPointerException before the field changes; any int, including a negative one, is
         * stored unchecked.
         */
        public void setAsksendtime(int asksendtime) {
            this.asksendtime = asksendtime;
        }

        public String getUsersendtime() {
            return usersendtime;
        }

        public void setUsersendtime(String usersendtime) {
            this.usersendtime = usersendtime;
        }

        public String getRidertotalmoney() {
            return ridertotalmoney;
        }

        public void setRidertotalmoney(String ridertotalmoney) {
            this.ridertotalmoney = ridertotalmoney;
        }

        public String getRiderphone() {
            return riderphone;
        }

        public void setRiderphone(String riderphone) {
            this.riderphone = riderphone;
        }

        public String getShopaddress() {
            return shopaddress;
        }

        public void setShopaddress(String shopaddress) {
            this.shopaddress = shopaddress;
        }

        /**
         * Returns the raw long as stored; no conversion to a date type happens here, so any
         * formatting is left to the caller.
         */
        public long getCreatedate() {
            return createdate;
        }

        /**
         * Takes a primitive long, so a null Long argument throws NullPointerException on
         * auto-unboxing and the field keeps its old value.
         */
        public void setCreatedate(long createdate) {
            this.createdate = createdate;
        }

        public String getBuzhumoney() {
            return buzhumoney;
        }

        public void setBuzhumoney(String buzhumoney) {
            this.buzhumoney = buzhumoney;
        }

        public String getUserphone() {
            return userphone;
        }

        public void setUserphone(String userphone) {
            this.userphone = userphone;
        }

        public String getIspay() {
            return ispay;
        }

        public void setIspay(String ispay) {
            this.ispay = ispay;
        }

        public String getShoporderid() {
            return shoporderid;
        }

        public void setShoporderid(String shoporderid) {
            this.shoporderid = shoporderid;
        }

        public String getShippingfee() {
            return shippingfee;
        }

        public void setShippingfee(String shippingfee) {
            this.shippingfee = shippingfee;
        }

        public String getPaytotal() {
            return paytotal;
        }

        public void setPaytotal(String paytotal) {
            this.paytotal = paytotal;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLoginid() {
            return loginid;
        }

        public void setLoginid(String loginid) {
            this.loginid = loginid;
        }

        public String getUseraddress() {
            return useraddress;
        }

        public void setUseraddress(String useraddress) {
            this.useraddress = useraddress;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        /**
         * ResultObjBean keeps its own shopid, and each GoodsspecBean in goodsspec has another;
         * neither setter updates the other, so they can differ.
         */
        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getPickupcode() {
            return pickupcode;
        }

        public void setPickupcode(String pickupcode) {
            this.pickupcode = pickupcode;
        }

        /**
         * Returns the stored list itself, so adding or removing items through the result changes
         * this object's goods list, and later changes by anyone else holding the same list show up
         * here too.
         */
        public List<GoodsspecBean> getGoodsspec() {
            return goodsspec;
        }

        /**
         * Stores the argument reference with no copy and no null check, so a caller that keeps and
         * later modifies the passed list changes what getGoodsspec returns.
         */
        public void setGoodsspec(List<GoodsspecBean> goodsspec) {
            this.goodsspec = goodsspec;
        }

        public String getAbouttime() {
            return abouttime;
        }

        public void setAbouttime(String abouttime) {
            this.abouttime = abouttime;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBuyercity() {
            return buyercity;
        }

        public void setBuyercity(String buyercity) {
            this.buyercity = buyercity;
        }

        public String getBuyercompany() {
            return buyercompany;
        }

        public void setBuyercompany(String buyercompany) {
            this.buyercompany = buyercompany;
        }

        public String getBuyerheadimg() {
            return buyerheadimg;
        }

        public void setBuyerheadimg(String buyerheadimg) {
            this.buyerheadimg = buyerheadimg;
        }

        public String getBuyerindustry() {
            return buyerindustry;
        }

        public void setBuyerindustry(String buyerindustry) {
            this.buyerindustry = buyerindustry;
        }

        /**
         * Separate from nickname; each has its own setter and neither is filled from the other.
         */
        public String getBuyernickname() {
            return buyernickname;
        }

        public void setBuyernickname(String buyernickname) {
            this.buyernickname = buyernickname;
        }

        public String getBuyersignature() {
            return buyersignature;
        }

        public void setBuyersignature(String buyersignature) {
            this.buyersignature = buyersignature;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        /**
         * Reads create_date only; getCreatedate reads a different field of a different type, so
         * code switching between the two reads different values.
         */
        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getDistancetwo() {
            return distancetwo;
        }

        public void setDistancetwo(String distancetwo) {
            this.distancetwo = distancetwo;
        }

        public String getGoodsids() {
            return goodsids;
        }

        public void setGoodsids(String goodsids) {
            this.goodsids = goodsids;
        }

        /**
         * orderid and shoporderid are separate fields with separate setters; setting one leaves
         * the other as it was.
         */
        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getRefundstatus() {
            return refundstatus;
        }

        public void setRefundstatus(String refundstatus) {
            this.refundstatus = refundstatus;
        }

        public String getRefundtype() {
            return refundtype;
        }

        public void setRefundtype(String refundtype) {
            this.refundtype = refundtype;
        }

        public String getSubsidymoney() {
            return subsidymoney;
        }

        public void setSubsidymoney(String subsidymoney) {
            this.subsidymoney = subsidymoney;
        }

        public String getSubsidyreason() {
            return subsidyreason;
        }

        public void setSubsidyreason(String subsidyreason) {
            this.subsidyreason = subsidyreason;
        }

        /**
         * Static nested inside ResultObjBean, so it is created with new
         * OrderDetail_For_JiuDianM.ResultObjBean.GoodsspecBean() and holds no link back to the
         * ResultObjBean whose list contains it. Every field is a String except checkInfoArray, so
         * every field of a fresh instance is null.
         */
        public static class GoodsspecBean {

            private String goodsname;
            private String presentprice;
            private String restcount;
            private String goodspic;
            private String ordercount;
            private String shopid;
            private String goodsstatus;
            private String goodsremark;
            /**
             * Uppercase field with accessors getID and setID; under JavaBeans introspection a name
             * whose first two letters are capitals keeps its case, so the property name is ID, not
             * iD or id.
             */
            private String ID;
            private String costprice;
            private String remarks;
            /**
             * These camelCase fields sit among all-lowercase ones; each accessor follows its own
             * field's case, e.g. getPurchaseQuantity, so renaming a field without its accessors
             * changes the property name.
             */
            private String purchaseQuantity;
            private String stayDay;
            private String leaveDay;
            private String stayPhone;
            private String roomsCount;
            private String soldcount;
            private String goodscount;
            private String totalDay;
            private String isup;
            /**
             * Like goodsspec, holds the caller's list reference directly and is null until set.
             */
            private List<CheckInfoArrayBean> checkInfoArray;

            public String getIsup() {
                return isup;
            }

            public void setIsup(String isup) {
                this.isup = isup;
            }

            public String getTotalDay() {
                return totalDay;
            }

            public void setTotalDay(String totalDay) {
                this.totalDay = totalDay;
            }

            public String getGoodscount() {
                return goodscount;
            }

            public void setGoodscount(String goodscount) {
                this.goodscount = goodscount;
            }

            public String getSoldcount() {
                return soldcount;
            }

            public void setSoldcount(String soldcount) {
                this.soldcount = soldcount;
            }

            public String getRoomsCount() {
                return roomsCount;
            }

            public void setRoomsCount(String roomsCount) {
                this.roomsCount = roomsCount;
            }

            public String getStayPhone() {
                return stayPhone;
            }

            public void setStayPhone(String stayPhone) {
                this.stayPhone = stayPhone;
            }

            public String getLeaveDay() {
                return leaveDay;
            }

            public void setLeaveDay(String leaveDay) {
                this.leaveDay = leaveDay;
            }

            public String getStayDay() {
                return stayDay;
            }

            public void setStayDay(String stayDay) {
                this.stayDay = stayDay;
            }

            public String getPurchaseQuantity() {
                return purchaseQuantity;
            }

            public void setPurchaseQuantity(String purchaseQuantity) {
                this.purchaseQuantity = purchaseQuantity;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getCostprice() {
                return costprice;
            }

            public void setCostprice(String costprice) {
                this.costprice = costprice;
            }

            /**
             * Returns the String field exactly as stored, null when unset.
             */
            public String getID() {
                return ID;
            }

            /**
             * Stores the argument without trimming or checking, so an empty or null value is kept
             * as given.
             */
            public void setID(String ID) {
                this.ID = ID;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getPresentprice() {
                return presentprice;
            }

            public void setPresentprice(String presentprice) {
                this.presentprice = presentprice;
            }

            public String getRestcount() {
                return restcount;
            }

            public void setRestcount(String restcount) {
                this.restcount = restcount;
            }

            public String getGoodspic() {
                return goodspic;
            }

            public void setGoodspic(String goodspic) {
                this.goodspic = goodspic;
            }

            public String getOrdercount() {
                return ordercount;
            }

            public void setOrdercount(String ordercount) {
                this.ordercount = ordercount;
            }

            public String getShopid() {
                return shopid;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public String getGoodsstatus() {
                return goodsstatus;
            }

            public void setGoodsstatus(String goodsstatus) {
                this.goodsstatus = goodsstatus;
            }

            public String getGoodsremark() {
                return goodsremark;
            }

            public void setGoodsremark(String goodsremark) {
                this.goodsremark = goodsremark;
            }

            /**
             * Returns the stored list reference; iterate only after a null check, since an item
             * whose check info was never set returns null rather than an empty list.
             */
            public List<CheckInfoArrayBean> getCheckInfoArray() {
                return checkInfoArray;
            }

            /**
             * Replaces the whole list reference; entries are not merged with those of the previous
             * list.
             */
            public void setCheckInfoArray(List<CheckInfoArrayBean> checkInfoArray) {
                this.checkInfoArray = checkInfoArray;
            }

            /**
             * Third level of nesting, static so it needs no GoodsspecBean instance to be created;
             * it holds four String fields and nothing else, each null on a fresh instance.
             */
            public static class CheckInfoArrayBean {

                /**
                 * Separate from GoodsspecBean's field of the same name; the two classes share no
                 * state.
                 */
                private String ID;
                private String editState;
                private String name;
                private String title;

                public String getEditState() {
                    return editState;
                }

                public void setEditState(String editState) {
                    this.editState = editState;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * The property name is ID here too, for the same two-capitals reason as in
                 * GoodsspecBean.
                 */
                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }
            }
        }

        /**
         * Declares no fields or methods, so any instance carries no values; apart from members
         * inherited from Object, its implicit public no-argument constructor is its only member.
         */
        public static class SubinfoBean {}
    }
}
