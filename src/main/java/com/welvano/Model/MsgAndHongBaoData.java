/*
 * Holds one message-centre entry and has setters for every field except adminSend, so entries can
 * be built in code before they are stored. type is an int, while ids, time and isrider are
 * strings.
 */
package com.welvano.Model;

/**
 * One message-centre entry saved as JSON in preferences. type: 1 red packet, 2 shop, 3 buyer
 * order, 4 seller order.
 */
public class MsgAndHongBaoData {

    private String id;
    private String name;
    private String pic;
    private String content;
    private String time;
    /**
     * Primitive int, so an entry without a type reads as 0, which matches none of the four kinds.
     */
    private int type;
    private String loginId;
    private String orderid;
    private String isrider;
    /**
     * Has a getter but no setter, so code can only read it. It stays false unless it is filled
     * from outside the class.
     */
    private boolean adminSend;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getIsrider() {
        return isrider;
    }

    public void setIsrider(String isrider) {
        this.isrider = isrider;
    }

    public boolean isAdminSend() {
        return adminSend;
    }
}
