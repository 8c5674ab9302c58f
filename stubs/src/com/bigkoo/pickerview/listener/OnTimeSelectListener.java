/* Stand-in for Android-PickerView's OnTimeSelectListener (library not served): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Called with the picked time when the picker's confirm button is clicked. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
