/*
 * Builds the whole layout in code at construction: a rounded white card with the message, a
 * hairline, and a row of two equal-width buttons split by a vertical divider. The card is set as
 * content at 270 dp wide. Both click handlers read the listener fields only when tapped, so a
 * listener set at any time before the tap is used.
 */
package com.xy.zs.xingye.widegt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog in the iOS style: the message above, 取消 and 确定 side by side below. 确定 calls
 * the SureListener (which closes the dialog itself); 取消 closes the dialog and calls the
 * CancelListener, if one is set. The views are built at construction, so the setters work before
 * and after show().
 */
public class AppleDialog extends Dialog {
    /**
     * The views are kept in fields so that the setters below can change them later.
     */
    private TextView tv_message;
    private TextView tv_cancel;
    private TextView tv_sure;
    /**
     * The vertical divider between the two buttons; it is hidden together with the cancel button.
     */
    private View v_line;
    private SureListener mListener;
    private CancelListener mCancelListener;

    public AppleDialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        initView(context, message);
    }

    /**
     * The cast truncates; for example, 12 dp at density 1.5 is 18 px, and any fraction is dropped.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private void initView(Context context, String message) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffffffff);
        background.setCornerRadius(dp(12));
        root.setBackgroundDrawable(background);

        tv_message = new TextView(context);
        tv_message.setText(message);
        tv_message.setTextColor(0xff333333);
        tv_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_message.setGravity(Gravity.CENTER);
        tv_message.setPadding(dp(20), dp(24), dp(20), dp(24));
        root.addView(tv_message, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xffe5e5e5);
        // The horizontal divider is 1 px thick on every screen, since the height is not converted
        // from dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        tv_cancel = createButton(context, "取消", 0xff666666);
        // Width 0 with weight 1 makes the two buttons share the row equally. When the cancel
        // button is GONE, the confirm button takes the whole row.
        buttons.addView(tv_cancel, new LinearLayout.LayoutParams(0, dp(45), 1));
        v_line = new View(context);
        v_line.setBackgroundColor(0xffe5e5e5);
        // The divider is 1 px wide and as tall as the button row.
        buttons.addView(v_line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        tv_sure = createButton(context, "确定", 0xff1e90ff);
        buttons.addView(tv_sure, new LinearLayout.LayoutParams(0, dp(45), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the CancelListener runs.
                dismiss();
                if (mCancelListener != null) {
                    mCancelListener.onCencel();
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no SureListener set, a tap on the confirm button does nothing and the
                // dialog stays open.
                if (mListener != null) {
                    mListener.onSure();
                }
            }
        });

        // The dialog content is 270 dp wide, with its height wrapping the message and buttons.
        setContentView(root, new ViewGroup.LayoutParams(dp(270), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Gives both buttons the same size and centring; only the text and colour differ.
     */
    private TextView createButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * Hides 取消 (and its divider) for a dialog that only confirms.
     */
    public void setTv_cancelVisible(boolean visible) {
        // The button and its divider are switched together, so no stray divider is left at the
        // edge of the row.
        tv_cancel.setVisibility(visible ? View.VISIBLE : View.GONE);
        v_line.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the text of 确定, e.g. with 呼叫.
     */
    public void setSure(String text) {
        tv_sure.setText(text);
    }

    public void setmListener(SureListener listener) {
        mListener = listener;
    }

    public void setCancelListener(CancelListener listener) {
        mCancelListener = listener;
    }

    public interface SureListener {
        void onSure();
    }

    public interface CancelListener {
        void onCencel();
    }
}
