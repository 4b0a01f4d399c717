/*
 * View callback that receives a BaseCallModel reply on success.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.bean.BaseCallModel;

public interface ListenerView extends IBaseView {
    void onSuccess(BaseCallModel model);
}
