/*
 * Shows the details of one entry/exit record whose id comes from the launching Intent's "id"
 * extra. initView attaches EntryAddAdapter over mStringList; initData posts the id, parses the
 * reply with Gson and, on status 200, fills the contact, number, phone, time and address views and
 * appends the record's attr strings to the list. A failed request logs the exception and shows a
 * retry toast.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.EntryAddAdapter;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.EntryExitDelBean;
import com.xy.zs.xingye.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 出入成功
 */
public class EntrySuccessActivity extends BaseActivity2 {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_contacts)
    TextView mTvContacts;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_date_moving_out)
    TextView mTvDateMovingOut;
    @BindView(R.id.rv_recycler)
    RecyclerView mRvRecycler;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    /**
     * Strings from the record's attr field, shared with mEntryAddAdapter; items are only ever
     * appended, never cleared.
     */
    private List<String> mStringList = new ArrayList<>();
    private EntryAddAdapter mEntryAddAdapter;

    @Override
    public void initView() {
        super.initView();

        mRvRecycler.setLayoutManager(new LinearLayoutManager(this));

        mEntryAddAdapter = new EntryAddAdapter(this, mStringList);
        mRvRecycler.setAdapter(mEntryAddAdapter);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        super.initData();

        // The id extra is sent unchanged as the "id" parameter; the reply body is logged before
        // Gson parses it.
        OkHttpUtils.post().url(UrlUtils.inOutDet())
                .addParams("id", getIntent().getStringExtra("id"))
                .build()
                .execute(new Callback<EntryExitDelBean>() {
                    @Override
                    public EntryExitDelBean parseNetworkResponse(Response response, int id) throws Exception {

                        String string = response.body().string();
                        LogUtil.d("出入办理详情", string);
                        return new Gson().fromJson(string, EntryExitDelBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d("出入办理详情", String.valueOf(e));
                        showToast("加载失败,请稍后重试");
                    }

                    @Override
                    public void onResponse(EntryExitDelBean response, int id) {
                        int status = response.getStatus();
                        
                        // Any other status leaves the views unfilled and shows no message, unlike
                        // onError, which toasts.
                        if (status == 200) {
                            mTvContacts.setText(response.getCode().getUsername());
                            mTvNumber.setText(response.getCode().getCard());
                            mTvContact.setText(response.getCode().getMobile());
                            mTvDateMovingOut.setText(response.getCode().getTime());
                            // House name, seat name and room are joined with no separator, e.g.
                            // "A", "B" and "101" give "AB101".
                            mTvAddress.setText(response.getCode().getHousename()
                                    .concat(response.getCode().getSeatname().concat(response.getCode().getRoom())));
                            
                            // Appended rather than replaced, so each initData call adds one
                            // reply's strings; the adapter is then given the same list.
                            mStringList.addAll(response.getCode().getAttr());
                            
                            mEntryAddAdapter.updateItems(mStringList);

                        }
                        
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_entry_success;
    }
}
