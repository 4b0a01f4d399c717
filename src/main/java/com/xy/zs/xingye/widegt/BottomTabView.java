package com.xy.zs.xingye.widegt;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: one TabItemView per tab, side by side with equal widths. Exactly one tab is
 * selected (the first at the start). Tapping a tab selects it and tells the listener;
 * updatePosition selects a tab without telling it (the pager has already moved).
 */
public class BottomTabView extends LinearLayout {

    private List<TabItemView> mTabItemViews = new ArrayList<>();
    private OnTabItemSelectListener mOnTabItemSelectListener;
    private int mPosition = -1;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xffffffff);
    }

    public void setOnTabItemSelectListener(OnTabItemSelectListener listener) {
        mOnTabItemSelectListener = listener;
    }

    /**
     * Replaces the tabs with the given ones and selects the first.
     */
    public void setTabItemViews(List<TabItemView> tabItemViews) {
        removeAllViews();
        mTabItemViews = tabItemViews;
        for (int i = 0; i < mTabItemViews.size(); i++) {
            final int position = i;
            TabItemView tab = mTabItemViews.get(i);
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mPosition) {
                        return;
                    }
                    updatePosition(position);
                    if (mOnTabItemSelectListener != null) {
                        mOnTabItemSelectListener.onTabItemSelect(position);
                    }
                }
            });
        }
        mPosition = -1;
        if (!mTabItemViews.isEmpty()) {
            updatePosition(0);
        }
    }

    /**
     * Shows the tab at position as selected and the others as not.
     */
    public void updatePosition(int position) {
        mPosition = position;
        for (int i = 0; i < mTabItemViews.size(); i++) {
            mTabItemViews.get(i).setSelected(i == position);
        }
    }

    public interface OnTabItemSelectListener {
        void onTabItemSelect(int position);
    }

    /**
     * One tab: an icon over a title. Selected, it shows the selected icon and title colour.
     */
    public static class TabItemView extends LinearLayout {
        private ImageView mIcon;
        private TextView mTitle;
        private int mColorUnsel;
        private int mColorSel;
        private int mIconUnselRes;
        private int mIconSelRes;

        /**
         * @param colorUnselRes colour resource of the title when not selected
         * @param colorSelRes   colour resource of the title when selected
         * @param iconUnselRes  drawable resource of the icon when not selected
         * @param iconSelRes    drawable resource of the icon when selected
         */
        public TabItemView(Context context, String title, int colorUnselRes, int colorSelRes,
                           int iconUnselRes, int iconSelRes) {
            super(context);
            mColorUnsel = ContextCompat.getColor(context, colorUnselRes);
            mColorSel = ContextCompat.getColor(context, colorSelRes);
            mIconUnselRes = iconUnselRes;
            mIconSelRes = iconSelRes;

            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int padding = dp(5);
            setPadding(0, padding, 0, padding);

            mIcon = new ImageView(context);
            addView(mIcon, new LayoutParams(dp(24), dp(24)));

            mTitle = new TextView(context);
            mTitle.setText(title);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mTitle.setGravity(Gravity.CENTER);
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = dp(2);
            addView(mTitle, titleParams);

            setSelected(false);
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            mIcon.setImageResource(selected ? mIconSelRes : mIconUnselRes);
            mTitle.setTextColor(selected ? mColorSel : mColorUnsel);
        }

        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    getResources().getDisplayMetrics());
        }
    }
}
