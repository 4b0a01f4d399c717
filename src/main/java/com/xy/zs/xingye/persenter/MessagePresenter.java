/*
 * Loads the property message list page by page via RetrofitService.propertyMessageList and drives
 * a MessageView. getData restarts at page 1, advances pagenum after any successful response, and
 * shows either the list or the empty state. getMoreData asks for the page pagenum holds and
 * advances only when messages came back. pagenum starts at 0, so getMoreData expects getData to
 * have run first.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.activity.base.IBasePresenter;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.Message;
import com.xy.zs.xingye.view.MessageView;

import java.util.ArrayList;
import java.util.List;

public class MessagePresenter implements IBasePresenter {

    private MessageView mView;
    /**
     * Next page to request; 0 until getData first sets it to 1.
     */
    private int pagenum;

    public MessagePresenter(MessageView view) {
        this.mView = view;
    }

    @Override
    public void getData(final boolean isRefresh) {
        pagenum = 1;
        RetrofitService.propertyMessageList(pagenum).subscribe(new BaseSubscriber<BaseCallModel<List<Message>>>(mView) {
            @Override
            public void onError(Throwable e) {
                // A network error on the first load shows the empty state rather than a network
                // error, and no indicator is closed here.
                mView.showNoData();
            }

            @Override
            public void onNext(BaseCallModel<List<Message>> info) {

                super.onNext(info);
                if (info.isSuccess()) {
                    // Advances even for an empty first page, so the next getMoreData asks for page
                    // 2.
                    pagenum ++;
                    // A null list is replaced by an empty one so the size check below cannot
                    // throw.
                    if (info.code == null) info.code = new ArrayList<>();
                    if (info.code.size() == 0) {
                        if (isRefresh) {
                            mView.finishRefresh();
                        }
                        mView.showNoData();
                    } else {
                        if (isRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.hideLoading();
                        }
                        // loadData runs only for a non-empty page; an empty one gets showNoData
                        // alone.
                        mView.loadData(info.code);
                    }
                } else {
                    if (isRefresh) {
                        mView.finishRefresh();
                    } else {
                        mView.hideLoading();
                    }
                }
            }
        });
    }

    @Override
    public void getMoreData() {

        RetrofitService.propertyMessageList(pagenum).subscribe(new BaseSubscriber<BaseCallModel<List<Message>>>(mView) {
            @Override
            public void onError(Throwable e) {
                // In load-more, a network error shows the network error view, unlike getData,
                // which shows the empty state.
                mView.showNetError();
            }

            @Override
            public void onNext(BaseCallModel<List<Message>> info) {
                super.onNext(info);
                if(info.isSuccess()){
                    // A null or empty page goes to loadNoData and leaves pagenum unchanged, so the
                    // next call repeats the request.
                    if(info.code==null||info.code.size()==0){
                        mView.loadNoData();
                    }else{
                        mView.loadMoreData(info.code);
                        pagenum ++;
                    }
                }else{
                    // An unsuccessful load-more response is shown as a network error, the same as
                    // a failed request.
                    mView.showNetError();
                }
            }
        });


    }

}
