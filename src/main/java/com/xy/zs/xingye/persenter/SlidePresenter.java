/*
 * Loads the slides for an id through RetrofitService.getSlide and passes the SlideBean list to a
 * SlideView on success. The two constructors differ only in whether an Activity is kept.
 */
package com.xy.zs.xingye.persenter;

import android.app.Activity;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.SlideBean;
import com.xy.zs.xingye.view.SlideView;

import java.util.List;

public class SlidePresenter {
    private SlideView mView;
    private Activity context;
    private String id;

    public SlidePresenter(Activity context,SlideView mView, String id) {
        this.mView = mView;
        this.context=context;
        this.id = id;
    }
    /**
     * Leaves context null.
     */
    public SlidePresenter( SlideView mView, String id) {
        this.mView = mView;
        this.id = id;
    }

    public void getSlides() {
        RetrofitService.getSlide(id).subscribe(new
                BaseSubscriber<BaseCallModel<List<SlideBean>>>(mView) {


                    @Override
                    public void onNext(BaseCallModel<List<SlideBean>> listBaseCallModel) {
                        super.onNext(listBaseCallModel);
                        // Failed responses make no view call here, so the view keeps whatever it
                        // showed before.
                        if (listBaseCallModel.isSuccess()) {
                            mView.onSlideSuccess(listBaseCallModel.code);
                        }
                    }
                });
    }
}
