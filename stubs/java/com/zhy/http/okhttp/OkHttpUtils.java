// Stand-in for the okhttputils library (com.zhy.http.okhttp): a working replacement written from this app's callers.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

/**
 * Entry point of the request builders. Requests run through one shared OkHttpClient, which takes
 * the JVM's default proxy selection, and their results are handed to the Android main thread.
 */
public class OkHttpUtils {

    private static OkHttpClient sClient;
    private static Handler sDelivery;

    /**
     * A form POST: addParams for text fields, addFile for file parts (sent as multipart then).
     */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * A GET whose params are appended to the url as a query string.
     */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * A POST whose body is one string of the given media type.
     */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    static synchronized Handler delivery() {
        if (sDelivery == null) {
            sDelivery = new Handler(Looper.getMainLooper());
        }
        return sDelivery;
    }
}
