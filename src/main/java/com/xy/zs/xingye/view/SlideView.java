/*
 * View callback that receives the list of SlideBean entries on success.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.bean.SlideBean;

import java.util.List;

public interface SlideView extends IBaseView {
    void onSlideSuccess(List<SlideBean> list);
}
