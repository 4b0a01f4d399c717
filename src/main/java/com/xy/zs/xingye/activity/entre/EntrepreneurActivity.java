/*
 * Screen that only supplies the activity_o2o layout to BaseActivity2 and registers no listeners.
 */
package com.xy.zs.xingye.activity.entre;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;

/**
 * 创业大全
 */
public class EntrepreneurActivity extends BaseActivity2 {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_o2o;
    }


    @Override
    public void setListener() {

    }

}
