/* Stand-in for CityPicker's City (library not served): only the members this app calls. */
package com.zaaach.citypicker.model;

/** A city the picker lists. pinyin names the city's group in the list. */
public class City {
    private final String name;
    private final String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
