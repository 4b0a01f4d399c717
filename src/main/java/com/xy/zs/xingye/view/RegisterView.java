package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.bean.User;

public interface RegisterView extends IBaseView {
    /**
     * The account was created and the user is logged in.
     */
    void load(User user);
}
