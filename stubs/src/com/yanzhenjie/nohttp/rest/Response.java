/* Stand-in for NoHttp 1.1.x's Response (library not served): only the members this app calls. */
package com.yanzhenjie.nohttp.rest;

/**
 * Result of one request: the parsed body, or null when the request failed.
 */
public class Response<T> {

    private final T result;

    Response(T result) {
        this.result = result;
    }

    public T get() {
        return result;
    }
}
