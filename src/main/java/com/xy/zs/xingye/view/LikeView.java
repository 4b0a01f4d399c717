package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface LikeView extends IBaseView {
    /**
     * favour is the like state the server returned for the article.
     */
    void onLikeSuccess(String favour);

    void onLikeError(String msg);
}
