/*
 * Draws the bar and its percentage text from mProgress and mMax on every onDraw, so nothing about
 * the layout is cached between frames. The setters store a value and call invalidate to trigger a
 * redraw. The colour setters also go through applyColors, which copies the stored colours into the
 * three paints that onDraw uses. onMeasure asks only for the height of the text or of the taller
 * bar, and takes whatever width the parent offers.
 */
package com.xy.zs.xingye.widegt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A thin horizontal progress bar with the percentage written at the end of the reached part:
 * reached bar, "NN%", then the unreached bar.
 */
public class NumberProgressBar extends View {
    /**
     * Stays positive because setMax ignores zero and negative values; onDraw still checks for zero
     * before dividing.
     */
    private int mMax = 100;
    /**
     * Kept within 0..mMax as it stood when setProgress was called.
     */
    private int mProgress = 0;

    /**
     * The colours are stored apart from the paints; a paint only picks up a new value when
     * applyColors runs.
     */
    private int mReachedBarColor = 0xffff4081;
    private int mUnreachedBarColor = 0xffcccccc;
    private int mProgressTextColor = 0xffff4081;

    /**
     * These sizes are fixed at construction, in pixels converted from dp, so they do not change
     * with the view's size.
     */
    private final float mReachedBarHeight;
    private final float mUnreachedBarHeight;
    /**
     * The gap on each side of the percentage text, separating it from both bar segments.
     */
    private final float mTextOffset;
    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mReachedBarHeight = dp(1.5f);
        mUnreachedBarHeight = dp(1f);
        mTextOffset = dp(3f);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        // The field initialisers have already run at this point, so the paints start with the
        // default colours.
        applyColors();
    }

    /**
     * Converts dp to pixels with the current display density; for example, 1.5 dp at density 2
     * gives 3 px.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Refreshes all three paints at once, so each colour setter only needs to store its value and
     * call this.
     */
    private void applyColors() {
        mReachedPaint.setColor(mReachedBarColor);
        mUnreachedPaint.setColor(mUnreachedBarColor);
        mTextPaint.setColor(mProgressTextColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The ascent is negative, so descent minus ascent is the full height of a text line.
        int textHeight = (int) (mTextPaint.descent() - mTextPaint.ascent());
        int wanted = getPaddingTop() + getPaddingBottom()
                + Math.max(textHeight, (int) Math.max(mReachedBarHeight, mUnreachedBarHeight));
        // getDefaultSize takes the spec's size for both AT_MOST and EXACTLY, so the bar fills the
        // width it is given. The height is the wanted value unless the parent forces or caps it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer percentage, truncated: progress 37 with max 120 gives 3700 / 120 = 30, shown as
        // "30%".
        String text = (mMax > 0 ? mProgress * 100 / mMax : 0) + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The length the reached bar can grow to: the whole width minus the text and its two gaps,
        // because the text travels with the end of the reached bar.
        float available = right - left - textWidth - 2 * mTextOffset;
        // For example, with available = 200 px and progress 50 of 100, reachedEnd is left + 100.
        // At full progress the text and its gaps end exactly at right.
        float reachedEnd = left + (mMax > 0 ? available * mProgress / mMax : 0);

        // At zero progress no reached segment is drawn, and the text starts one offset in from the
        // left padding.
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - mReachedBarHeight / 2, reachedEnd,
                    centerY + mReachedBarHeight / 2, mReachedPaint);
        }
        float textStart = reachedEnd + mTextOffset;
        // Offsetting the baseline by half of (descent + ascent) centres the text vertically on
        // centerY.
        canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        // Skipped once the text reaches the right edge, for example at full progress.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - mUnreachedBarHeight / 2, right,
                    centerY + mUnreachedBarHeight / 2, mUnreachedPaint);
        }
    }

    public void setProgressTextColor(int color) {
        mProgressTextColor = color;
        applyColors();
        invalidate();
    }

    public void setReachedBarColor(int color) {
        mReachedBarColor = color;
        applyColors();
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    /**
     * Zero or negative values are dropped, which keeps the division in onDraw away from zero.
     */
    public void setMax(int max) {
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Values outside 0..max are not taken.
     */
    public void setProgress(int progress) {
        // The check uses the current mMax, so the max must be raised before setting a progress
        // above the old max.
        if (progress >= 0 && progress <= mMax) {
            mProgress = progress;
            invalidate();
        }
    }
}
