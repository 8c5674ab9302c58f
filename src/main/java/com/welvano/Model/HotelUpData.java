/*
 * Holds the text values of a booking form, including day strings, counts, a phone number and a
 * selection marker, together with a list of HotelMsg entries. Every field is a String or a list,
 * and the accessors store and return values without conversion or checks. The counts therefore
 * have to be parsed by whoever does arithmetic on them.
 */
package com.welvano.Model;

import java.util.List;

public class HotelUpData {

    private String ID;
    private String stayDay;
    private String leaveDay;
    private String purchaseQuantity;
    private String roomsCount;
    private String totalDay;
    private String stayPhone;
    private String selected;
    /**
     * The list reference is stored and returned as is, so edits made through getCheckInfoArray
     * change this object's list directly. It is null until set.
     */
    private List<HotelMsg> checkInfoArray;

    public String getPurchaseQuantity() {
        return purchaseQuantity;
    }

    public void setPurchaseQuantity(String purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getRoomsCount() {
        return roomsCount;
    }

    public void setRoomsCount(String roomsCount) {
        this.roomsCount = roomsCount;
    }

    public String getStayDay() {
        return stayDay;
    }

    public void setStayDay(String stayDay) {
        this.stayDay = stayDay;
    }

    public String getLeaveDay() {
        return leaveDay;
    }

    public void setLeaveDay(String leaveDay) {
        this.leaveDay = leaveDay;
    }

    public String getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(String totalDay) {
        this.totalDay = totalDay;
    }

    public String getStayPhone() {
        return stayPhone;
    }

    public void setStayPhone(String stayPhone) {
        this.stayPhone = stayPhone;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public List<HotelMsg> getCheckInfoArray() {
        return checkInfoArray;
    }

    public void setCheckInfoArray(List<HotelMsg> checkInfoArray) {
        this.checkInfoArray = checkInfoArray;
    }

    /**
     * Unlike the other holders in these files, this class declares only the four-argument
     * constructor and no no-argument one. Every creator must therefore supply all four values,
     * though null is accepted for any of them.
     */
    public static class HotelMsg {
        private String ID;
        private String title;
        private String name;
        private String editState;

        /**
         * Assigns the arguments straight to the fields; the setters below can change any of them
         * later.
         */
        public HotelMsg(String ID, String title, String name, String editState) {
            this.ID = ID;
            this.title = title;
            this.name = name;
            this.editState = editState;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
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

        public String getEditState() {
            return editState;
        }

        public void setEditState(String editState) {
            this.editState = editState;
        }
    }
}
