package com.xy.zs.xingye.activity.base;

/**
 * A paged loader. getData loads the first page again; isRefresh tells it the load comes from a
 * pull-to-refresh, which ends through finishRefresh instead of hideLoading. getMoreData loads the
 * next page.
 */
public interface IBasePresenter {
    void getData(boolean isRefresh);

    void getMoreData();
}
