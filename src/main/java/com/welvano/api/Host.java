/*
 * Declares an empty public class with no fields or methods.
 */
package com.welvano.api;

public class Host {

}
