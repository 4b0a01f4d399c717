/*
 * Builds a loading dialog entirely in code. A vertical LinearLayout with a rounded,
 * semi-transparent black background holds a spinning ProgressBar and, if a message is given, a
 * white line of text below it. showLoadingDialog creates the dialog, sets whether the back key and
 * outside touches can cancel it, and shows it. It returns the dialog so the caller can dismiss it
 * later.
 */
package com.xy.zs.xingye.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：居中的半透明圆角框，里面一个转圈进度条，下面可带一行文字。
 */
public class DialogUtil {

    /**
     * 创建并显示加载对话框
     *
     * @param allowDismiss 为 true 时可用返回键或点击对话框外部关闭
     * @param msg          进度条下方的文字，为 null 或空时只显示进度条
     */
    public static Dialog showLoadingDialog(Context context, boolean allowDismiss, String msg) {
        Dialog dialog = createLoadingDialog(context, msg);
        // Both cancel settings follow the one flag, so the dialog is either closable both ways or
        // not closable at all.
        dialog.setCancelable(allowDismiss);
        dialog.setCanceledOnTouchOutside(allowDismiss);
        dialog.show();
        return dialog;
    }

    /**
     * 建好加载对话框（未显示）：无标题、透明窗口背景，内容视图在代码中创建
     */
    static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context);
        // The title feature must be requested before setContentView, or the platform rejects the
        // request once content exists.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createLoadingView(context, msg));
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the rounded GradientDrawable visible,
            // without the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    private static View createLoadingView(Context context, String msg) {
        int padding = Utils.dip2px(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // A floor of 110dp in each direction keeps the box square when only the spinner is shown.
        layout.setMinimumWidth(Utils.dip2px(context, 110));
        layout.setMinimumHeight(Utils.dip2px(context, 110));
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0x99 makes the black about 60 percent opaque.
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(Utils.dip2px(context, 8));
        layout.setBackgroundDrawable(background);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(
                Utils.dip2px(context, 40), Utils.dip2px(context, 40)));

        if (!TextUtils.isEmpty(msg)) {
            TextView textView = new TextView(context);
            textView.setText(msg);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = Utils.dip2px(context, 10);
            layout.addView(textView, params);
        }
        return layout;
    }
}
