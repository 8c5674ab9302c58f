/*
 * Event object holding the single ImUserBean passed at construction.
 */
package com.welvano.Utils.im;

public class ImRoamMsgEvent {
    private ImUserBean mBean;
    public ImRoamMsgEvent(ImUserBean msg) {
        mBean = msg;
    }
}
