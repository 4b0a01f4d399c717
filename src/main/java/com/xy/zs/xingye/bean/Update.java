/*
 * Defines an OkHttp request body with no media type whose writeTo writes zero bytes to the sink.
 */
package com.xy.zs.xingye.bean;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class Update extends RequestBody{

    @Override
    public MediaType contentType() {
        return null;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

    }
}
