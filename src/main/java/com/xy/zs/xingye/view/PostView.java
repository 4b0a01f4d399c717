package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.ILoadDataView;

public interface PostView extends ILoadDataView<Object> {
    /**
     * The post succeeded; status is the status the server returned inside the reply.
     */
    void onSuccess(String status);

    void onError(String msg);
}
