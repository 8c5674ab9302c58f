/* Stand-in for the AMap search service's error type (the vendor's search servers can't be had): only the success code this app compares. */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
