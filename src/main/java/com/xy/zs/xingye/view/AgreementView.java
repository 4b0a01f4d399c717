/*
 * View callback that receives the loaded Agreement on success.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.bean.Agreement;

public interface AgreementView extends IBaseView {
    void onSuccess(Agreement agreement);
}
