/*
 * Holds the four option lists of a hotel room form: area, bed, window and breakfast. Each list
 * item is built once through its four-string constructor and afterwards exposes only its name. The
 * outer object just stores and returns whichever lists were set, and each list stays null until
 * its setter is called.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Hotel room spec (area, bed, window, breakfast), sent as the goods spec JSON.
 */
public class HotelAddRoomData {

    private List<AreaArrayBean> areaArray;
    private List<BedArrayBean> bedArray;
    private List<WindowArrayBean> windowArray;
    private List<BreakfastArrayBean> breakfastArray;

    /**
     * Getters return the stored list itself and setters keep the caller's reference, so changes
     * made to a list after setting it show up here too.
     */
    public List<AreaArrayBean> getAreaArray() {
        return areaArray;
    }

    public void setAreaArray(List<AreaArrayBean> areaArray) {
        this.areaArray = areaArray;
    }

    public List<BedArrayBean> getBedArray() {
        return bedArray;
    }

    public List<WindowArrayBean> getWindowArray() {
        return windowArray;
    }

    public List<BreakfastArrayBean> getBreakfastArray() {
        return breakfastArray;
    }

    public void setBedArray(List<BedArrayBean> bedArray) {
        this.bedArray = bedArray;
    }

    public void setWindowArray(List<WindowArrayBean> windowArray) {
        this.windowArray = windowArray;
    }

    public void setBreakfastArray(List<BreakfastArrayBean> breakfastArray) {
        this.breakfastArray = breakfastArray;
    }

    /**
     * The four item classes share one shape: ID, name, key and selected are fixed at construction
     * with no setters, and selected is held as a string rather than a flag.
     */
    public static class AreaArrayBean {

        private String ID;
        private String name;
        private String key;
        private String selected;

        public AreaArrayBean(String ID, String name, String key, String selected) {
            this.ID = ID;
            this.name = name;
            this.key = key;
            this.selected = selected;
        }

        /**
         * Name is the only field any item class lets callers read back.
         */
        public String getName() {
            return name;
        }
    }

    public static class BedArrayBean {

        private String ID;
        private String name;
        private String key;
        private String selected;

        public BedArrayBean(String ID, String name, String key, String selected) {
            this.ID = ID;
            this.name = name;
            this.key = key;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }
    }

    public static class WindowArrayBean {

        private String ID;
        private String name;
        private String key;
        private String selected;

        public WindowArrayBean(String ID, String name, String key, String selected) {
            this.ID = ID;
            this.name = name;
            this.key = key;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }
    }

    public static class BreakfastArrayBean {

        private String ID;
        private String name;
        private String key;
        private String selected;

        public BreakfastArrayBean(String ID, String name, String key, String selected) {
            this.ID = ID;
            this.name = name;
            this.key = key;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }
    }
}
