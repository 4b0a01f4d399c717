/*
 * Lets the user pick a seat of one building. The building is read from the starting intent and its
 * name becomes the title. A loading dialog stays up while SeatPresenter fetches that building's
 * seats by id, and the list is filled from the SeatView callback. A tap hands both the building
 * and the chosen seat back to the caller.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.SeatListAdapter;
import com.xy.zs.xingye.bean.BuildSeat;
import com.xy.zs.xingye.bean.Building;
import com.xy.zs.xingye.persenter.SeatPresenter;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.SeatView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择楼座: the seats of the building in the "build" extra. Picking one returns result 200 with
 * the "build" and "seat" extras to the screen that asked (through BuildingsActivity).
 */
public class SeatsActivity extends BaseActivity2 implements SeatView {
    private RecyclerView mRecycler;
    private SeatListAdapter mAdapter;
    private List<BuildSeat> mList = new ArrayList<>();
    private Building mBuilding;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_real_name1;
    }

    @Override
    public void getIntentData() {
        // BaseActivity2 runs this before initView and initData, so initTitle and the seat request
        // can use mBuilding; the "build" extra must be present, or reading housename and id
        // throws.
        mBuilding = (Building) getIntent().getSerializableExtra("build");
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.exitActivityAndBackAnim(SeatsActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText(mBuilding.housename);
    }

    @Override
    public void initView() {
        // The base initView runs initTitle, so the title is set before the list is built.
        super.initView();
        mRecycler = (RecyclerView) findViewById(R.id.recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SeatListAdapter(this, mList);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        showLoadingPanel(false);
        // Keyed by the building's id; the seats come back through onSeatSuccess.
        new SeatPresenter(this, mBuilding.id).buildingList();
    }

    @Override
    public void setListener() {
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("build", mBuilding);
                intent.putExtra("seat", mList.get(position));
                // The result code is 200, not RESULT_OK, so the caller has to check for 200.
                setResult(200, intent);
                Utils.exitActivityAndBackAnim(SeatsActivity.this, true);
            }
        });
    }

    @Override
    public void onSeatSuccess(List<BuildSeat> list) {
        // Closes the dialog opened in initData before the rows are filled.
        hideLoadingPanel();
        mAdapter.updateItems(list);
    }
}
