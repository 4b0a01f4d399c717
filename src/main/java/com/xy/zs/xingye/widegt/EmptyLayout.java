package com.xy.zs.xingye.widegt;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a screen's content while there is nothing to show: a spinner while loading, a network
 * error message that can be tapped to retry, or a no-data message. hide() takes the cover away.
 */
public class EmptyLayout extends FrameLayout {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_NET_ERROR = 2;
    public static final int STATUS_NO_DATA = 3;

    private ProgressBar mLoading;
    private LinearLayout mNetError;
    private TextView mNoData;
    private OnRetryListener mOnRetryListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(0xfff5f5f5);
        }
        // Taps do not reach the content underneath while the cover shows.
        setClickable(true);

        mLoading = new ProgressBar(context);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mNetError = new LinearLayout(context);
        mNetError.setOrientation(LinearLayout.VERTICAL);
        mNetError.setGravity(Gravity.CENTER);
        mNetError.addView(createText(context, "网络异常"));
        TextView retry = createText(context, "点击屏幕重试");
        retry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        retry.setTextColor(0xff999999);
        mNetError.addView(retry);
        mNetError.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRetryListener != null) {
                    setEmptyStatus(STATUS_LOADING);
                    mOnRetryListener.onRetry();
                }
            }
        });
        addView(mNetError, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mNoData = createText(context, "暂无数据");
        addView(mNoData, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The loading state is ready for when the cover is shown; whether it shows at the start
        // is left to the layout (android:visibility).
        showState(STATUS_LOADING);
    }

    private TextView createText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(0xff666666);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Shows the cover in the given state: 1 loading, 2 network error, 3 no data.
     */
    public void setEmptyStatus(int status) {
        setVisibility(VISIBLE);
        showState(status);
    }

    private void showState(int status) {
        mLoading.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        mNetError.setVisibility(status == STATUS_NET_ERROR ? VISIBLE : GONE);
        mNoData.setVisibility(status == STATUS_NO_DATA ? VISIBLE : GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * The listener is told when the network error message is tapped.
     */
    public void setRetryListener(OnRetryListener listener) {
        mOnRetryListener = listener;
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
