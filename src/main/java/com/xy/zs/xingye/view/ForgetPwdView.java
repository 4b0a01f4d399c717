/*
 * View callback with a success and an error handler, each given a message string.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface ForgetPwdView extends IBaseView {
    void forgetSuccess(String msg);

    void forgetError(String msg);
}
