/*
 * Draws five stars by rebuilding one Path for each star and filling it twice. The first fill is
 * the empty colour over the whole star; the second is the fill colour, clipped to the part of the
 * rating that falls on that star. onDraw and onTouchEvent both use starSize(), which is the
 * preferred 20 dp shrunk to fit the actual view. A touch therefore maps to the same star that is
 * drawn under it. Ratings set in code may be fractional, while ratings set by touch are always
 * whole stars from 1 to 5.
 */
package com.xy.zs.xingye.widegt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a rating (setStar). Parts of a star are filled for fractions, e.g.
 * 3.5 fills three and a half stars. When clickable, touching a star sets the rating to that many
 * whole stars and tells the OnRatingChangeListener; setting that listener makes the bar clickable.
 */
public class RatingBar extends View {
    /**
     * Drives the measurement, the drawing loop and the clamping of both the rating and the touched
     * star.
     */
    private static final int STAR_COUNT = 5;

    /**
     * Held in 0..STAR_COUNT by setStar.
     */
    private float mStar;
    private OnRatingChangeListener mOnRatingChangeListener;

    /**
     * The preferred star side; starSize never returns more than this.
     */
    private final float mStarSize;
    private final float mStarPadding;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path reused for every star, so onDraw allocates no path per star.
     */
    private final Path mStarPath = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStarSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        mStarPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        mFillPaint.setColor(0xfff8b140);
        mEmptyPaint.setColor(0xffdddddd);
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
        // Making the view clickable is what lets onTouchEvent change the rating.
        setClickable(true);
    }

    /**
     * Shows the given rating, from 0 to 5 stars.
     */
    public void setStar(float star) {
        // For example, 7 becomes 5, -1 becomes 0, and 3.5 is kept as it is.
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 5 × 20 dp of stars plus 4 × 6 dp of gaps gives 124 dp, plus the padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarPadding);
        int height = (int) (getPaddingTop() + getPaddingBottom() + mStarSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float starSize() {
        // The width left for each star after the four gaps. For example, 100 px wide with no
        // padding and 12 px gaps gives (100 - 48) / 5 = 10.4 px.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * mStarPadding) / STAR_COUNT;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The outer max keeps the size at zero or more when the padding is larger than the view.
        return Math.max(0, Math.min(mStarSize, Math.min(byWidth, byHeight)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // Centres the row of stars vertically within the padded height.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + mStarPadding);
            buildStar(left, top, size);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // This star's share of the rating. With mStar = 3.5: star 0 gives 1, star 3 gives 0.5,
            // and star 4 gives -0.5, which is clamped to 0.
            float fill = Math.max(0, Math.min(1, mStar - i));
            if (fill > 0) {
                // save and restore limit the clip to this one star.
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star inside the square at (left, top) with the given side.
     */
    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2;
        // Moved down 5% of the side, so the top tip sits at top + 0.05·size. The lower points, at
        // sin 54° ≈ 0.809, land near top + 0.95·size, inside the square.
        float cy = top + size / 2 + size * 0.05f;
        float outer = size / 2;
        float inner = outer * 0.4f;
        // Ten vertices, 36° apart, alternating between outer and inner radius. They start at -90°,
        // which points straight up because screen y grows downward.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float radius = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the view is not clickable, touches get only the default View handling and the
        // rating stays unchanged.
        if (!isClickable()) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float size = starSize();
            // For example, with size 20 px and gap 6 px, x = 50 gives 50 / 26 = 1.92, which
            // truncates to 1 and becomes star 2. A touch in a gap counts for the star to its left.
            int star = (int) ((event.getX() - getPaddingLeft()) / (size + mStarPadding)) + 1;
            // Touches left of the first star or past the last are clamped. The result is never 0,
            // so a touch cannot clear the rating.
            star = Math.max(1, Math.min(STAR_COUNT, star));
            // The listener fires only on a change, so a drag within one star reports once.
            if (star != mStar) {
                setStar(star);
                if (mOnRatingChangeListener != null) {
                    mOnRatingChangeListener.onRatingChange(star);
                }
            }
        }
        // The default View handling still runs, so clicks and pressed state behave as for any
        // clickable view.
        return super.onTouchEvent(event);
    }
}
