/*
 * Mutable pair of a tab title and an int image id; imgId is 0 and title null until their setters
 * run.
 */
package com.welvano.Model;

/**
 * One order-list tab: its title and icon.
 */
public class OrderStatus {

    private String title;
    private int imgId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
