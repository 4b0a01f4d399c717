/*
 * Lists the caller's names in a rounded ListView card, with a separate cancel card below it. The
 * window is pinned to the bottom of the screen and made full width. The adapter builds TextView
 * rows on demand and rebinds reused ones. An item click dismisses the dialog and then calls the
 * listener given to the constructor. The cancel row and a tap outside both close the dialog
 * without calling it.
 */
package com.xy.zs.xingye.widegt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * A choice sheet at the bottom of the screen: the given names, one per row, and 取消 below them.
 * Tapping a name closes the sheet and hands the row (position = index in names) to the listener.
 */
public class SelectDialog extends Dialog {
    /**
     * Must be non-null, because the item click handler calls it directly.
     */
    private SelectDialogListener mListener;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        mListener = listener;
        initView(activity, names);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * Returns a fresh drawable on each call, giving the list and the cancel row one each.
     */
    private GradientDrawable roundedWhite() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffffffff);
        background.setCornerRadius(dp(8));
        return background;
    }

    private void initView(final Activity activity, List<String> names) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Leaves a 10 dp margin at the sides and bottom, and none at the top.
        root.setPadding(dp(10), 0, dp(10), dp(10));

        ListView listView = new ListView(activity);
        listView.setBackgroundDrawable(roundedWhite());
        listView.setDivider(new ColorDrawable(0xffe5e5e5));
        // The dividers between rows are 1 px thick on every screen.
        listView.setDividerHeight(1);
        // The resource id 0 is never used, because getView is overridden and builds its rows
        // itself.
        listView.setAdapter(new ArrayAdapter<String>(activity, 0, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The list has a single view type, so any recycled view is a row made here and the
                // cast holds.
                TextView row = (TextView) convertView;
                if (row == null) {
                    row = createRow(activity);
                    row.setTextColor(0xff1e90ff);
                }
                // The text is set on every bind, so a reused row shows its new name.
                row.setText(getItem(position));
                return row;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed first. position is the index into names, since the
                // adapter holds that list.
                dismiss();
                mListener.onItemClick(parent, view, position, id);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = createRow(activity);
        cancel.setText("取消");
        cancel.setTextColor(0xff333333);
        cancel.setBackgroundDrawable(roundedWhite());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = dp(10);
        root.addView(cancel, cancelParams);

        setContentView(root);
        // Tapping outside closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full screen width, with the height wrapping the list and the cancel row.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView createRow(Activity activity) {
        TextView row = new TextView(activity);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // A minimum height only, so a long name can make its row taller.
        row.setMinHeight(dp(50));
        return row;
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
