/*
 * View callback that receives the fetched User object on success.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.bean.User;

public interface GetUserView extends IBaseView {
    void getUserSuccess(User user);
}
