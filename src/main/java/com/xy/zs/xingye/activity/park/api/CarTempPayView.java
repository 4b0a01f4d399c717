/*
 * Receives fixed payment result texts, or a transport error message, from the payment calls.
 */
package com.xy.zs.xingye.activity.park.api;

public interface CarTempPayView {
    void onParkSuccess(String msg);

    void onParkError(String msg);
}
