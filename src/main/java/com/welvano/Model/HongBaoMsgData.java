package com.welvano.Model;

/**
 * Answer type of the red packet detail request; no screen reads its content.
 */
public class HongBaoMsgData {
}
