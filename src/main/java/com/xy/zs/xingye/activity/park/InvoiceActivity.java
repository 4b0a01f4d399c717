/*
 * Shows the signed-in user's invoice list and offers a way to add one. The list object
 * mCodeBeanList is handed to InvoiceAdapter in initView, and the code only changes it in place:
 * onResume empties it and posts a request carrying the user id, and a response with status 200
 * appends the returned entries. After each change the adapter is told to redraw. The back icon
 * closes the screen, and the add row opens DetailsInvoiceActivity.
 */
package com.xy.zs.xingye.activity.park;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.DetailsInvoiceActivity;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.InvoiceAdapter;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.InvoiceListBean;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.RecycleViewDivider;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InvoiceActivity extends BaseActivity2 {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;
    @BindView(R.id.rl_add)
    RelativeLayout mRlAdd;
    @BindView(R.id.rv_invoice)
    RecyclerView mRvInvoice;
    private InvoiceAdapter mInvoiceAdapter;
    /**
     * Created with the field and never reassigned, so the adapter and the network callback always
     * work on the same list object.
     */
    private List<InvoiceListBean.CodeBean> mCodeBeanList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_invoice;
    }

    @Override
    public void initView() {
        super.initView();
        mRvInvoice.setLayoutManager(new LinearLayoutManager(this));
        mRvInvoice.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, Utils.dip2px(this, 10), getResources().getColor(R.color.backcolor1)));
        mInvoiceAdapter = new InvoiceAdapter(this, mCodeBeanList);
        mRvInvoice.setAdapter(mInvoiceAdapter);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mIvBack.setVisibility(View.VISIBLE);
        mTvCenterTitle.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText("发票");
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the first display, so this is where the first load happens. The
        // list is cleared before each request because onResponse appends, and without the clear
        // every return to this screen would duplicate the entries.
        if (mCodeBeanList != null) {
            mCodeBeanList.clear();
            mInvoiceAdapter.notifyDataSetChanged();
        }
        initInvoice();
    }

    private void initInvoice() {
        OkHttpUtils.post().url(UrlUtils.invoiceList())
                .addParams("user_id", String.valueOf(UserManager.getUserId()))
                .build()
                .execute(new Callback<InvoiceListBean>() {
                    @Override
                    public InvoiceListBean parseNetworkResponse(Response response, int i) throws Exception {
                        // Reads the whole body as a string and maps it onto InvoiceListBean with
                        // Gson.
                        String string = response.body().string();
                        return new Gson().fromJson(string, InvoiceListBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(InvoiceListBean invoiceListBean, int i) {

                        // Any status other than 200 leaves the list empty, with no message.
                        if (invoiceListBean.getStatus() == 200) {
                            mCodeBeanList.addAll(invoiceListBean.getCode());
                            mInvoiceAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * One handler serves both bound views and dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_add:
                // Coming back from the add screen triggers onResume again, which reloads the list
                // so a newly added invoice appears.
                startActivity(DetailsInvoiceActivity.class);
                break;
        }
    }


}
