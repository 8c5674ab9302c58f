/*
 * Carries a text message plus either a count or a map location, to be handed around as a single
 * event object.
 */
package com.welvano.Model;

import com.amap.api.location.AMapLocation;

public class MessageEvent {
    private String message;
    /**
     * A primitive int, so it is 0 unless the (String, int) constructor or setNoticeNumber assigns
     * it.
     */
    private int noticeNumber;
    private AMapLocation location;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, int noticeNumber) {
        this.message = message;
        this.noticeNumber = noticeNumber;
    }

    public MessageEvent(String message, AMapLocation location,int noticeNumber) {
        this.message = message;
        this.location=location;
    }

    public AMapLocation getLocation() {
        return location;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    public int getNoticeNumber() {
        return noticeNumber;
    }

    public void setNoticeNumber(int noticeNumber) {
        this.noticeNumber = noticeNumber;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
