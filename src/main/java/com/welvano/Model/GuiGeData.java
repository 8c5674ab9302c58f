/*
 * Holds one size or taste choice: an ID, a label and the given selected string, plus a separate
 * boolean for the on-screen selection.
 */
package com.welvano.Model;

/**
 * One size or taste choice in the spec dialog.
 */
public class GuiGeData {

    private String ID;
    private String label;
    private String selected;
    /**
     * Local selection flag.
     */
    private boolean ifSelect;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    /**
     * ifSelect is independent of selected; setting one never changes the other.
     */
    public boolean isIfSelect() {
        return ifSelect;
    }

    public void setIfSelect(boolean ifSelect) {
        this.ifSelect = ifSelect;
    }
}
