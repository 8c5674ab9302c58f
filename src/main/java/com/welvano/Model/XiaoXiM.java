/*
 * Carries one message record: an int id with a getter and a setter, plus seven string fields that
 * have setters only, so the class itself exposes no way to read those strings back.
 */
package com.welvano.Model;

/**
 * One row of the local message-centre table (MsgCenterDao).
 */
public class XiaoXiM {

    private int id;
    private String goodsname;
    private String shopname;
    private String shopId;
    private String goodspic;
    private String userindustry;
    private String loginId;
    /**
     * A plain string; nothing here parses it or checks its format.
     */
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setGoodspic(String goodspic) {
        this.goodspic = goodspic;
    }

    public void setUserindustry(String userindustry) {
        this.userindustry = userindustry;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
