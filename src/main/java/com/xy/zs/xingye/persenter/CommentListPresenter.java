/*
 * Loads an article's comments in pages, with getData starting over from the first page and
 * getMoreData appending the following ones. Both methods share the page counter, which only a
 * successful reply moves forward. The isRefresh flag chooses which indicator getData drives, a
 * loading view or the pull-to-refresh state. getData closes that indicator on completion, on error
 * and on an unsuccessful reply.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.Comment;
import com.xy.zs.xingye.view.CommentListView;

import java.util.List;

import rx.functions.Action0;

public class CommentListPresenter {

    private CommentListView mView;
    /**
     * Holds the next page to request. After getData succeeds it is 2, and each successful
     * getMoreData raises it by one.
     */
    private int page = 1;
    private int articleid;

    public CommentListPresenter(CommentListView view, int articalid) {
        this.mView = view;
        this.articleid = articalid;
    }


    public void getData(final boolean isRefresh) {
        // The counter resets before the request, so a refresh always asks for page 1 no matter how
        // far loading had gone.
        page = 1;
        RetrofitService.commentList(articleid, "" + page)
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                        // A refresh has its own indicator, so the loading view is shown only for a
                        // first load.
                        if (!isRefresh) mView.showLoading();
                    }
                })
                .subscribe(new BaseSubscriber<BaseCallModel<List<Comment>>>(mView) {

                    @Override
                    public void onCompleted() {
                        if (!isRefresh) {
                            mView.hideLoading();
                        } else {
                            mView.finishRefresh();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isRefresh) {
                            mView.hideLoading();
                        } else {
                            mView.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseCallModel<List<Comment>> homeFeedBaseCallModel) {
                        super.onNext(homeFeedBaseCallModel);
                        if (homeFeedBaseCallModel.isSuccess()) {
                            mView.loadData(homeFeedBaseCallModel.code);
                            // The counter advances even when the returned list is empty.
                            page++;
                        } else {
                            if (!isRefresh) {
                                mView.hideLoading();
                            } else {
                                mView.finishRefresh();
                            }
                        }
                    }
                });
    }

    public void getMoreData() {
        // If the first page never loaded, page is still 1, so load-more requests page 1 again.
        RetrofitService.commentList(articleid, "" + page)
                .subscribe(new BaseSubscriber<BaseCallModel<List<Comment>>>(mView) {

                    // Any failure ends the load-more attempt with loadNoData and leaves page
                    // unchanged, so the next attempt asks for the same page.
                    @Override
                    public void onError(Throwable e) {
                        mView.loadNoData();
                    }

                    @Override
                    public void onNext(BaseCallModel<List<Comment>> homeFeedBaseCallModel) {
                        if (homeFeedBaseCallModel.isSuccess()) {
                            // A null or empty list is treated as the end of the comments. With
                            // page at 3, an empty reply calls loadNoData and page stays at 3.
                            if (homeFeedBaseCallModel.code == null || homeFeedBaseCallModel.code.size() == 0) {
                                mView.loadNoData();
                            } else {
                                mView.loadMoreData(homeFeedBaseCallModel.code);
                                page++;
                            }
                        } else {
                            mView.loadNoData();
                        }
                    }
                });
    }
}
