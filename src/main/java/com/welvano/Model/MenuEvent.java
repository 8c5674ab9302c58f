package com.welvano.Model;

/**
 * EventBus event: an industry menu entry was picked; carries that industry's id.
 */
public class MenuEvent {

    private String industryid;

    /**
     * Fixed at construction with no setter, so subscribers all see the same id.
     */
    public MenuEvent(String industryid) {
        this.industryid = industryid;
    }

    public String getIndustryid() {
        return industryid;
    }
}
