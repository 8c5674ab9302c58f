/* Stand-in for Android-PickerView's OnTimeSelectChangeListener (library not served): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Called each time the user turns a wheel of the picker, with the time now shown. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
