/*
 * Declares an empty class; instances carry no data beyond their type.
 */
package com.welvano.Model;

public class HaveGoodsManagerEvent {
}
