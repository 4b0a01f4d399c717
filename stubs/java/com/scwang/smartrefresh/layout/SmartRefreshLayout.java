// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): a working replacement written from this app's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A vertical layout around one content view (its child in the layout file), with a header above it
 * and a footer below it. A downward drag while the content is at its top refreshes; an upward drag
 * while it is at its bottom, or scrolling a RecyclerView content to its end, loads more. Refreshing
 * calls onRefresh and lasts until finishRefresh; loading calls onLoadMore and lasts until
 * finishLoadMore. The header shows while refreshing, the footer while loading and once there is no
 * more data. Header and footer come from the creators set with setDefaultRefreshHeaderCreator /
 * setDefaultRefreshFooterCreator (ClassicsHeader / ClassicsFooter when none is set).
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    /** How far, in dp, a drag has to go to start a refresh or a load. */
    private static final int TRIGGER_DISTANCE_DP = 60;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private int[] mPrimaryColors;
    private OnRefreshLoadMoreListener mListener;
    private RefreshState mState = RefreshState.None;
    private boolean mNoMoreData;
    private boolean mEnableLoadMoreWhenContentNotFull = true;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    /** +1 while a downward (refresh) drag is followed, -1 for an upward (load) drag, 0 otherwise. */
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TRIGGER_DISTANCE_DP,
                getResources().getDisplayMetrics());
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        // The content takes all the height that header and footer leave.
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
        mContent.setLayoutParams(contentParams);

        mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                : new ClassicsHeader(getContext());
        mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this)
                : new ClassicsFooter(getContext());
        addView(mHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mPrimaryColors != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
            mFooter.setPrimaryColors(mPrimaryColors);
        }
        showHeaderAndFooter();

        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(colors);
        }
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Whether loading more may start while the content is too short to scroll.
     */
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public RefreshState getState() {
        return mState;
    }

    /**
     * Starts refreshing (if nothing else is going on) and calls onRefresh.
     */
    public boolean autoRefresh() {
        if (mState != RefreshState.None) {
            return false;
        }
        setState(RefreshState.Refreshing);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
        return true;
    }

    /**
     * Starts loading more (if nothing else is going on, there is more data, and the content is full
     * or may be short) and calls onLoadMore.
     */
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || mNoMoreData) {
            return false;
        }
        if (!mEnableLoadMoreWhenContentNotFull && !isContentFull()) {
            return false;
        }
        setState(RefreshState.Loading);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
        return true;
    }

    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.None);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    /**
     * Ends loading more and marks that there is no more data, so no further load starts.
     */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        showHeaderAndFooter();
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && !mContent.canScrollVertically(-1)) {
                    mDragDirection = 1;
                } else if (dy < -mTouchSlop && !mContent.canScrollVertically(1)) {
                    mDragDirection = -1;
                }
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                if (mDragDirection > 0 && dy > mTriggerDistance) {
                    autoRefresh();
                } else if (mDragDirection < 0 && -dy > mTriggerDistance) {
                    autoLoadMore();
                }
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private boolean isContentFull() {
        return mContent.canScrollVertically(-1) || mContent.canScrollVertically(1);
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
        showHeaderAndFooter();
    }

    private void showHeaderAndFooter() {
        if (mHeader != null) {
            mHeader.getView().setVisibility(mState == RefreshState.Refreshing ? View.VISIBLE : View.GONE);
        }
        if (mFooter != null) {
            mFooter.getView().setVisibility(mState == RefreshState.Loading || mNoMoreData ? View.VISIBLE : View.GONE);
        }
    }
}
