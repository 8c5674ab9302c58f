/*
 * Built by the client rather than read: it has setters and no getters, so every value is set by
 * the caller and read only by whatever serializes it. It holds an appointment time, a number and
 * two lists of seat beans, one for hall seats and one for rooms. The two bean types have the same
 * fields but are distinct classes, so a hall entry cannot go into the room list or the reverse.
 * All values are strings, including counts and the selected flag.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Seats and time of a restaurant booking, sent as JSON in the order's subinfo field.
 */
public class SuinfoData {

    private String appointmentTime;
    /**
     * A string like every other field here; a numeric count has to be converted first, e.g. 4
     * becomes "4".
     */
    private String number;
    private List<DelifoodHallBean> delifoodHall;
    private List<DelifoodRoomBean> delifoodRoom;

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setDelifoodHall(List<DelifoodHallBean> delifoodHall) {
        this.delifoodHall = delifoodHall;
    }

    public void setDelifoodRoom(List<DelifoodRoomBean> delifoodRoom) {
        this.delifoodRoom = delifoodRoom;
    }

    public static class DelifoodHallBean {

        private String id;
        private String region;
        private String remarks;
        private String seatcount;
        private String seatnum;
        /**
         * Text rather than a boolean, so its value is written exactly as it is set.
         */
        private String selected;
        private String shopid;
        private String status;

        public void setId(String id) {
            this.id = id;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSeatcount(String seatcount) {
            this.seatcount = seatcount;
        }

        public void setSeatnum(String seatnum) {
            this.seatnum = seatnum;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Mirrors DelifoodHallBean field for field; a change to one usually has to be made in the
     * other too.
     */
    public static class DelifoodRoomBean {

        private String id;
        private String region;
        private String remarks;
        private String seatcount;
        private String seatnum;
        private String selected;
        private String shopid;
        private String status;

        public void setId(String id) {
            this.id = id;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSeatcount(String seatcount) {
            this.seatcount = seatcount;
        }

        public void setSeatnum(String seatnum) {
            this.seatnum = seatnum;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
