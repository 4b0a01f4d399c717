/*
 * Lists invoice entries and lets each row be deleted, edited or sorted. convert fills a row and
 * attaches three click handlers. Delete posts the item's id and removes the item locally on status
 * 200. Edit opens DetailsInvoiceActivity with the item's fields as extras. The sort area posts the
 * item's id together with the first row's id and, on success, reloads the whole list through
 * initInvoice. The delete and reload paths both change mCodeBeanList in place and then call
 * notifyDataSetChanged.
 */
package com.xy.zs.xingye.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.DetailsInvoiceActivity;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.InvoiceAddBean;
import com.xy.zs.xingye.bean.InvoiceListBean;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InvoiceAdapter extends BaseQuickAdapter<InvoiceListBean.CodeBean> {

    /**
     * This is the same list reference that was passed to the constructor; delete and reload modify
     * it in place.
     */
    private List<InvoiceListBean.CodeBean> mCodeBeanList;
    private Activity mActivity;

    public InvoiceAdapter(Activity activity, List<InvoiceListBean.CodeBean> data) {
        super(activity, data);
        mCodeBeanList = data;
        mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final InvoiceListBean.CodeBean item) {
        holder.setText(R.id.tv_name, item.getTitle());
        // The first row gets the green checkmark and every other row the gray circle. After a sort
        // reload, whichever item the server returns first carries the mark.
        if (holder.getAdapterPosition() == 0) {
            holder.setImageResource(R.id.iv_gray_circle, R.mipmap.green_checkmark);
        } else {
            holder.setImageResource(R.id.iv_gray_circle, R.mipmap.gray_circle);
        }
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is captured when the row is bound, so the request targets that invoice
                // even if positions shift afterwards.
                OkHttpUtils.post().url(UrlUtils.deleteInvoice())
                        .addParams("id", item.getId())
                        .build()
                        .execute(new Callback<InvoiceAddBean>() {
                            @Override
                            public InvoiceAddBean parseNetworkResponse(Response response, int id) throws Exception {
                                // The body is read as a string and parsed with Gson into
                                // InvoiceAddBean, whose status and message drive onResponse.
                                String decrypt = response.body().string();
                                Gson gson = new Gson();
                                return gson.fromJson(decrypt, InvoiceAddBean.class);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtils.showToast("删除失败");
                            }

                            @Override
                            public void onResponse(InvoiceAddBean response, int id) {
                                // Only status 200 changes the list; any other status is ignored
                                // with no message. Request failures show the delete-failed toast
                                // instead.
                                switch (response.getStatus()) {
                                    case 200:
                                        ToastUtils.showToast(response.getMessage());
                                        // The item is removed by object, so removal still works if
                                        // the row's position has changed since binding.
                                        mCodeBeanList.remove(item);
                                        InvoiceAdapter.this.notifyDataSetChanged();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
            }
        });
        holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, DetailsInvoiceActivity.class);
                intent.putExtra("from", "edit");
                intent.putExtra("status", item.getStatus());
                intent.putExtra("id", item.getId());
                // The status decides which extras are sent. "2" adds title, number, tell, address,
                // bank, account_nub and type; "1" adds only title and mobile; any other value
                // sends just from, status and id.
                switch (item.getStatus()) {
                    case "2":
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("number", item.getNumber());
                        intent.putExtra("tell", item.getTell());
                        intent.putExtra("address", item.getAddress());
                        intent.putExtra("bank", item.getBank());
                        intent.putExtra("account_nub", item.getAccount_nub());
                        intent.putExtra("type", item.getType());
                        break;
                    case "1":
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("mobile", item.getMobile());
                        break;
                    default:
                        break;
                }
                mActivity.startActivity(intent);
            }
        });
        holder.setOnClickListener(R.id.rl_invoice_Sort, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ids is the id of whichever item is first at the moment of the tap, so tapping
                // the first row sends the same id twice.
                OkHttpUtils.post().url(UrlUtils.invoiceSort())
                        .addParams("id", item.getId())
                        .addParams("ids", mCodeBeanList.get(0).getId())
                        .build()
                        .execute(new Callback<InvoiceAddBean>() {
                            @Override
                            public InvoiceAddBean parseNetworkResponse(Response response, int id) throws Exception {
                                String decrypt = response.body().string();
                                Gson gson = new Gson();
                                return gson.fromJson(decrypt, InvoiceAddBean.class);
                            }

                            // A failed sort request leaves the list unchanged and shows nothing.
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(InvoiceAddBean response, int id) {
                                switch (response.getStatus()) {
                                    case 200:
                                        // The list is not reordered locally; it is fetched again,
                                        // so both the order and the checkmark follow what the
                                        // server returns.
                                        initInvoice();
                                        ToastUtils.showToast(response.getMessage());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
            }
        });
    }

    /**
     * Posts the user id from UserManager to the invoice list endpoint. On status 200 it replaces
     * the contents of mCodeBeanList with the returned codes and refreshes; other statuses and
     * errors leave the list as it was.
     */
    private void initInvoice() {
        OkHttpUtils.post().url(UrlUtils.invoiceList())
                .addParams("user_id", String.valueOf(UserManager.getUserId()))
                .build()
                .execute(new Callback<InvoiceListBean>() {
                    @Override
                    public InvoiceListBean parseNetworkResponse(Response response, int id) throws Exception {
                        String decrypt = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(decrypt, InvoiceListBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(InvoiceListBean response, int id) {
                        switch (response.getStatus()) {
                            case 200:
                                if (mCodeBeanList != null) {
                                    mCodeBeanList.clear();
                                }
                                mCodeBeanList.addAll(response.getCode());
                                notifyDataSetChanged();
                                break;
                        }
                    }
                });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_invoice;
    }
}
