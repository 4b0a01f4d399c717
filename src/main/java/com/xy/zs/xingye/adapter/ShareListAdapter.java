/*
 * Builds icon-and-label rows in item_iv_tv2 from ShareBean entries. name goes to the text view,
 * and img is passed to setImageResource, so img must hold a drawable resource id.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.ShareBean;

import java.util.List;

public class ShareListAdapter extends BaseQuickAdapter<ShareBean> {
    private List<ShareBean> data;

    public ShareListAdapter(Context context, List<ShareBean> data) {
        super(context, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShareBean item) {
        holder.setText(R.id.tv, item.name);
        holder.setImageResource(R.id.iv, item.img);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_iv_tv2;
    }
}
