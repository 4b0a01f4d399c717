package com.xy.zs.xingye.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A small dark menu (e.g. 复制) that pops up above a view, its entries side by side. bind shows it
 * at once above the given view when the listener's showPopupList agrees; tapping an entry closes it
 * and reports the entry's index to onPopupListClick.
 */
public class PopupList {
    private Context mContext;
    private PopupWindow mPopupWindow;

    public PopupList(Context context) {
        mContext = context;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * @param anchorView the view the menu is for; it appears above it
     * @param popupItemList the entries' texts
     */
    public void bind(final View anchorView, List<String> popupItemList, final PopupListListener popupListListener) {
        View adapterView = null;
        int contextPosition = -1;
        ViewParent parent = anchorView.getParent();
        View child = anchorView;
        // The list the view sits in, and the view's position in it, when it is inside an
        // AdapterView.
        while (parent instanceof View) {
            if (parent instanceof AdapterView) {
                adapterView = (View) parent;
                contextPosition = ((AdapterView<?>) parent).getPositionForView(child);
                break;
            }
            child = (View) parent;
            parent = parent.getParent();
        }
        if (!popupListListener.showPopupList(adapterView, anchorView, contextPosition)) {
            return;
        }

        LinearLayout menu = new LinearLayout(mContext);
        menu.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xdd000000);
        background.setCornerRadius(dp(5));
        menu.setBackgroundDrawable(background);

        final int position = contextPosition;
        for (int i = 0; i < popupItemList.size(); i++) {
            final int index = i;
            if (i > 0) {
                View line = new View(mContext);
                line.setBackgroundColor(0x66ffffff);
                menu.addView(line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView item = new TextView(mContext);
            item.setText(popupItemList.get(i));
            item.setTextColor(0xffffffff);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setPadding(dp(16), dp(8), dp(16), dp(8));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    popupListListener.onPopupListClick(anchorView, position, index);
                }
            });
            menu.addView(item);
        }

        mPopupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(true);
        menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int x = location[0] + (anchorView.getWidth() - menu.getMeasuredWidth()) / 2;
        int y = location[1] - menu.getMeasuredHeight() - dp(4);
        mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
    }

    public interface PopupListListener {
        /**
         * Whether to show the menu for the view.
         *
         * @param adapterView     the AdapterView the view is in, or null
         * @param contextView     the view
         * @param contextPosition the view's position in adapterView, or -1
         */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        /**
         * @param position the index of the tapped entry
         */
        void onPopupListClick(View contextView, int contextPosition, int position);
    }
}
