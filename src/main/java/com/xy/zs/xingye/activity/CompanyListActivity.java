/*
 * Shows a list of buildings fetched through BuildingPresenter and returns the one the user taps to
 * the calling activity as a result. initView builds an empty list and adapter, and initData shows
 * the loading panel and starts the fetch. onBuildingSuccess is called back through the
 * BuildingView interface and swaps in the fetched list. A tap puts that building under the "com"
 * extra with result code 1 and closes the screen with the back animation.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.BuildingListAdapter;
import com.xy.zs.xingye.bean.Building;
import com.xy.zs.xingye.bean.Identity;
import com.xy.zs.xingye.persenter.BuildingPresenter;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.BuildingView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyListActivity extends BaseActivity2 implements BuildingView {

    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    /**
     * Backing list shared by the adapter and the click handler; it is replaced wholesale on each
     * successful fetch.
     */
    private ArrayList<Building> mList;
    private BuildingListAdapter mAdapter;
    private Identity identity;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_real_name1;
    }

    @Override
    public void setListener() {
        // Uses mAdapter, which initView creates, so this must run after initView.
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent();
                // Reads from mList, so position indexes the most recently delivered list; the cast
                // throws if the tapped Building is not Serializable.
                intent.putExtra("com", (Serializable) mList.get(position));
                setResult(1, intent);
                Utils.exitActivityAndBackAnim(CompanyListActivity.this, true);

            }
        });
    }

    @Override
    public void initData() {
        // The panel is shown before the request starts; onBuildingSuccess is the only place in
        // this class that hides it.
        showLoadingPanel(false);
        super.initData();
        new BuildingPresenter(this,"1").buildingList();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
        mList = new ArrayList<>();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BuildingListAdapter(this,mList);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(CompanyListActivity.this);
                Utils.exitActivityAndBackAnim(CompanyListActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("工作单位");
    }

    @Override
    public void onBuildingSuccess(List<Building> buildingList) {
        hideLoadingPanel();
        // The cast assumes the presenter delivers an ArrayList; keeping the reference lets the
        // click handler look up the same objects the adapter shows.
        mList = (ArrayList<Building>) buildingList;
        mAdapter.updateItems(mList);
    }
}
