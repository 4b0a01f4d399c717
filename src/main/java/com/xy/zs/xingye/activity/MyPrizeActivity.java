/*
 * Shows the current user's prize records in a vertical list. initView sets the header and hands
 * the shared mCodeBeanList to MyPrizeAdapter. initData posts the user id to the award endpoint,
 * and Gson parses the reply into MyAwardBean. On status 200 the list is refilled in place and the
 * adapter is told to redraw. onError has an empty body, so a failed request leaves the current
 * list as it was.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.MyPrizeAdapter;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.MyAwardBean;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.LogUtil;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyPrizeActivity extends BaseActivity2 {
    @BindView(R.id.iv_back2)
    ImageView mIvBack2;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;
    @BindView(R.id.rv_recycler)
    RecyclerView mRvRecycler;
    /**
     * Owned by this activity and passed by reference to MyPrizeAdapter; it is only cleared and
     * refilled, never reassigned, so the adapter always reads the current contents.
     */
    private List<MyAwardBean.CodeBean> mCodeBeanList = new ArrayList<>();
    private MyPrizeAdapter mMyPrizeAdapter;

    @Override
    public void initView() {
        super.initView();
        mIvBack2.setVisibility(View.VISIBLE);
        mIvBack2.setImageResource(R.mipmap.up);
        mTvCenterTitle.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText("我的奖品");

        mRvRecycler.setLayoutManager(new LinearLayoutManager(this));
        mMyPrizeAdapter = new MyPrizeAdapter(this, mCodeBeanList);
        mRvRecycler.setAdapter(mMyPrizeAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        // The response callback writes into mCodeBeanList and calls mMyPrizeAdapter, so the
        // adapter created in initView must exist before any reply arrives.
        getWinningMessage();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_prize;
    }

    @Override
    public void setListener() {
    }

    /**
     * 中奖信息
     */
    private void getWinningMessage() {
        String url = UrlUtils.myAward();
        // Form POST with a single user_id parameter, whose value is turned into text with
        // String.valueOf.
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", String.valueOf(UserManager.getUserId()))
                .build()
                .execute(new Callback<MyAwardBean>() {
                    @Override
                    public MyAwardBean parseNetworkResponse(Response response, int id) throws Exception {
                        // An OkHttp body can be read only once, so it is kept as a string that
                        // serves both the log line and Gson.
                        String json = response.body().string();
                        LogUtil.d("中奖纪录", json);
                        return new Gson().fromJson(json, MyAwardBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(MyAwardBean response, int id) {
                        // Only status 200 replaces the entries; any other status keeps what is
                        // already shown.
                        if (response.getStatus() == 200) {
                            // Clearing before addAll makes each load replace the list instead of
                            // appending, so a second load of three prizes still shows three rows,
                            // not six.
                            if (mCodeBeanList.size() != 0) {
                                mCodeBeanList.clear();
                            }
                            mCodeBeanList.addAll(response.getCode());
                            // A full notify is used because the whole contents were swapped, not
                            // individual rows.
                            mMyPrizeAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The generated binding calls this from the back icon's debounced click listener.
     */
    @OnClick(R.id.iv_back2)
    public void onViewClicked() {
        finish();
    }
}
