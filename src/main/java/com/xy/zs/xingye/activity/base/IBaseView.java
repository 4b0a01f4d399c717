package com.xy.zs.xingye.activity.base;

/**
 * Callbacks every screen gives its presenters and BaseSubscriber: loading states, errors, the end
 * of a pull-to-refresh and an expired login.
 */
public interface IBaseView {
    void showLoading();

    void showLoading(int id);

    void hideLoading();

    void hideLoading(int id);

    void loadError(String msg);

    void showNetError();

    void finishRefresh();

    void reLogin();
}
