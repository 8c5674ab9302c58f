/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.welvano.Model;

public class GoodsWaiMaiData {
}
