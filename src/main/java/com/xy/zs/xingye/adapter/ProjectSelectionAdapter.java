/*
 * Fills each row of a project list with the item's house name. convert binds one row per item into
 * the tv view, and attachLayoutRes names item_text as the row layout, the same one other
 * single-line lists here use.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.ProjectSelectionBean;

import java.util.List;

public class ProjectSelectionAdapter extends BaseQuickAdapter<ProjectSelectionBean.CodeBean> {
    public ProjectSelectionAdapter(Context context, List<ProjectSelectionBean.CodeBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProjectSelectionBean.CodeBean item) {
        holder.setText(R.id.tv, item.getHousename());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_text;
    }
}
