/*
 * View callback for login: a User on success, a message string on error.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.bean.User;

public interface LoginView extends IBaseView {
    void loginSuccess(User user);

    void loginError(String msg);
}
