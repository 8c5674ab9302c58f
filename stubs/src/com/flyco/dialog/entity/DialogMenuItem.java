/* Stand-in for FlycoDialog's DialogMenuItem (library not served): only the members this app calls. */
package com.flyco.dialog.entity;

/** One entry of a list dialog. */
public class DialogMenuItem {
    public String operName;

    /** resId names an icon; this stand-in shows the text only, so it is not kept. */
    public DialogMenuItem(String operName, int resId) {
        this.operName = operName;
    }
}
