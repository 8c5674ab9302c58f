/* Stand-in for FlycoDialog's OnBtnClickL (library not served): only the members this app calls. */
package com.flyco.dialog.listener;

/** Called when a button of an alert dialog is clicked. */
public interface OnBtnClickL {
    void onBtnClick();
}
