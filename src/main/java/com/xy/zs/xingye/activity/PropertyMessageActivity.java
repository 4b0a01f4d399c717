/*
 * Displays a paged list of messages supplied by MessagePresenter, which reports back through the
 * MessageView callbacks implemented here. initView creates mList and the adapter. initData starts
 * the first load and hooks the adapter's load-more event to the presenter. loadData, loadMoreData
 * and loadNoData then fill or end the list. Tapping a row opens MessageDetailActivity with that
 * message's url.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.MessageListAdapter;
import com.xy.zs.xingye.bean.Message;
import com.xy.zs.xingye.persenter.MessagePresenter;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.MessageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PropertyMessageActivity extends BaseActivity2 implements MessageView {
	@BindView(R.id.recycler)
	public RecyclerView mRecycler;
	private List<Message> mList;
	private MessageListAdapter mAdapter;
	private MessagePresenter messagePresenter;

	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_property_message;
	}

	/**
	 * Uses mAdapter, so it needs initView to have run first.
	 */
	@Override
	public void setListener() {
		mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent(PropertyMessageActivity.this, MessageDetailActivity.class);
				String url = mList.get(position).url;
				// A row without a url shows an error toast and stays on this screen.
				if (TextUtils.isEmpty(url)) {
					showToast("数据错误");
				} else {
					intent.putExtra("url", url);
					startActivity(intent);
					Utils.openNewActivityAnim(PropertyMessageActivity.this, false);
				}
			}
		});
	}

	@Override
	public void initView() {
		super.initView();
		mList = new ArrayList<>();

		mRecycler.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new MessageListAdapter(this, mList);
		mRecycler.setAdapter(mAdapter);
	}

	@Override
	public void initData() {
		super.initData();
		messagePresenter = new MessagePresenter(this);
		messagePresenter.getData(false);
		mAdapter.setRequestDataListener(new OnRequestDataListener() {
			@Override
			public void onLoadMore() {
				messagePresenter.getMoreData();
			}
		});
	}

	@Override
	public void initTitle() {
		super.initTitle();
		iv_back.setImageResource(R.mipmap.up);
		iv_back.setVisibility(View.VISIBLE);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Utils.hiddenKeyBoard(PropertyMessageActivity.this);
				Utils.exitActivityAndBackAnim(PropertyMessageActivity.this, true);
			}
		});
		tv_center_title.setVisibility(View.VISIBLE);
		tv_center_title.setText("物业公告");
	}

	/**
	 * Reverses the page in place, then replaces mList with the presenter's list, so later clicks
	 * and load-more appends work on that list; for example a page [a, b, c] is shown as c, b, a.
	 */
	@Override
	public void loadData(List<Message> mList) {
		Collections.reverse(mList);
		this.mList.clear();
		this.mList = mList;
		mAdapter.updateItems(this.mList);
	}

	@Override
	public void loadMoreData(List<Message> beanList) {
		// Each page is reversed on its own and appended after earlier rows, so pages [a, b] then
		// [c, d] show as b, a, d, c.
		Collections.reverse(beanList);
		mList.addAll(beanList);
		mAdapter.loadComplete();
		mAdapter.addItems(beanList);
	}

	@Override
	public void loadNoData() {
		mAdapter.noMoreData();
		// The no-more-data footer is shown, then hidden again 500 ms later.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mAdapter.noMoreDataGone();
			}
		}, 500);
	}

	@Override
	public void showNoData() {
		if (mEmptyLayout != null) {
			mEmptyLayout.setEmptyStatus(3);
		}
	}

	@Override
	public void updateViews(boolean isRefreshing) {
		messagePresenter.getData(isRefreshing);
	}
}
