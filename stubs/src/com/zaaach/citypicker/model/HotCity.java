/* Stand-in for CityPicker's HotCity (library not served): only the members this app calls. */
package com.zaaach.citypicker.model;

/** A city of the picker's "热门城市" group; province and code are not shown. */
public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, "热门城市");
    }
}
