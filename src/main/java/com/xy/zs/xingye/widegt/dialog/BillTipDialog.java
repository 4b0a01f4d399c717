/*
 * Builds a fixed notice card in code at construction: a title, an explanation text, a hairline and
 * one full-width button, shown 280 dp wide. There are no setters or listeners; the only behaviour
 * is that the button dismisses the dialog.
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
 * The tip beside the company invoice fields: what the company name and the taxpayer id are.
 * 知道了 closes it.
 */
public class BillTipDialog extends Dialog {

    public BillTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    /**
     * Converts dp to whole pixels, dropping any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private void initView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffffffff);
        background.setCornerRadius(dp(12));
        // The rounded white drawable gives the card its corners and background.
        root.setBackgroundDrawable(background);

        TextView title = new TextView(context);
        title.setText("温馨提示");
        title.setTextColor(0xff333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        // The small bottom padding keeps the title close to the text below it.
        title.setPadding(dp(20), dp(20), dp(20), dp(10));
        root.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView message = new TextView(context);
        message.setText("单位发票请填写公司全称及纳税人识别号。\n纳税人识别号即统一社会信用代码，可在营业执照或税务登记证上查到。");
        message.setTextColor(0xff666666);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Adds 4 dp between lines with a multiplier of 1, so the normal line height is kept and
        // the gap is added on top.
        message.setLineSpacing(dp(4), 1);
        // There is no top padding, because the title's bottom padding already separates the two.
        message.setPadding(dp(20), 0, dp(20), dp(20));
        root.addView(message, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xffe5e5e5);
        // The divider is 1 px thick on every screen, since the height is not converted from dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        TextView sure = new TextView(context);
        sure.setText("知道了");
        sure.setTextColor(0xff1e90ff);
        sure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sure.setGravity(Gravity.CENTER);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing is all the button does; nothing is reported back to the caller.
                dismiss();
            }
        });
        // The button spans the card width and is 45 dp tall.
        root.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));

        // The dialog content is 280 dp wide, with its height wrapping the content.
        setContentView(root, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
