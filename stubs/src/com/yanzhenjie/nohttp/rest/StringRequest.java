/* Stand-in for NoHttp 1.1.x's StringRequest (library not served): a request whose body is read as UTF-8 text. */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.nio.charset.StandardCharsets;

public class StringRequest extends Request<String> {

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    String parse(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }
}
