/*
 * Shows a list of projects fetched from the server and returns the one the user taps to the
 * calling activity. initView builds the adapter over mCodeBeanList. initData posts one request,
 * and a successful response is appended to that same list before the adapter is told to redraw.
 * Tapping a row sets result code 1 with the row's id and housename as the "id" and "name" extras,
 * then closes; the back icon closes without setting a result.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.ProjectSelectionAdapter;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.ProjectSelectionBean;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ProjectSelectionActivity extends BaseActivity2 {
    @BindView(R.id.iv_back2)
    ImageView mIvBack2;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Backing list shared by reference with the adapter, so filling it and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<ProjectSelectionBean.CodeBean> mCodeBeanList = new ArrayList<>();
    private ProjectSelectionAdapter mProjectSelectionAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_real_name1;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        super.initView();
        mTvCenterTitle.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText("选择案场");
        mIvBack2.setVisibility(View.VISIBLE);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mProjectSelectionAdapter = new ProjectSelectionAdapter(this, mCodeBeanList);
        mRecycler.setAdapter(mProjectSelectionAdapter);
        mProjectSelectionAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // position indexes mCodeBeanList directly, which holds because the adapter was
                // built on this same list.
                intent.putExtra("id", mCodeBeanList.get(position).getId());
                intent.putExtra("name", mCodeBeanList.get(position).getHousename());
                setResult(1, intent);
                finish();
                Utils.exitActivityAndBackAnim(ProjectSelectionActivity.this, false);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // No parameters are posted; the whole list comes in one response, and nothing here reloads
        // it later.
        OkHttpUtils.post().url(UrlUtils.wenhaoHouse()).build().execute(new Callback<ProjectSelectionBean>() {

            @Override
            public ProjectSelectionBean parseNetworkResponse(Response response, int id) throws Exception {
                String json = response.body().string();
                Gson gson = new Gson();
                return gson.fromJson(json, ProjectSelectionBean.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(ProjectSelectionBean response, int id) {
                // Rows are only added when the body's status is 200; any other status, or a failed
                // request, leaves the list unchanged.
                if (response.getStatus() == 200) {
                    mCodeBeanList.addAll(response.getCode());
                    mProjectSelectionAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Closes without setResult, so the caller receives no id or name.
     */
    @OnClick(R.id.iv_back2)
    public void onViewClicked() {
        finish();
        Utils.exitActivityAndBackAnim(ProjectSelectionActivity.this, false);
    }
}
