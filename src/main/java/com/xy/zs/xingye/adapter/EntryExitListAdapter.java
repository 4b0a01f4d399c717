/*
 * Lists records of type InOutBean.CodeBean. Each row shows a status icon and label, a room, a
 * time, and a nested list of its item strings rendered by EntryAdapter. Tapping a nested item
 * opens EntryExitActivity for status "1" or EntrySuccessActivity for status "2", passing the
 * record id. Other statuses do not navigate. Tapping delete posts the id to the delete endpoint
 * and removes the row when the body reports status 200.
 */
package com.xy.zs.xingye.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.EntryExitActivity;
import com.xy.zs.xingye.activity.EntrySuccessActivity;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.InOutBean;
import com.xy.zs.xingye.bean.InvoiceAddBean;
import com.xy.zs.xingye.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EntryExitListAdapter extends BaseQuickAdapter<InOutBean.CodeBean> {
  
    /**
     * Holds the list passed in. It is used to find each row's item strings and to locate the row
     * again when a delete finishes.
     */
    private List<InOutBean.CodeBean> mCodeBeanList;
    /**
     * Kept as an Activity because it is used to start the detail screens as well as serving as a
     * Context.
     */
    private Activity mActivity;

    public EntryExitListAdapter(Activity mContext, List<InOutBean.CodeBean> mDatas) {
        super(mContext, mDatas);
        this.mCodeBeanList = mDatas;
        this.mActivity = mContext;
    }
  
    @Override  
    protected void convert(final BaseViewHolder holder, final InOutBean.CodeBean item) {

        // Status is a String compared by value: "1" is under review, "2" is approved and "3" is
        // rejected. Any other value sets no icon or label.
        switch (item.getStatus()) {
            case "1":
                holder.setImageResource(R.id.iv_house_state, R.mipmap.audit);
                holder.setTextColor(R.id.tv_examine_state, Color.parseColor("#f8b140"));
                holder.setText(R.id.tv_examine_state, "审核中");

                break;
            case "2":
                holder.setImageResource(R.id.iv_house_state, R.mipmap.review_pass_through);
                holder.setTextColor(R.id.tv_examine_state, Color.parseColor("#f87d40"));
                holder.setText(R.id.tv_examine_state, "审核通过");

                break;
            case "3":
                holder.setImageResource(R.id.iv_house_state, R.mipmap.audit_failure);
                holder.setTextColor(R.id.tv_examine_state, Color.parseColor("#666666"));
                holder.setText(R.id.tv_examine_state, "审核失败");

                break;

        }
        RecyclerView view = holder.getView(R.id.rv_recycler);

        // A new nested adapter is built on every bind. Its strings come from the list entry at the
        // holder's adapter position.
        EntryAdapter adapter = new EntryAdapter(mActivity, mCodeBeanList.get(holder.getAdapterPosition()).getAttr());
        // Each bind also sets a fresh vertical layout manager on the nested list.
        view.setLayoutManager(new LinearLayoutManager(mActivity));
        view.setAdapter(adapter);
        holder.setText(R.id.tv_house_id, item.getRoom());
        holder.setText(R.id.tv_time, item.getTime());
        // The listener sits on the nested adapter, so navigation fires when one of the item
        // strings is tapped. The captured record's status picks the target screen.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                switch (item.getStatus()) {
                    case "1":
                        Intent intent = new Intent(mActivity, EntryExitActivity.class);
                        intent.putExtra("id", item.getId());
                        mActivity.startActivity(intent);
                        break;
                    case "2":
                        Intent intent1 = new Intent(mActivity, EntrySuccessActivity.class);
                        intent1.putExtra("id", item.getId());
                        mActivity.startActivity(intent1);
                        break;
                }
            }
        });
        // The delete request is sent as soon as the button is tapped, without a confirmation step.
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkHttpUtils
                        .post()
                        .url(UrlUtils.inOutDelete())
                        .addParams("id",item.getId())
                        .build()
                        .execute(new Callback<InvoiceAddBean>() {
                            @Override
                            public InvoiceAddBean parseNetworkResponse(Response response,int id) throws Exception {
                                // The whole body is read as a string and mapped onto
                                // InvoiceAddBean with Gson.
                                String string = response.body().string();
                                return new Gson().fromJson(string, InvoiceAddBean.class);
                            }

                            // Network failures leave the row in place and show the failure toast.
                            @Override
                            public void onError(Call call,Exception e,int id) {
                                ToastUtils.showToast("删除失败");
                            }

                            @Override
                            public void onResponse(InvoiceAddBean response,int id) {
                                // Success is judged by the status field in the body. Any other
                                // value shows the generic failure toast rather than a server
                                // message.
                                if (response.getStatus() == 200) {
                                    ToastUtils.showToast("删除成功");
                                    // The position is looked up from the item when the response
                                    // arrives, because rows may have shifted during the request.
                                    int pos = mCodeBeanList.indexOf(item);
                                    // indexOf returns -1 when the record is no longer in the list,
                                    // and then nothing is removed.
                                    if (pos >= 0) {
                                        removeItem(pos);
                                    }

                                } else {
                                    ToastUtils.showToast("删除失败");
                                }
                            }
                        });
            }
        });
    }
  
    @Override  
    protected int attachLayoutRes() {  
        return R.layout.item_entry_exit;  
    }  
}
