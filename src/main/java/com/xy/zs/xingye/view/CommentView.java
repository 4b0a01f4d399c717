/*
 * View callback with separate success and error handlers, each receiving a message.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface CommentView extends IBaseView {
    void onCommentSuccess(String msg);

    void onCommentError(String msg);
}
