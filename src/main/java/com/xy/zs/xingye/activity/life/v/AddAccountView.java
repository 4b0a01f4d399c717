/*
 * Screen callback that receives a message string after adding an account succeeds.
 */
package com.xy.zs.xingye.activity.life.v;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface AddAccountView extends IBaseView {
    void onAddAccountSuccess(String msg);
}
