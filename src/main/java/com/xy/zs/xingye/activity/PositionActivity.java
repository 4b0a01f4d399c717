/*
 * Shows a picker list of either posts or positions, chosen by the integer "type" extra, and
 * returns the tapped item to the caller as a Serializable extra. initTitle reads the type and sets
 * the title. initData builds the matching adapter over an empty list and starts a
 * PositionPresenter, and onSuccess swaps the fetched list in. setListener attaches the click
 * handler to whichever adapter was built, so it needs initData to have run, and both need
 * initTitle to have set type first. A type of 1 selects posts; any other value, including the -1
 * default when the extra is absent, selects positions.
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
import com.xy.zs.xingye.adapter.JobListAdapter;
import com.xy.zs.xingye.adapter.PostListAdapter;
import com.xy.zs.xingye.bean.PositionResult;
import com.xy.zs.xingye.persenter.PositionPresenter;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.PositionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PositionActivity extends BaseActivity2 implements PositionView {
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    /**
     * Both lists start empty so the adapter has something to show before the presenter answers;
     * onSuccess replaces the reference rather than filling this list.
     */
    private List<PositionResult.Post> postList = new ArrayList<>();
    private List<PositionResult.Position> positionList = new ArrayList<>();
    private PostListAdapter postListAdapter;
    private JobListAdapter jobListAdapter;

    /**
     * 1 means posts and any other value means positions; it stays 0 until initTitle reads the
     * intent.
     */
    private int type;
    @Override
    public void setListener() {
        // Only the adapter built in initData for the same type exists, so this branch must agree
        // with the one there or the listener call dereferences null.
        if (type==1){
            postListAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    //岗位
                    Intent intent = new Intent();
                    // The tapped row position indexes postList as it stands at click time, which
                    // is the list onSuccess last handed to the adapter.
                    PositionResult.Post post = postList.get(position);
                    intent.putExtra("post",(Serializable) post);
                    // Result code 0 with key "post" marks a post choice; the other branch answers
                    // with result code 1 and key "position".
                    setResult(0,intent);
                    Utils.exitActivityAndBackAnim(PositionActivity.this,true);
                }
            });
        }else {
            jobListAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    Intent intent = new Intent();
                    PositionResult.Position position1 = positionList.get(position);
                    intent.putExtra("position",(Serializable) position1);
                    setResult(1,intent);
                    Utils.exitActivityAndBackAnim(PositionActivity.this,true);
                }
            });

        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_position;
    }

    @Override
    public void initData() {
        super.initData();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        if (type==1){
             postListAdapter = new PostListAdapter(this, postList);
            mRecycler.setAdapter(postListAdapter);
        }else {
             jobListAdapter = new JobListAdapter(this, positionList);
            mRecycler.setAdapter(jobListAdapter);
        }

        // The presenter is given this activity as its PositionView, and onSuccess fills the list
        // when data arrives; until then the list stays empty.
        PositionPresenter presenter = new PositionPresenter(this);
        presenter.getData();
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(PositionActivity.this);
                Utils.exitActivityAndBackAnim(PositionActivity.this,true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        // type is read here, so setListener, initData and onSuccess only branch correctly if they
        // run after initTitle.
        type = getIntent().getIntExtra("type", -1);
        if (type==1){
            tv_center_title.setText("选择岗位");
        }else {
            tv_center_title.setText("选择职位");

        }
    }

    @Override
    public void onSuccess(PositionResult result) {
        if (type==1){
            // Only the list that matches type is replaced, and the other one stays empty.
            postList = result.post;
            postListAdapter.updateItems(postList);
        }else {
            positionList = result.position;
            jobListAdapter.updateItems(positionList);
        }


    }
}
