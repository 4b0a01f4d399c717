/*
 * View callback whose single handler receives a message string on success.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface UpSuggessionView extends IBaseView {
    void onSuggessionSuccess(String msg);
}
