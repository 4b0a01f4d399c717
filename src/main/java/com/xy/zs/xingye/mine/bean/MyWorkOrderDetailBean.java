package com.xy.zs.xingye.mine.bean;

import com.xy.zs.xingye.bean.BaseCallModel;

import java.util.List;

/**
 * Answer of one work order's detail: status, message and the order's items in code.
 */
public class MyWorkOrderDetailBean extends BaseCallModel<List<MyWorkOrderDetailItemBean>> {

    public List<MyWorkOrderDetailItemBean> getCode() {
        return code;
    }
}
