// Stand-in for the dl7 recycler library (com.dl7.recycler): a working replacement written from this app's callers.
package com.dl7.recycler.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T. Each row is the layout from attachLayoutRes, filled by
 * convert. Rows are laid out as: header views, then the data rows (or the empty view while there is
 * no data), then, when a request data listener is set and there is data, a load-more footer.
 * Binding that footer (the list has been scrolled to its end) asks the listener for the next page;
 * loadComplete, noMoreData and noMoreDataGone report how that request ended.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_FOOTER = -1001;
    private static final int TYPE_EMPTY = -1002;
    /** Header i has the view type TYPE_HEADER_BASE - i. */
    private static final int TYPE_HEADER_BASE = -2000;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_NO_MORE = 2;

    protected Context mContext;
    protected List<T> mData;
    /**
     * Set while the list still waits for a full (first) load; the callers clear it once their list
     * has been handed over with updateItems, and skip load-more requests while it is set.
     */
    public boolean isRefresh = true;

    private final List<View> mHeaderViews = new ArrayList<>();
    private View mEmptyView;
    private OnRecyclerViewItemClickListener mItemClickListener;
    private OnRequestDataListener mRequestDataListener;
    private int mLoadState = LOAD_IDLE;
    private boolean mFooterGone;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    /**
     * The adapter keeps the given list itself, so a caller that changes that list and then calls
     * notifyDataSetChanged shows the change.
     */
    public BaseQuickAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    protected abstract void convert(BaseViewHolder holder, T item);

    protected abstract int attachLayoutRes();

    /**
     * The layout of data rows of the given view type.
     */
    protected int getItemLayoutRes(int viewType) {
        return attachLayoutRes();
    }

    /**
     * The view type of the data row at the given index of the data list.
     */
    protected int getDataViewType(int dataPosition) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + bodyCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return TYPE_HEADER_BASE - position;
        }
        int dataPosition = position - mHeaderViews.size();
        if (mData.isEmpty()) {
            return TYPE_EMPTY;
        }
        if (dataPosition < mData.size()) {
            return getDataViewType(dataPosition);
        }
        return TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new BaseViewHolder(createFooterView());
        }
        if (viewType == TYPE_EMPTY) {
            if (mEmptyView.getLayoutParams() == null) {
                mEmptyView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return new BaseViewHolder(mEmptyView);
        }
        if (viewType <= TYPE_HEADER_BASE) {
            View header = mHeaderViews.get(TYPE_HEADER_BASE - viewType);
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder(header);
        }
        View itemView = LayoutInflater.from(mContext).inflate(getItemLayoutRes(viewType), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_FOOTER) {
            bindFooter(holder);
        } else if (viewType != TYPE_EMPTY && viewType > TYPE_HEADER_BASE) {
            convert(holder, mData.get(position - mHeaderViews.size()));
        }
    }

    /**
     * Shows the given list: its items replace the adapter's, and load-more starts over.
     */
    public void updateItems(List<T> items) {
        if (items != mData) {
            mData.clear();
            if (items != null) {
                mData.addAll(items);
            }
        }
        mLoadState = LOAD_IDLE;
        mFooterGone = false;
        notifyDataSetChanged();
    }

    /**
     * Appends a page of items after the current ones.
     */
    public void addItems(List<T> items) {
        boolean wasEmpty = mData.isEmpty();
        int start = mHeaderViews.size() + mData.size();
        mData.addAll(items);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, items.size());
        }
    }

    /**
     * Removes the row at the given adapter position.
     */
    public void removeItem(int position) {
        mData.remove(position - mHeaderViews.size());
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    public void cleanItems() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    /**
     * The view shown in place of the data rows while there is no data.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setRequestDataListener(OnRequestDataListener listener) {
        mRequestDataListener = listener;
        notifyDataSetChanged();
    }

    /**
     * The requested page has arrived: the next time the end is reached, the next page is asked for.
     */
    public void loadComplete() {
        changeFooter(LOAD_IDLE, false);
    }

    /**
     * There are no further pages: the footer says so and no more pages are asked for.
     */
    public void noMoreData() {
        changeFooter(LOAD_NO_MORE, false);
    }

    /**
     * Hides the footer; no further pages are asked for until new items or loadComplete arrive.
     */
    public void noMoreDataGone() {
        changeFooter(mLoadState, true);
    }

    private int bodyCount() {
        if (mData.isEmpty()) {
            return mEmptyView != null ? 1 : 0;
        }
        return mData.size();
    }

    private boolean hasFooter() {
        return mRequestDataListener != null && !mData.isEmpty() && !mFooterGone;
    }

    private void changeFooter(int loadState, boolean gone) {
        boolean had = hasFooter();
        int footerPosition = mHeaderViews.size() + mData.size();
        mLoadState = loadState;
        mFooterGone = gone;
        boolean has = hasFooter();
        if (had && has) {
            notifyItemChanged(footerPosition);
        } else if (had) {
            notifyItemRemoved(footerPosition);
        } else if (has) {
            notifyItemInserted(footerPosition);
        }
    }

    private View createFooterView() {
        TextView footer = new TextView(mContext);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                mContext.getResources().getDisplayMetrics());
        footer.setPadding(padding, padding, padding, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return footer;
    }

    private void bindFooter(BaseViewHolder holder) {
        TextView footer = (TextView) holder.itemView;
        if (mLoadState == LOAD_NO_MORE) {
            footer.setText("没有更多数据了");
            return;
        }
        footer.setText("正在加载...");
        if (mLoadState == LOAD_IDLE) {
            mLoadState = LOAD_LOADING;
            // Asked after the layout pass that bound the footer, so the listener may change the list.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mRequestDataListener != null) {
                        mRequestDataListener.onLoadMore();
                    }
                }
            });
        }
    }
}
