package com.welvano.Model;

/**
 * Answer type of the circle detail request; no screen reads its content.
 */
public class CicleDetailData {
}
