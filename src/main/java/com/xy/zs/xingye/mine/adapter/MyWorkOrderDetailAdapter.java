/*
 * Binds each maintenance detail item into one text row, showing its 1-based number, content and
 * requirement through an HTML-formatted string resource.
 */
package com.xy.zs.xingye.mine.adapter;

import android.content.Context;
import android.text.Html;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.mine.bean.MyWorkOrderDetailItemBean;

import java.util.List;

/**
 * 我的维保 详情 列表项
 */
public class MyWorkOrderDetailAdapter extends BaseQuickAdapter<MyWorkOrderDetailItemBean> {

    public MyWorkOrderDetailAdapter(Context context, List<MyWorkOrderDetailItemBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyWorkOrderDetailItemBean data) {
        // The number is the layout position plus 1, so the first row shows "1". The formatted
        // string goes through Html.fromHtml, so markup in the resource or in the content and need
        // values is rendered, not shown as text.
        holder.setText(R.id.tv_content,
                Html.fromHtml(mContext.getString(R.string.my_work_order_item_content,
                String.valueOf(holder.getLayoutPosition() + 1),
                data.getContent(), data.getNeed())));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_my_work_order_detail_item;
    }
}
