package com.welvano.Model;

/**
 * EventBus event asking order lists to refresh; the code is an EventType value.
 */
public class OrderRefreshEvent {

    /**
     * There is no getter, so subscribers cannot read the code through this class.
     */
    private int eventCode;

    public OrderRefreshEvent(int eventCode) {
        this.eventCode = eventCode;
    }
}
