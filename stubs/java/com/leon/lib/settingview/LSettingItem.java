// Stand-in for the LSettingView library (com.leon.lib.settingview): a working replacement written from this app's callers.
package com.leon.lib.settingview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: an icon and a title on the left, an arrow on the right. The layout gives the
 * title with android:text and the icon with android:drawableLeft. Tapping the row tells the
 * OnLSettingItemClick; these rows carry no switch, so the state they report is never checked.
 */
public class LSettingItem extends LinearLayout {

    public interface OnLSettingItemClick {
        void click(boolean checkState);
    }

    private final TextView mTitle;
    private OnLSettingItemClick mOnLSettingItemClick;

    public LSettingItem(Context context) {
        this(context, null);
    }

    public LSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), dp(14), dp(15), dp(14));
        }

        CharSequence text = readText(context, attrs, android.R.attr.text);
        Drawable icon = readDrawable(context, attrs, android.R.attr.drawableLeft);

        mTitle = new TextView(context);
        mTitle.setText(text);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitle.setTextColor(0xff333333);
        mTitle.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        mTitle.setCompoundDrawablePadding(dp(10));
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView arrow = new TextView(context);
        arrow.setText("\u203A");
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        arrow.setTextColor(0xff999999);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLSettingItemClick != null) {
                    mOnLSettingItemClick.click(false);
                }
            }
        });
    }

    public void setmOnLSettingItemClick(OnLSettingItemClick onLSettingItemClick) {
        mOnLSettingItemClick = onLSettingItemClick;
    }

    private static CharSequence readText(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence value = a.getText(0);
        a.recycle();
        return value;
    }

    private static Drawable readDrawable(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        Drawable value = a.getDrawable(0);
        a.recycle();
        return value;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
