/*
 * Binds each MyWorkOrderBean row: order number, project, elevator, duration, a status label and an
 * action button whose text and visibility depend on the numeric status. Clicks on the button and
 * on the detail area are only forwarded to one OnConfirmClickListener that the owner sets. For
 * status 2 the button asks to move the order from stage 2 to 3; any other status asks for 3 to 4.
 * Positions are read from the holder when the click happens.
 */
package com.xy.zs.xingye.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.mine.bean.MyWorkOrderBean;
import com.xy.zs.xingye.mine.fragment.MyWorkOrderListFragment;
import com.xy.zs.xingye.mine.utils.OrderUtils;

import java.util.List;

public class MyWorkOrderListAdapter extends BaseQuickAdapter<MyWorkOrderBean> {
    /**
     * Stays null until setOnConfirmClickListener is called. While it is null, all clicks are
     * ignored.
     */
    private OnConfirmClickListener onConfirmClickListener;

    public MyWorkOrderListAdapter(Context context, List<MyWorkOrderBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MyWorkOrderBean item) {
        TextView btState = holder.getView(R.id.bt_state);
        holder.setText(R.id.tv_order_no, mContext.getString(R.string.order_num, item.getId()));
        View llDetail = holder.getView(R.id.ll_detail);

        holder.setText(R.id.tv_project_name, mContext.getString(R.string.stay_project, item.getHousename()));
        holder.setText(R.id.tv_elevator_name, mContext.getString(R.string.elevator_name, item.getName()));
        holder.setText(R.id.tv_maintenance_duration, mContext.getString(R.string.maintenance_duration, item.getCast_name()));
        // The status string is parsed as an int, so a non-numeric value throws
        // NumberFormatException. An empty status shows a blank label.
        if (!TextUtils.isEmpty(item.getStatus())) {
            holder.setText(R.id.tv_state, OrderUtils.getOrderStatusString(Integer.parseInt(item.getStatus())));
        } else {
            holder.setText(R.id.tv_state, "");
        }
        holder.setText(R.id.tv_time, "");

        // When the status is empty, the button's visibility is not set here and keeps whatever
        // state that view already had.
        if (!TextUtils.isEmpty(item.getStatus())) {
            int status = Integer.parseInt(item.getStatus());
            // Examples: status "2" shows "确认接单", "3" shows "确认完成", and 1, 4 or 5 hide the button.
            // The cases reuse the fragment's type constants, so the two sets of numbers must stay
            // equal.
            switch (status) {
                case MyWorkOrderListFragment.type_send_order://待确认
                    btState.setVisibility(View.VISIBLE);
                    btState.setText("确认接单");
                    break;
                case MyWorkOrderListFragment.type_receive_order://已接单
                    btState.setVisibility(View.VISIBLE);
                    btState.setText("确认完成");
                    break;
                default:
                    btState.setVisibility(View.GONE);
                    break;
            }
        }

        // A new listener is set on every bind, capturing the item and holder of that bind.
        btState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is parsed again at click time. Everything except type_send_order
                // falls to the else branch, though the button is only visible for statuses 2 and
                // 3.
                if (Integer.parseInt(item.getStatus()) == MyWorkOrderListFragment.type_send_order) {

                    if (onConfirmClickListener != null) {
                        onConfirmClickListener.onConfirmCLick(holder.getLayoutPosition(), 2, 3);
                    }
                } else {
                    if (onConfirmClickListener != null) {
                        onConfirmClickListener.onConfirmCLick(holder.getLayoutPosition(), 3, 4);
                    }
                }
            }
        });

        llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onContentDetailClick(holder.getLayoutPosition());
                }
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        onConfirmClickListener = listener;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_my_work_order;
    }

    /**
     * Implemented by the owning list. Stage numbers use the same values as
     * MyWorkOrderListFragment's type constants.
     */
    public interface OnConfirmClickListener {
        void onConfirmCLick(int pos, int currentStage, int nextStage);

        void onContentDetailClick(int layoutPosition);
    }
}
