/*
 * Renders a user's repair orders. Each row gets a status label, colour and timestamp chosen by the
 * order's state code, plus the description, the order number and the first picture from a JSON
 * list of thumbnails. Only state "6" shows the evaluate button, and clicking it opens
 * UserCommentOrderActivity for that order. The Activity is kept in its own field because the click
 * listener starts the new screen through it.
 */
package com.xy.zs.xingye.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.UserCommentOrderActivity;
import com.xy.zs.xingye.bean.RepairListBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MyRepairListAdapter extends BaseQuickAdapter<RepairListBean.CodeBean> {

    private Activity mActivity;

    public MyRepairListAdapter(Activity activity, List<RepairListBean.CodeBean> list) {
        super(activity, list);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final RepairListBean.CodeBean item) {
        // Each branch sets iv_judge, tv_evaluate and tv_time itself, because a recycled row would
        // otherwise keep the previous order's look. The time shown follows the stage: order time
        // for "1" and "2", start time for "3", completion time for "4" and "6", and comment time
        // for "5". A state outside "1" to "6" leaves these views as they were.
        switch (item.getState()){
            case "1":
                holder.setVisible(R.id.iv_judge, false);
                holder.setTextColor(R.id.tv_state, Color.parseColor("#25af60"));
                holder.setText(R.id.tv_state, "待处理");
                holder.setVisible(R.id.tv_evaluate, false);
                holder.setText(R.id.tv_time, item.getOrder_time());
                break;
            case "2":
                holder.setVisible(R.id.iv_judge, false);
                holder.setTextColor(R.id.tv_state, Color.parseColor("#1e90ff"));
                holder.setText(R.id.tv_state, "已派单");
                holder.setVisible(R.id.tv_evaluate, false);
                holder.setText(R.id.tv_time, item.getOrder_time());
                break;
            case "3":
                holder.setVisible(R.id.iv_judge, false);
                holder.setTextColor(R.id.tv_state, Color.parseColor("#f8b140"));
                holder.setText(R.id.tv_state, "维修中");
                holder.setVisible(R.id.tv_evaluate, false);
                holder.setText(R.id.tv_time, item.getStart_time());
                break;
            case "4":
                holder.setVisible(R.id.iv_judge, false);
                holder.setTextColor(R.id.tv_state, Color.parseColor("#f87d40"));
                holder.setText(R.id.tv_state, "待审核");
                holder.setVisible(R.id.tv_evaluate, false);
                holder.setText(R.id.tv_time, item.getComplate_time());
                break;
            case "5":
                holder.setVisible(R.id.iv_judge, true);
                holder.setTextColor(R.id.tv_state, Color.parseColor("#666666"));
                holder.setText(R.id.tv_state, "已评价");
                holder.setVisible(R.id.tv_evaluate, false);
                holder.setText(R.id.tv_time, item.getComment_time());
                break;
            case "6":
                holder.setVisible(R.id.iv_judge, false);
                holder.setTextColor(R.id.tv_state, Color.parseColor("#f87d40"));
                holder.setText(R.id.tv_state, "审核完成");
                holder.setVisible(R.id.tv_evaluate, true);
                holder.setText(R.id.tv_time, item.getComplate_time());
                // The anonymous listener captures this row's item, so the order id sent under the
                // key "id" is the one bound here.
                holder.setOnClickListener(R.id.tv_evaluate, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity, UserCommentOrderActivity.class);
                        intent.putExtra("id", item.getOrder_id());
                        mActivity.startActivity(intent);
                    }
                });
                break;
        }
        // String.concat throws NullPointerException on a null argument, so getContent and
        // getOrder_no must not be null.
        holder.setText(R.id.tv_content, "描述：".concat(item.getContent()));
        holder.setText(R.id.tv_order_number, "订单编号：".concat(item.getOrder_no()));
        // thumbs is parsed as JSON array text. For example, ["a.jpg","b.jpg"] gives a two-element
        // list, and only "a.jpg" is loaded. Text that is not a valid JSON array prints the
        // exception and leaves the list empty, which leads to the placeholder branch.
        String str = item.getThumbs();
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                arrayList.add(jsonArray.get(i).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Orders without pictures have nothing to load
        if (!arrayList.isEmpty()) {
            // The first file name is appended to a fixed server prefix. The placeholder shows
            // while Glide loads.
            Glide.with(mContext).load("http://203.0.113.10/".concat(arrayList.get(0)))
                    .placeholder(R.mipmap.placeholder)
                    .into((ImageView) holder.getView(R.id.iv_picture));
        } else {
            ImageView ivPicture = holder.getView(R.id.iv_picture);
            // Clearing first cancels any load still pending for this recycled view, so an earlier
            // order's picture cannot arrive on top of the placeholder.
            Glide.clear(ivPicture);
            ivPicture.setImageResource(R.mipmap.placeholder);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_my_revision;
    }
}
