/*
 * Receives the login outcome: a parsed user on success, otherwise raw response or error text.
 */
package com.xy.zs.xingye.activity.park.api;

import com.xy.zs.xingye.third.bean.UserResult;

public interface CarLoginView {
    void onLoginSuccess(UserResult user);
    void onLoginError(String msg);
}
