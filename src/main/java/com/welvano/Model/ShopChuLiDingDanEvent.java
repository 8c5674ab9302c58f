package com.welvano.Model;

/**
 * EventBus event: a shop handled an order (EventType.JieDan accepted, EventType.SongHuo sent out).
 */
public class ShopChuLiDingDanEvent {

    /**
     * Holds an EventType code such as JieDan or SongHuo; nothing here checks the value.
     */
    private int eventCode;

    public ShopChuLiDingDanEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }
}
