/*
 * View callback that receives a single News object on success.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.bean.News;

public interface NewsDetailView extends IBaseView {
    void onSuccess(News news);
}
