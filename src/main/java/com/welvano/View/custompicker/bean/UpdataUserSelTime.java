/*
 * An empty bean class that declares no fields or methods and holds no data.
 */
package com.welvano.View.custompicker.bean;

public class UpdataUserSelTime {
}
