package com.welvano.Model;

/**
 * EventBus event asking for the location to be refreshed.
 */
public class GpsRefreshEvent {

    private int type;

    /**
     * The type is stored as given, with no range check.
     */
    public GpsRefreshEvent(int type) {
        this.type = type;
    }
}
