/*
 * Generic pair of success and error callbacks, each carrying only a message string.
 */
package com.xy.zs.xingye.activity.park.api;

public interface CommonView {
    void onSuccess(String msg);
    void onError(String msg);
}
