package com.welvano.Utils.im;

/**
 * One IM user carried by the offline and roaming message events.
 */
public class ImUserBean {
}
