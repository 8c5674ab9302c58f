package com.welvano.Model;

/**
 * Result of a driving-route search: the estimated taxi cost of the route.
 */
public class RouteInfo {

    /**
     * Stays 0 until setTaxiCost is called.
     */
    private float taxiCost;

    public float getTaxiCost() {
        return taxiCost;
    }

    public void setTaxiCost(float taxiCost) {
        this.taxiCost = taxiCost;
    }
}
