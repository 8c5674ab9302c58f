/*
 * Plain data holder for one entry with shop details (id, name, address, picture), a note, a push
 * type, a packet info id, two time strings, a distance, a numeric id and an admin-sent flag. Every
 * accessor stores or returns the value as given, with no checks, defaults or conversion.
 */
package com.welvano.Model;

public class HongBaoM {

    /**
     * A string, so no unit or number format is enforced here.
     */
    private String destance;
    /**
     * The only int identifier; shopid and redpacketInfoid are strings, and an unset id reads as 0
     * rather than null.
     */
    private int id;
    private String iscustom;
    private String note;
    private String pushtype;
    private String redpacketInfoid;
    private String sendtime;
    private String shopaddress;
    private String shopic;
    private String shopid;
    private String shopname;
    /**
     * Kept separately from sendtime; the two strings are stored independently and never compared
     * or derived from each other here.
     */
    private String time;
    /**
     * Read through isAdminSend and written through setAdminSend; when unset it reads as false.
     */
    private boolean isAdminSend;

    public boolean isAdminSend() {
        return isAdminSend;
    }

    public void setAdminSend(boolean adminSend) {
        isAdminSend = adminSend;
    }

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

    public String getDestance() {
        return destance;
    }

    public void setDestance(String destance) {
        this.destance = destance;
    }

    public String getIscustom() {
        return iscustom;
    }

    public void setIscustom(String iscustom) {
        this.iscustom = iscustom;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPushtype() {
        return pushtype;
    }

    public void setPushtype(String pushtype) {
        this.pushtype = pushtype;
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
}
