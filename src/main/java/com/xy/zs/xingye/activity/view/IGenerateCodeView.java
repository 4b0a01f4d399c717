/*
 * Extends the base view with one callback that receives the visitor pass string.
 */
package com.xy.zs.xingye.activity.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface IGenerateCodeView extends IBaseView {

    void onGetVisitOpenDoorUrl(String url);
}
