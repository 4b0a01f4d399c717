/*
 * Screen callback that receives a message string once deleting an account succeeds.
 */
package com.xy.zs.xingye.activity.life.v;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface DelAccountView extends IBaseView {
    void onDelAccountSuccess(String msg);
}
