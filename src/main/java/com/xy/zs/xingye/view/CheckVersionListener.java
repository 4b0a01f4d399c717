package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface CheckVersionListener<T> extends IBaseView {
    /**
     * The version check answered; data says whether and how to update.
     */
    void onSuccess(T data);
}
