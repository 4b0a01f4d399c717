/*
 * Draws audit entries as a vertical sequence, each with a title, a time, and connector lines above
 * and below, so the list reads as a timeline.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.DetailsMaintenanceBean;

import java.util.List;

public class RepairDetailAdapter extends BaseQuickAdapter<DetailsMaintenanceBean.CodeBean.AuditBean> {
    private List<DetailsMaintenanceBean.CodeBean.AuditBean> data;

    public RepairDetailAdapter(Context context, List<DetailsMaintenanceBean.CodeBean.AuditBean> data) {
        super(context, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailsMaintenanceBean.CodeBean.AuditBean item) {
        // Connector lines depend on the entry's place in the list handed to the constructor. A
        // lone entry gets false for both lines. Otherwise, found by equals, the first entry gets
        // false for its top line and the last gets false for its bottom line. With three entries
        // A, B and C, A gets false/true, B gets true/true and C gets true/false.
        if (data.size() == 1) {
            holder.setInVisible(R.id.tvTopLine, false);
            holder.setInVisible(R.id.tvBottomLine, false);

        } else {
            holder.setInVisible(R.id.tvTopLine, !item.equals(data.get(0)));
            holder.setInVisible(R.id.tvBottomLine, !item.equals(data.get(data.size() - 1)));
        }
        holder.setText(R.id.tv2, item.getTitle());
        holder.setText(R.id.tvAcceptTime, item.getTime());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_statis;
    }
}
