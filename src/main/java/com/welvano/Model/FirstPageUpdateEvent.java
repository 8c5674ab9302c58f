package com.welvano.Model;

/**
 * EventBus event: the home list asks its project/technician pages to load a page.
 */
public class FirstPageUpdateEvent {

    private int page;

    /**
     * The page is stored as given; no range check is made.
     */
    public FirstPageUpdateEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
