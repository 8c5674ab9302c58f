/* Stand-in for CityPicker's OnPickListener (library not served): only the members this app calls. */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    /** A city was picked; position is its place in the picker's list. */
    void onPick(int position, City data);

    /** The user asked to locate again. */
    void onLocate();
}
