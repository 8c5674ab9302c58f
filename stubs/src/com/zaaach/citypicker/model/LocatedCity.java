/* Stand-in for CityPicker's LocatedCity (library not served): only the members this app calls. */
package com.zaaach.citypicker.model;

/** The city of the picker's "定位城市" entry (the current location); province and code are not shown. */
public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, "定位城市");
    }
}
