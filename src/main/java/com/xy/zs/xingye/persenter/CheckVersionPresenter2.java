/*
 * Asks the server about an app version and passes the returned Version to the listener on success.
 * A failed request also shows a short toast with the error message, using the application context.
 * No loading state is shown.
 */
package com.xy.zs.xingye.persenter;

import android.widget.Toast;

import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.Version;
import com.xy.zs.xingye.view.CheckVersionListener;

public class CheckVersionPresenter2 {

    private CheckVersionListener mView;
    private String version_id;
    private String app_id;

    public CheckVersionPresenter2(CheckVersionListener view, String version_id, String app_id) {
        this.mView = view;
        this.version_id = version_id;
        this.app_id = app_id;
    }

    public void getData() {

        // String concatenation turns a null app_id into the text null instead of sending no value.
        RetrofitService.checkVersion(version_id, "" + app_id)
                .subscribe(new BaseSubscriber<BaseCallModel<Version>>(mView) {

                    @Override
                    public void onNext(BaseCallModel<Version> versionBaseCallModel) {
                        super.onNext(versionBaseCallModel);
                        if (versionBaseCallModel.isSuccess()) {

                            // The code payload is passed as it arrived, so it may be null even on
                            // success.
                            mView.onSuccess(versionBaseCallModel.code);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the toast, and the toast text is error=
                        // followed by the exception message, which can be null.
                        super.onError(e);
                        Toast.makeText(XingYeApplication.getContext(), "error=" + e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
    }
}
