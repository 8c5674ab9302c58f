package com.welvano.interfaces;

/**
 * Hands one value back to whoever opened a dialog or started a task.
 */
public interface CommonCallback<T> {
    /**
     * Called with the single result. The meaning of T belongs to each caller.
     */
    void callback(T t);
}
