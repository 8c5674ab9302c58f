/*
 * Holds nine plain fields, an int id and eight Strings, each set and read through its own accessor
 * with no validation, defaults or parsing.
 */
package com.welvano.Model;

public class PushAddFriData {

    /**
     * A primitive int, so an unset id reads 0 and getId cannot signal that it is missing.
     */
    private int id;
    /**
     * Kept as text in no enforced format; nothing here converts it to a date or timestamp.
     */
    private String time;
    private String loginid;
    private String addtype;
    private String faccid;
    private String headimg;
    private String iscustom;
    private String nickname;
    private String pushtype;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    public String getAddtype() {
        return addtype;
    }

    public void setAddtype(String addtype) {
        this.addtype = addtype;
    }

    public String getFaccid() {
        return faccid;
    }

    public void setFaccid(String faccid) {
        this.faccid = faccid;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getIscustom() {
        return iscustom;
    }

    public void setIscustom(String iscustom) {
        this.iscustom = iscustom;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPushtype() {
        return pushtype;
    }

    public void setPushtype(String pushtype) {
        this.pushtype = pushtype;
    }
}
