/*
 * Holds a single message string that is read only through its getter.
 */
package com.welvano.Model;

public class ShopAuthM {

    private String message;

    public String getMessage() {
        return message;
    }
}
