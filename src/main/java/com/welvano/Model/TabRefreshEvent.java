package com.welvano.Model;

/**
 * EventBus event asking the order tabs to reload (posted with 200 after an order was grabbed).
 */
public class TabRefreshEvent {

    private int code;

    /**
     * Any code is accepted; nothing here checks or exposes it.
     */
    public TabRefreshEvent(int code) {
        this.code = code;
    }
}
