/*
 * View callback whose single handler receives a message string on success.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface AlterPwdView extends IBaseView {
    void alterSuccess(String msg);
}
