/*
 * Wraps DialogUtil's loading dialog: the returned Dialog is already showing, and callers keep it
 * to pass to closeDialog.
 */
package com.xy.zs.xingye.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * 带文字的加载对话框：create 时即显示，返回键可关闭，点击外部不关闭；用 closeDialog 关闭。
 */
public class WeiboDialogUtils {

    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = DialogUtil.createLoadingDialog(context, msg);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // Null or already hidden dialogs are skipped, so repeat calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
