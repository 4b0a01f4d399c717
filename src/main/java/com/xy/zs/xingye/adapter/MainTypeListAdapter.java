/*
 * Binds OrderTypeBean.CodeBean entries to item_text rows, writing each type_name into the tv view.
 * It keeps no state of its own beyond what BaseQuickAdapter holds.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.OrderTypeBean;

import java.util.List;

public class MainTypeListAdapter extends BaseQuickAdapter<OrderTypeBean.CodeBean> {

    public MainTypeListAdapter(Context context, List<OrderTypeBean.CodeBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderTypeBean.CodeBean typeBean) {
        baseViewHolder.setText(R.id.tv, typeBean.getType_name());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_text;
    }
}
