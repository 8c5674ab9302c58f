/*
 * Holds a nested result shape: a result code and message wrap one ResultObjBean, whose JishiBean
 * entries carry fields such as nickname, coordinates, level values, tags and contact text. Most
 * members only store and return values, but three getters shape what they return. getJishis picks
 * between two lists, getNowdistrict turns null into an empty string, and getTag splits a
 * comma-separated string into a fresh list. The getter and setter pairs named getUsertype and
 * getUsertpye both reach the same usertpye field.
 */
package com.welvano.Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RiderLevelData{

    /**
     * Text code compared as a String; null until set.
     */
    private String resultCode;
    private String message;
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

    public static class ResultObjBean {

        private JishiBean jishi;
        private List<JishiBean> jishis;
        /**
         * Has no getter of its own and is read only through getJishis, as the fallback list.
         */
        private List<JishiBean> generalUserList;

        // Falls back to generalUserList when jishis is empty
        public List<JishiBean> getJishis() {
            // A list counts as usable only when it is non-null and has at least one element, and
            // jishis wins whenever it is usable, even if generalUserList is larger. For example,
            // jishis empty and generalUserList holding 3 entries returns those 3; jishis holding 1
            // entry returns that 1.
            if(jishis != null && jishis.size() != 0)
                return jishis;
            else if(generalUserList != null && generalUserList.size() != 0)
                return generalUserList;
            // Reached when neither list is usable, so the caller gets jishis itself: null if it
            // was never set, or the empty list if it was. Callers still need a null check.
            return jishis;
        }

        /**
         * Replaces only jishis and leaves the fallback list untouched, so setting an empty list
         * here lets getJishis return generalUserList again.
         */
        public void setJishis(List<JishiBean> jishis) {
            this.jishis = jishis;
        }

        /**
         * One entry of the list returned by getJishis, and also the type of the single jishi
         * field. Every field is a String, so numeric-looking values such as distance, levelscore,
         * starlevel, maxordernum and the coordinates need parsing by the caller.
         */
        public static class JishiBean {
            private String onlinestate;
            private String isinterrupt;
            private String usertag;
            private String ridertag;
            private String dlat;
            private String dlng;
            private String open;

            private String lifeintroduce;//家乡介绍

            /**
             * Spelled usertpye. Both getUsertype/setUsertype and getUsertpye/setUsertpye read and
             * write this field, so a value set through either pair is seen through the other.
             */
            private String usertpye;

            private String recipientphone;//骑手手机号
            private String recipientloginid;//骑手绑定收款人登录名

            private String countcollection;//收藏数
            private String nowdistrict;

            private String levelvalue;
            private String levelscore;
            private String levelname;
            /**
             * distance and cdistance are separate fields with separate accessors; nothing in this
             * class derives one from the other.
             */
            private String distance;
            private String remarks;
            private String longitude;
            private String latitude;
            private String maxordernum;
            private String starlevel;
            private String siteid;
            private String headimg;
            private String userSkill;
            private String tag;
            private String sex;
            private String riderdesc;
            private String guid;
            private String firstTime;
            private String saleOrders;
            private String loginid;
            private String nickname;
            private String id;
            private String cdistance;

            public String getOpen() {
                return open;
            }

            public void setOpen(String open) {
                this.open = open;
            }

            public String getDlng() {
                return dlng;
            }

            public void setDlng(String dlng) {
                this.dlng = dlng;
            }

            public String getDlat() {
                return dlat;
            }

            public void setDlat(String dlat) {
                this.dlat = dlat;
            }

            public String getNowdistrict() {
                // Null becomes the empty string, so display code can use the value without a null
                // check. An empty string set explicitly comes back unchanged, so the two cases
                // cannot be told apart here.
                return nowdistrict == null?"":nowdistrict;
            }

            public void setNowdistrict(String nowdistrict) {
                this.nowdistrict = nowdistrict;
            }

            private String getOnlinestate() {
                return onlinestate;
            }

            private void setOnlinestate(String onlinestate) {
                this.onlinestate = onlinestate;
            }

            private String getIsinterrupt() {
                return isinterrupt;
            }

            private void setIsinterrupt(String isinterrupt) {
                this.isinterrupt = isinterrupt;
            }

            public String getUsertag() {
                return usertag;
            }

            public void setUsertag(String usertag) {
                this.usertag = usertag;
            }

            public String getRidertag() {
                return ridertag;
            }

            public void setRidertag(String ridertag) {
                this.ridertag = ridertag;
            }

            public String getLifeintroduce() {
                return lifeintroduce;
            }

            public void setLifeintroduce(String lifeintroduce) {
                this.lifeintroduce = lifeintroduce;
            }

            public String getUsertype() {
                return usertpye;
            }

            public void setUsertype(String usertype) {
                this.usertpye = usertype;
            }



            public String getCdistance() {
                return cdistance;
            }

            public void setCdistance(String cdistance) {
                this.cdistance = cdistance;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLoginid() {
                return loginid;
            }

            public void setLoginid(String loginid) {
                this.loginid = loginid;
            }

            public String getUserSkill() {
                return userSkill;
            }

            public void setUserSkill(String userSkill) {
                this.userSkill = userSkill;
            }

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getLevelname() {
                return levelname;
            }

            public void setLevelname(String levelname) {
                this.levelname = levelname;
            }

            public String getLevelscore() {
                return levelscore;
            }

            public void setLevelscore(String levelscore) {
                this.levelscore = levelscore;
            }

            public String getLevelvalue() {
                return levelvalue;
            }

            public void setLevelvalue(String levelvalue) {
                this.levelvalue = levelvalue;
            }

            public String getMaxordernum() {
                return maxordernum;
            }

            public void setMaxordernum(String maxordernum) {
                this.maxordernum = maxordernum;
            }

            public String getStarlevel() {
                return starlevel;
            }

            public void setStarlevel(String starlevel) {
                this.starlevel = starlevel;
            }

            public String getSiteid() {
                return siteid;
            }

            public void setSiteid(String siteid) {
                this.siteid = siteid;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getFirstTime() {
                return firstTime;
            }

            public void setFirstTime(String firstTime) {
                this.firstTime = firstTime;
            }

            public String getSaleOrders() {
                return saleOrders;
            }

            public void setSaleOrders(String saleOrders) {
                this.saleOrders = saleOrders;
            }

            public String getRiderdesc() {
                return riderdesc;
            }

            public void setRiderdesc(String riderdesc) {
                this.riderdesc = riderdesc;
            }

            public String getUsertpye() {
                return usertpye;
            }

            public void setUsertpye(String usertpye) {
                this.usertpye = usertpye;
            }

            public String getCountcollection() {
                return countcollection;
            }

            public void setCountcollection(String countcollection) {
                this.countcollection = countcollection;
            }

            public String getRecipientloginid() {
                return recipientloginid;
            }

            public void setRecipientloginid(String recipientloginid) {
                this.recipientloginid = recipientloginid;
            }

            public String getRecipientphone() {
                return recipientphone;
            }

            public void setRecipientphone(String recipientphone) {
                this.recipientphone = recipientphone;
            }

            // Comma-separated tag string as a list
            public List<String> getTag() {
                // Both null and "" yield a new empty list rather than null, so callers can iterate
                // without a check.
                if(tag != null && !tag.isEmpty()) {
                    // String.split treats "," as a regex matching a literal comma and drops
                    // trailing empty strings, but keeps inner empty ones and surrounding spaces.
                    // "a,b" gives [a, b], "a,,b" gives [a, , b], "a,b," gives [a, b], and "a, b"
                    // gives "a" and " b" with its leading space. Wrapping the result in an
                    // ArrayList gives a resizable list separate from the tag field. Each call
                    // builds a new list, so adding or removing entries changes nothing stored
                    // here.
                    List<String> tags = new ArrayList<>(Arrays.asList(tag.split(",")));
                    return tags;
                }
                return new ArrayList<>();
            }

            /**
             * Takes the raw comma-separated text, while getTag returns a list, so the setter and
             * the getter work on different types.
             */
            public void setTag(String tag) {
                this.tag = tag;
            }

            @Override
            public String toString() {
                // Prints tag as the raw comma-separated string rather than the split list, and
                // prints unset fields as null. It leaves out open, dlat, dlng, nowdistrict,
                // usertag, ridertag, onlinestate, isinterrupt, recipientphone, recipientloginid
                // and countcollection.
                return "JishiBean{" +
                        "id='" + id + '\'' +
                        ", remarks='" + remarks + '\'' +
                        ", longitude='" + longitude + '\'' +
                        ", latitude='" + latitude + '\'' +
                        ", distance='" + distance + '\'' +
                        ", levelname='" + levelname + '\'' +
                        ", levelscore='" + levelscore + '\'' +
                        ", levelvalue='" + levelvalue + '\'' +
                        ", maxordernum='" + maxordernum + '\'' +
                        ", starlevel='" + starlevel + '\'' +
                        ", siteid='" + siteid + '\'' +
                        ", headimg='" + headimg + '\'' +
                        ", nickname='" + nickname + '\'' +
                        ", sex='" + sex + '\'' +
                        ", firstTime='" + firstTime + '\'' +
                        ", saleOrders='" + saleOrders + '\'' +
                        ", riderdesc='" + riderdesc + '\'' +
                        ", tag='" + tag + '\'' +
                        ", userSkill='" + userSkill + '\'' +
                        ", guid='" + guid + '\'' +
                        ", loginid='" + loginid + '\'' +
                        ", cdistance='" + cdistance + '\'' +
                        ", usertpye='" + usertpye + '\'' +
                        ", lifeintroduce='" + lifeintroduce + '\'' +
                        '}';
            }
        }
    }
}
