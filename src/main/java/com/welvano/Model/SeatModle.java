/*
 * A seat for the picker, with the same seven string fields as the seat beans plus a selected flag.
 * Most fields are set-only; id, seatnum and the flag are the only ones that can be read back.
 */
package com.welvano.Model;

/**
 * A seat (hall table or private room) shown in the seat picker, with its selected state.
 */
public class SeatModle {

    private String id;
    private String region;
    private String seatcount;
    private String seatnum;
    private String shopid;
    private String status;
    private String remarks;
    /**
     * Starts false and only changes through setIfSelect, so the picker must set and clear it
     * itself.
     */
    private boolean ifSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSeatcount(String seatcount) {
        this.seatcount = seatcount;
    }

    public String getSeatnum() {
        return seatnum;
    }

    public void setSeatnum(String seatnum) {
        this.seatnum = seatnum;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isIfSelect() {
        return ifSelect;
    }

    public void setIfSelect(boolean ifSelect) {
        this.ifSelect = ifSelect;
    }
}
