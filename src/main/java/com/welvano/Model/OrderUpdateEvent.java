/*
 * Carries one order status string as a public, directly writable field.
 */
package com.welvano.Model;

public class OrderUpdateEvent {

    public String status;

    public OrderUpdateEvent(String status) {
        this.status = status;
    }
}
