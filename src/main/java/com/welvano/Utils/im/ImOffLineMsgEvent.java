/*
 * Event object carrying the one ImUserBean given to its constructor.
 */
package com.welvano.Utils.im;

public class ImOffLineMsgEvent {
    private ImUserBean mBean;
    public ImOffLineMsgEvent(ImUserBean bean) {
        mBean = bean;
    }
}
