/*
 * Shows a list of buildings loaded by a BuildingPresenter, created with "1", and returns the
 * chosen one. The "from" extra decides what a tap does. From MainFragment or RepairActivity, the
 * tap sets result 200 with the building and closes. Otherwise it opens SeatsActivity for that
 * building and waits. When SeatsActivity comes back with 200, its data is passed back unchanged
 * and this screen finishes too.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.BuildingListAdapter;
import com.xy.zs.xingye.bean.Building;
import com.xy.zs.xingye.persenter.BuildingPresenter;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.BuildingView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 所有小区列表
 */
public class BuildingsActivity extends BaseActivity2 implements BuildingView {

    @BindView(R.id.recycler)
    public RecyclerView mRecycler;

    private BuildingListAdapter mAdapter;
    private ArrayList<Building> mList;
    /**
     * Caller tag from the "from" extra. If the extra is absent it becomes null, which
     * TextUtils.equals matches to neither name, so the default branch opens SeatsActivity.
     */
    private String activity = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        activity = getIntent().getStringExtra("from");
    }

    @Override
    public void initData() {
        // The loading panel shown here is hidden again in onBuildingSuccess.
        showLoadingPanel(false);
        super.initData();
        BuildingPresenter mPresenter = new BuildingPresenter(this, "1");
        mPresenter.buildingList();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
        // The adapter starts on an empty list and is filled later through updateItems.
        mList = new ArrayList<>();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BuildingListAdapter(this, mList);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Utils.hiddenKeyBoard(BuildingsActivity.this);
                Utils.exitActivityAndBackAnim(BuildingsActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("选择地址");
    }

    @Override
    public void setListener() {
        //列表item的点击事件
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            public void onItemClick(View view, int position) {
                if (TextUtils.equals(activity, "MainFragment")) {//返回首页
                    // This intent names SeatsActivity but is only used as result data, so nothing
                    // is started in this branch.
                    Intent intent = new Intent(BuildingsActivity.this, SeatsActivity.class);
                    intent.putExtra("build", (Serializable) mList.get(position));
                    // 200 is the same code that onActivityResult in this class treats as a
                    // finished choice.
                    setResult(200, intent);
                    Utils.exitActivityAndBackAnim(BuildingsActivity.this, true);
                } else if (TextUtils.equals(activity, "RepairActivity")) {
                    Intent intent = new Intent();
                    intent.putExtra("build", (Serializable) mList.get(position));
                    setResult(200, intent);
                    Utils.exitActivityAndBackAnim(BuildingsActivity.this, true);
                } else {
                    Intent intent = new Intent(BuildingsActivity.this, SeatsActivity.class);
                    intent.putExtra("build", (Serializable) mList.get(position));
                    // Request code 0 is never checked, because onActivityResult reacts to
                    // resultCode 200 only.
                    startActivityForResult(intent, 0);
                    Utils.openNewActivityAnim(BuildingsActivity.this, false);
                }
            }
        });
    }

    @Override
    public void onBuildingSuccess(List<Building> list) {
        hideLoadingPanel();
        // mList is replaced so that item clicks index the same list the adapter shows. The cast
        // requires the presenter to pass an ArrayList instance.
        mList = (ArrayList<Building>) list;
        mAdapter.updateItems(mList);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_real_name1;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves this list open for another choice.
        if (resultCode == 200) {
            this.setResult(200, data);
            this.finish();
        }
    }
}
