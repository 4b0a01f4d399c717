/*
 * Binds NewThroughArea rows for the pass-area list, where each row shows a name, an address and a
 * status label. The checkbox marks the row whose cert_id matches the "current_buildid" preference.
 * Tapping a status-3 row saves it as the current area and refreshes the list. When the host was
 * opened from certain screens, it also returns the id and position with result code 200 or 300 and
 * closes. The delete button asks for confirmation and sends cert_id to the delete endpoint. The
 * row is removed only when the body reports status 200.
 */
package com.xy.zs.xingye.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.InvoiceAddBean;
import com.xy.zs.xingye.bean.NewThroughArea;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.MyRecyclerViewItem;
import com.xy.zs.xingye.widegt.dialog.AppleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AreaListAdapter extends BaseQuickAdapter<NewThroughArea> {


    /**
     * Kept as an Activity rather than a Context because the click handler reads its launching
     * intent and calls setResult on it.
     */
    private Activity context;

    public AreaListAdapter(Activity context, List<NewThroughArea> mDatas) {
        super(context, mDatas);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final NewThroughArea item) {

        holder.setText(R.id.tv_name, item.true_name);
        holder.setText(R.id.tv_com, item.house_name + item.seat_name + item.address);

        final MyRecyclerViewItem myRecyclerViewItem = (MyRecyclerViewItem)holder.getView(R.id.recyclerview);
        // Called on every bind because row views are reused across items.
        myRecyclerViewItem.reset();

        // The stored id defaults to -1 when nothing has been saved. Example: if 12 is stored, only
        // the row with cert_id 12 is checked.
        if (item.cert_id == (int) SPUtils.get(context, "current_buildid", -1)) {
            holder.setChecked(R.id.cb_now, true);
        } else {
            holder.setChecked(R.id.cb_now, false);
        }
        // Statuses 1 and 2 both show the pending label in orange on a grey background, and status
        // 3 shows available on white. Other values fall through without setting the label.
        switch (item.status) {
            case 1:
            case 2:
                holder.setText(R.id.tv_2, "审核中");
                holder.setTextColor(R.id.tv_2, Color.parseColor("#f8b140"));
                holder.setBackgroundColor(R.id.recyclerview, Color.parseColor("#fafafa"));
                break;
            case 3:
                holder.setText(R.id.tv_2, "可用");
                holder.setTextColor(R.id.tv_2, Color.parseColor("#60aa2b"));
                holder.setBackgroundColor(R.id.recyclerview, Color.parseColor("#ffffff"));
                break;
        }

        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "activity" extra of the intent that started the host names the screen that
                // opened this list. It decides which result code is returned.
                String activity = context.getIntent().getStringExtra("activity");
                // && binds tighter than ||, so this reads as (non-null and VisitThroughActivity)
                // or (non-null and CodeActivity).
                if (activity != null && activity.equals("VisitThroughActivity") || activity != null && activity.equals("CodeActivity")) { //确保页面的正常跳转
                    // Only available rows can be selected, so taps on pending rows do nothing.
                    if (item.status == 3) {
                        Log.d("测试选择楼盘1", String.valueOf(item.cert_id));
                        SPUtils.put(context, "current_buildid", item.cert_id);

                        // convert reads the saved id, so rebinding every row moves the checkbox to
                        // the new selection.
                        notifyDataSetChanged();
                        Intent intent = new Intent();
                        intent.putExtra("id", item.cert_id);
                        int postion = holder.getPosition();
                        SPUtils.saveUser(context, item);
                        intent.putExtra("position", postion);
                        //用于标记从哪个页面返回来的
                        context.setResult(200, intent);
                        Utils.exitActivityAndBackAnim(context, true);
                    }
                } else if (activity != null && activity.equals("FaceRecognitionActivity")) { //确保页面的正常跳转
                    if (item.status == 3) {
                        Log.d("测试选择楼盘1", String.valueOf(item.cert_id));
                        SPUtils.put(context, "current_buildid", item.cert_id);

                        notifyDataSetChanged();
                        Intent intent = new Intent();
                        intent.putExtra("id", item.cert_id);
                        int postion = holder.getPosition();
                        SPUtils.saveUser(context, item);
                        intent.putExtra("position", postion);
                        //用于标记从哪个页面返回来的
                        context.setResult(300, intent);
                        Utils.exitActivityAndBackAnim(context, true);
                    }
                } else {
                    if (item.status == 3) {
                        Log.d("测试选择楼盘2", String.valueOf(item.cert_id));
                        SPUtils.put(context, "current_buildid", item.cert_id);

                        notifyDataSetChanged();
                    }
                }
            }

        });

        holder.setOnClickListener(R.id.ll_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the user confirms in this dialog.
                final AppleDialog appleDialog = new AppleDialog(context, R.style.Dialog, "删除通行区域？");
                appleDialog.show();
                appleDialog.setmListener(new AppleDialog.SureListener() {
                    @Override
                    public void onSure() {
                        appleDialog.dismiss();
                        OkHttpUtils
                                .get()
                                .url(UrlUtils.delPassArea())
                                .addParams("cert_id", String.valueOf(item.cert_id))
                                .build()
                                .execute(new Callback<InvoiceAddBean>() {

                                    @Override
                                    public InvoiceAddBean parseNetworkResponse(Response response, int id) throws Exception {
                                        // The whole body is read as a string and mapped onto
                                        // InvoiceAddBean with Gson.
                                        String string = response.body().string();
                                        return new Gson().fromJson(string, InvoiceAddBean.class);
                                    }

                                    // On failure a message is shown and the row stays.
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        ToastUtils.showToast("删除失败");
                                    }

                                    @Override
                                    public void onResponse(InvoiceAddBean response, int id) {
                                        // Success is judged by the status field in the body, not
                                        // by the HTTP code. On any other value, the server's
                                        // message is shown.
                                        if (response.getStatus() == 200) {
                                            ToastUtils.showToast("删除成功");

                                            myRecyclerViewItem.reset();

                                            // The position is looked up from the item when the
                                            // response arrives, since rows may have moved while
                                            // the request ran.
                                            int pos = mData.indexOf(item);
                                            // indexOf returns -1 when the item is no longer in the
                                            // list, and then nothing is removed.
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
            }
        });

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_area;
    }
}
