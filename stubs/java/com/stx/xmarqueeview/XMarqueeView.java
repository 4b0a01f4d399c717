// Stand-in for the XMarqueeView library (com.stx.xmarqueeview): a working replacement written from this app's callers.
package com.stx.xmarqueeview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

/**
 * Shows its adapter's items one at a time. Between startFlipping and stopFlipping, while the view is
 * attached, the next item scrolls up into place every FLIP_INTERVAL ms (after the last comes the
 * first).
 */
public class XMarqueeView extends ViewAnimator {
    private static final long FLIP_INTERVAL = 3000;
    private static final long ANIMATION_DURATION = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private XMarqueeViewAdapter<?> mAdapter;
    private boolean mFlipping;
    private boolean mAttached;

    private final Runnable mFlipTask = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showNext();
            }
            scheduleFlip();
        }
    };

    public XMarqueeView(Context context) {
        this(context, null);
    }

    /**
     * The flip interval and animation time are fixed here, and the AttributeSet goes only to the
     * superclass, whereas the library's view reads these and how many items to show at once from
     * its XML attributes.
     */
    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIMATION_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIMATION_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        mAdapter = adapter;
        adapter.attach(this);
        showItems();
    }

    public void startFlipping() {
        mFlipping = true;
        scheduleFlip();
    }

    public void stopFlipping() {
        mFlipping = false;
        mHandler.removeCallbacks(mFlipTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        scheduleFlip();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        mHandler.removeCallbacks(mFlipTask);
        super.onDetachedFromWindow();
    }

    /**
     * Rebuilds one child view per adapter item.
     */
    void showItems() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            View view = mAdapter.onCreateView(this);
            mAdapter.onBindView(this, view, i);
            addView(view);
        }
    }

    private void scheduleFlip() {
        mHandler.removeCallbacks(mFlipTask);
        if (mFlipping && mAttached) {
            mHandler.postDelayed(mFlipTask, FLIP_INTERVAL);
        }
    }
}
