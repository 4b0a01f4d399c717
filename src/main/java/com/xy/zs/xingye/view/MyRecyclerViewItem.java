package com.xy.zs.xingye.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides left to show its action buttons. Its only child is a horizontal
 * LinearLayout: the first child of that is the row's content, which is given this view's width,
 * and the buttons follow it, off screen until the row is slid open. Letting go snaps the row open
 * (buttons shown, setButtonWidth dp of them) when it was slid past half of that width, closed
 * otherwise; reset() closes it.
 */
public class MyRecyclerViewItem extends HorizontalScrollView {
    private int mButtonWidth;

    public MyRecyclerViewItem(Context context) {
        this(context, null);
    }

    public MyRecyclerViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mButtonWidth = dp(80);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The width, in dp, that the open row slides by to show the buttons.
     */
    public void setButtonWidth(int width) {
        mButtonWidth = dp(width);
    }

    /**
     * Closes the row at once.
     */
    public void reset() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content takes the whole visible width, so only the buttons lie beyond it.
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) getChildAt(0);
            if (row.getChildCount() > 0) {
                View content = row.getChildAt(0);
                int width = MeasureSpec.getSize(widthMeasureSpec);
                ViewGroup.LayoutParams params = content.getLayoutParams();
                if (width > 0) {
                    // Set before the children are measured below, so no new layout pass is needed.
                    params.width = width;
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            super.onTouchEvent(ev);
            int open = Math.min(mButtonWidth, getMaxScroll());
            smoothScrollTo(getScrollX() > open / 2 ? open : 0, 0);
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private int getMaxScroll() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getWidth() - getWidth());
    }
}
