package com.welvano.Model;

/**
 * Goods spec type parameter of hotel rooms; no field of it is read.
 */
public class GoodsHotelData {
}
