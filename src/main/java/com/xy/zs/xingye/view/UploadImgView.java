package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface UploadImgView extends IBaseView {
    /**
     * The head picture was uploaded.
     */
    void upImgSuccess(String msg);
}
