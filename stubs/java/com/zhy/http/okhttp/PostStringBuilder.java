// Stand-in for the okhttputils library (com.zhy.http.okhttp): a working replacement written from this app's callers.
package com.zhy.http.okhttp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A POST whose body is the given string, sent with the given media type (plain text when none is
 * given).
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body = RequestBody.create(mediaType != null ? mediaType : TEXT_PLAIN, content);
        return new RequestCall(requestBuilder().post(body).build());
    }
}
