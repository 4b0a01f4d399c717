/*
 * Shows notifications as MyRecyclerViewItem rows with delete and read buttons, and opens a message
 * detail page when the content is tapped. convert sets up the row from the item's status, then
 * attaches three click handlers; each posts to the server and, on a reply status of 200, updates
 * this row. Read state is tracked by status: "1" shows the red dot and the read button, and "2"
 * hides both. The adapter is built without data, and its items live in the base adapter's mData.
 */
package com.xy.zs.xingye.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.O2OActivity;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.BaseBean;
import com.xy.zs.xingye.bean.SystemNotificationListBean;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.view.MyRecyclerViewItem;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class SystemNotificationAdapter extends BaseQuickAdapter<SystemNotificationListBean.CodeBean> {
    private Activity mActivity;

    /**
     * Keeps the activity so that the content click can start O2OActivity from it.
     */
    public SystemNotificationAdapter(Activity context) {
        super(context);
        mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemNotificationListBean.CodeBean item) {
        // On every bind the button width is set to 100 and reset() is called, before the status
        // check below may lower the width to 80 for read items.
        MyRecyclerViewItem myRecyclerViewItem = holder.getView(R.id.recyclerview);
        myRecyclerViewItem.setButtonWidth(100);
        myRecyclerViewItem.reset();
        holder.setText(R.id.tv_state, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getCreateTime());

        // getStatus must not be null, since switching on a null String throws
        // NullPointerException. Statuses other than "1" and "2" leave the width at 100 and leave
        // the dot and read button as an earlier bind set them.
        switch (item.getStatus()) {
            case "1":
                holder.setVisible(R.id.iv_red_ellipse, true);
                holder.setVisible(R.id.tv_read, true);
                break;
            case "2":
                holder.setVisible(R.id.iv_red_ellipse, false);
                holder.setVisible(R.id.tv_read, false);
                myRecyclerViewItem.setButtonWidth(80);
                break;
        }

        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes on the server. The row is removed only when the reply status is 200, at
                // the item's position when the reply arrives.
                // A network error shows 删除失败.
                OkHttpUtils.post().url(UrlUtils.proerynoticeDel()).addParams("pNoticeId", item.getPNoticeId()).build().execute(new Callback<BaseBean>() {
                    @Override
                    public BaseBean parseNetworkResponse(Response response, int id) throws Exception {
                        // The reply body is read once and mapped to BaseBean with Gson; only its
                        // status and message are used below.
                        String string = response.body().string();
                        return new Gson().fromJson(string, BaseBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("删除失败");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getStatus() == 200) {
                            ToastUtils.showToast("删除成功");
                            myRecyclerViewItem.reset();
                            // The position is looked up again when the reply arrives rather than
                            // captured at bind time, because other removals may have moved the
                            // item; -1 means it is no longer in the list.
                            int pos = mData.indexOf(item);
                            if (pos >= 0) {
                                removeItem(pos);
                            }
                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }
                });
            }
        });
        holder.setOnClickListener(R.id.tv_read, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the notice id under the key "id", whereas the delete request sends it as
                // "pNoticeId".
                OkHttpUtils.post().url(UrlUtils.proerynoticeRead()).addParams("id", item.getPNoticeId()).build().execute(new Callback<BaseBean>() {
                    @Override
                    public BaseBean parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, BaseBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // On success the dot is hidden here and the item's status is set to
                        // "2".
                        if (response.getStatus() == 200) {
                            item.setStatus("2");
                            myRecyclerViewItem.reset();
                            // Only the dot is hidden here. The read button stays until the row is
                            // bound again, when status "2" hides it and sets the width to 80.
                            holder.setVisible(R.id.iv_red_ellipse, false);
                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }
                });
            }
        });

        holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail page is started first and the read request is posted afterwards, so
                // opening the page does not wait on the server. The URL is a fixed host prefix
                // plus the message-detail route, with the notice id appended.
                Intent intent = new Intent(mActivity, O2OActivity.class);
                intent.putExtra("url", "http://203.0.113.10/" + "index.php?r=API/h5/message-detail&pNoticeId=" +
                        String.valueOf(item.getPNoticeId()));
                mActivity.startActivity(intent);

                OkHttpUtils.post().url(UrlUtils.proerynoticeRead()).addParams("id", item.getPNoticeId()).build().execute(new Callback<BaseBean>() {
                    @Override
                    public BaseBean parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, BaseBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // On success only this row's dot is hidden; the item's status is not
                        // changed here.
                        if (response.getStatus() == 200) {
                            myRecyclerViewItem.reset();
                            holder.setVisible(R.id.iv_red_ellipse, false);
                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_system_notification;
    }
}
