/*
 * Posts a comment on one article and tells the view whether it was accepted. Both a failed request
 * and a refusal from the server go to onCommentError, so the view has a single path for errors.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.CommentView;

public class CommentPresenter {

    private CommentView mView;
    private int userid;
    private int articalid;
    private String comment;

    /**
     * Only the article id and the comment text are passed in, and they are the two values the
     * request sends.
     */
    public CommentPresenter(CommentView view, int articalid, String comment) {
        this.mView = view;
        this.articalid = articalid;
        this.userid = userid;
        this.comment = comment;
    }

    public void comment() {
        RetrofitService.comment(articalid, comment)
                .subscribe(new BaseSubscriber<BaseCallModel>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The text for a failed request is the exception's message, which can be
                        // null.
                        mView.onCommentError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseCallModel commentResultBaseCallModel) {
                        super.onNext(commentResultBaseCallModel);
                        // A successful reply sends the server's message to onCommentSuccess, and
                        // any other reply sends it to onCommentError.
                        if (commentResultBaseCallModel.isSuccess()) {
                            mView.onCommentSuccess(commentResultBaseCallModel.message);

                        } else {
                            mView.onCommentError(commentResultBaseCallModel.message);
                        }
                    }
                });

    }
}
