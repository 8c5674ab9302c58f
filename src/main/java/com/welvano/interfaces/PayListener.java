package com.welvano.interfaces;

/**
 * Result of a payment step: success, or a failure code with a message to show.
 */
public interface PayListener {
    void onSuccess();

    /**
     * The meaning of each code is left to the code that reports it.
     */
    void onFailed(int code, String msg);
}
