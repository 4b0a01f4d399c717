package com.xy.zs.xingye.activity.base;

/**
 * A view fed page by page: loadData gets the first page (and replaces what was shown),
 * loadMoreData appends a further page, and loadNoData says there is no further page.
 */
public interface ILoadDataView<T> extends IBaseView {
    void loadData(T data);

    void loadMoreData(T data);

    void loadNoData();
}
