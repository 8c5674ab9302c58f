package com.welvano.Model;

/**
 * One grid menu entry: icon resource, title and an optional badge number.
 */
public class MenuM {

    private int image;
    private String name;
    private String number;

    /**
     * Leaves number null, which means no badge.
     */
    public MenuM(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public MenuM(int image, String name, String number) {
        this(image, name);
        this.number = number;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    /**
     * name is the only field that can change after construction.
     */
    public void setName(String name) {
        this.name = name;
    }
}
