package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.NewsListAdapter2;
import com.xy.zs.xingye.bean.News;
import com.xy.zs.xingye.bean.NewsMultiItem;
import com.xy.zs.xingye.helper.SwipeRefreshHelper;
import com.xy.zs.xingye.persenter.MainGetNewsPresenter;
import com.xy.zs.xingye.utils.DataUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.MainGetNewsView;
import com.xy.zs.xingye.widegt.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a paged news list with pull-to-refresh and opens an article when a row is tapped.
 * MainGetNewsPresenter fetches the news and reports back through the MainGetNewsView methods.
 * loadData replaces the list on the first load or a refresh, loadMoreData appends a page when the
 * adapter asks for more, and loadNoData stops paging. finishRefresh and hideLoading reset the
 * spinner and the empty layout. mList is kept in step with the adapter so that a tap position can
 * be turned into an article id.
 */
public class MoreNewsActivity extends BaseActivity2 implements MainGetNewsView {
    @BindView(R.id.rv_news_list)
    RecyclerView rv_news_list;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    /**
     * Looked up by id in initView rather than bound, so it is null if the layout lacks it;
     * hideLoading checks for that.
     */
    public EmptyLayout mEmptyLayout;
    private NewsListAdapter2 rv_news_adapter;
    /**
     * Mirror of the adapter's items; click positions index into it, so each adapter update below
     * also updates this list.
     */
    List<NewsMultiItem> mList = new ArrayList<>();
    private MainGetNewsPresenter mainGetNewsPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_news_list;
    }

    @Override
    public void setListener() {
        rv_news_adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MoreNewsActivity.this, NewsDetailActivity.class);
                // The article id goes to NewsDetailActivity under the extra key "new".
                intent.putExtra("new", mList.get(position).news.articleId);
                startActivity(intent);
                Utils.openNewActivityAnim(MoreNewsActivity.this, false);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mainGetNewsPresenter=new MainGetNewsPresenter(this,"0",1);
        // false marks the first load as not a refresh; a pull-to-refresh goes through updateViews
        // with true.
        mainGetNewsPresenter.getData(false);
    }

    @Override
    public void initView() {
        super.initView();
        mEmptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        rv_news_list.setLayoutManager(new LinearLayoutManager(this));
        rv_news_adapter = new NewsListAdapter2(this, mList);
        rv_news_list.setAdapter(rv_news_adapter);
        initSwipeRefresh();

        // The adapter calls this to ask for the next page; the result arrives in loadMoreData, or
        // in loadNoData when nothing is left.
        rv_news_adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                mainGetNewsPresenter.getMoreData();
            }
        });
    }

    @Override
    public void initTitle() {
        ImageView ivBack = (ImageView)findViewById(R.id.iv_back);
        ivBack.setImageResource(R.mipmap.up);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Utils.exitActivityAndBackAnim(MoreNewsActivity.this, true);
            }
        });
        TextView tvCenterTitle = (TextView) findViewById(R.id.tv_center_title);
        tvCenterTitle.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("新闻资讯");
    }

    @Override
    public void initSwipeRefresh() {
        if (mSwipeRefresh != null) {
            SwipeRefreshHelper.init(mSwipeRefresh, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    updateViews(true);
                }
            });
        }
    }
    @Override
    public void updateViews(boolean isRefresh) {
        mainGetNewsPresenter.getData(isRefresh);
    }

    @Override
    public void loadData(List<News> data) {
        // mList is replaced by the new list from changeNews rather than refilled, and updateItems
        // gives the adapter that same list.
        mList.clear();
        mList = DataUtils.changeNews(data);
        rv_news_adapter.updateItems(mList);
    }

    @Override
    public void loadMoreData(List<News> data) {
        // changeNews runs twice so mList and the adapter each get their own converted copy of the
        // page, appended in the same order to keep positions aligned.
        mList.addAll(DataUtils.changeNews(data));
        // Ends the adapter's load-more state before the new items are added.
        rv_news_adapter.loadComplete();
        rv_news_adapter.addItems(DataUtils.changeNews(data));
    }

    @Override
    public void loadNoData() {
        rv_news_adapter.noMoreData();
    }

    @Override
    public void loadError(String message) {
        showToast(message);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mEmptyLayout != null) {
            mEmptyLayout.hide();
        }
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        if (mSwipeRefresh != null) {
            // Re-enables pull-to-refresh and stops the spinner once a load has finished.
            SwipeRefreshHelper.enableRefresh(mSwipeRefresh, true);
            SwipeRefreshHelper.controlRefresh(mSwipeRefresh, false);
        }
    }
}
