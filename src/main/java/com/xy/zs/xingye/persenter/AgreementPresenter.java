/*
 * Fetches the agreement content and, on a successful reply, passes its code payload to the view.
 * It keeps no state apart from the view it was given.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.Agreement;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.AgreementView;

public class AgreementPresenter {

    private AgreementView mView;

    public AgreementPresenter(AgreementView view) {
        this.mView = view;
    }

    public void getData() {
        // Shows no loading state of its own and adds no error handling, so failures are left to
        // the base subscriber.
        RetrofitService.agressment()
                .subscribe(new BaseSubscriber<BaseCallModel<Agreement>>(mView) {
                    @Override
                    public void onNext(BaseCallModel<Agreement> agreementBaseCallModel) {
                        super.onNext(agreementBaseCallModel);
                        // super.onNext runs before the check, and a reply whose isSuccess is false
                        // gets no callback from this class.
                        if (agreementBaseCallModel.isSuccess()) mView.onSuccess(agreementBaseCallModel.code);
                    }
                });
    }
}
