/*
 * Lists houses that offer 3D viewing and lets the user filter them by name. initData posts to the
 * showThreeList endpoint with no parameters, and search posts to the same endpoint with a
 * house_name. Both replace the contents of mCodeBeanList and notify the adapter, which was built
 * with that list. Tapping a row opens O2OActivity with a viewing page URL built from that row's
 * house_id.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.ThreeHouseAdapter;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.ThreeHouseBean;
import com.xy.zs.xingye.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 3D看房
 */
public class ThreeHouseActivity extends BaseActivity2 {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rv_three_house)
    RecyclerView mRvThreeHouse;

    /**
     * Passed to the adapter when it is built, and only ever changed in place with clear and
     * addAll, each followed by notifyDataSetChanged.
     */
    private List<ThreeHouseBean.CodeBean> mCodeBeanList = new ArrayList<>();
    private ThreeHouseAdapter mThreeHouseAdapter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_three_house;
    }

    @Override
    public void initView() {
        super.initView();
        mRvThreeHouse.setLayoutManager(new LinearLayoutManager(this));
        mRvThreeHouse.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mThreeHouseAdapter = new ThreeHouseAdapter(this, mCodeBeanList);
        mRvThreeHouse.setAdapter(mThreeHouseAdapter);
        // Row position i indexes mCodeBeanList; that row's house_id becomes the id query parameter
        // of the URL passed in the "url" extra.
        mThreeHouseAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(ThreeHouseActivity.this, O2OActivity.class);
                Log.d("3D看房", "http://203.0.113.10/" + "API/h5/d-fang?id=" + mCodeBeanList.get(i).getHouse_id());
                intent.putExtra("url", "http://203.0.113.10/" + "API/h5/d-fang?id=" + mCodeBeanList.get(i).getHouse_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        super.initData();

        // Without a filter parameter, the whole list is requested; a failure only shows a toast
        // and leaves the current rows in place.
        OkHttpUtils.post().url(UrlUtils.showThreeList())
                .build()
                .execute(new Callback<ThreeHouseBean>() {
                    @Override
                    public ThreeHouseBean parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, ThreeHouseBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("加载失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(ThreeHouseBean response, int id) {
                        // A status other than 200 is ignored without a message, so whatever the
                        // list showed before stays.
                        if (response.getStatus() == 200) {
                            if (mCodeBeanList != null) {
                                mCodeBeanList.clear();
                            }

                            // Clearing first makes each response replace the list: 5 results
                            // followed by 3 leaves 3 rows.
                            mCodeBeanList.addAll(response.getCode());
                            mThreeHouseAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * Clicks on both the back icon and the search label land here, and the view id decides between
     * finish and search.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    /**
     * 搜索
     */
    private void search() {
        // Trimmed so input made only of spaces counts as empty and is turned away with a toast
        // before any request is sent.
        String searchKey = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showToast("请输入搜索内容");
            return;
        }
        // Same endpoint as initData, with house_name added as the filter.
        OkHttpUtils.post().url(UrlUtils.showThreeList())
                .addParams("house_name", searchKey)
                .build()
                .execute(new Callback<ThreeHouseBean>() {
                    @Override
                    public ThreeHouseBean parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, ThreeHouseBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed search empties the list, so results from the previous query are
                        // not left on screen.
                        mCodeBeanList.clear();
                        mThreeHouseAdapter.notifyDataSetChanged();
                        ToastUtils.showToast("搜索失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(ThreeHouseBean response, int id) {
                        if (response.getStatus() == 200) {
                            if (mCodeBeanList != null) {
                                mCodeBeanList.clear();
                            }

                            mCodeBeanList.addAll(response.getCode());
                            mThreeHouseAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
