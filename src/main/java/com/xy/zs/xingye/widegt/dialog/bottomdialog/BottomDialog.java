/*
 * Fluent wrapper around one CustomDialog created in the constructor. Each configuration method
 * passes its arguments to that same CustomDialog and returns this wrapper, so calls can be
 * chained. show() ends the chain by showing the dialog. The wrapper keeps no state of its own
 * besides that single instance.
 */
package com.xy.zs.xingye.widegt.dialog.bottomdialog;

import android.content.Context;

import java.util.List;

public class BottomDialog{

    /**
     * Single delegate built once per wrapper; every call below goes to it.
     */
    private CustomDialog customDialog;

    public BottomDialog(Context context) {
        customDialog = new CustomDialog(context);
    }

    public BottomDialog title(String title) {
        customDialog.title(title);
        return this;
    }

    public BottomDialog title(int resID) {
        customDialog.title(resID);
        return this;
    }

    public BottomDialog background(int colorID) {
        customDialog.background(colorID);
        return this;
    }

    public BottomDialog inflateMenu(int menuRes, OnItemClickListener onItemClickListener) {
        customDialog.inflateMenu(menuRes,onItemClickListener);
        return this;
    }

    public BottomDialog layout(int res) {
        customDialog.layout(res);
        return this;
    }

    public BottomDialog orientation(int orientation) {
        customDialog.orientation(orientation);
        return this;
    }
    public BottomDialog addItems(List<Item> items, OnItemClickListener onItemClickListener){

        customDialog.addItems(items,onItemClickListener);
        return this;
    }

    public BottomDialog itemClick(OnItemClickListener onItemClickListener){

        customDialog.setItemClick(onItemClickListener);
        return this;
    }

    public void show() {
        customDialog.show();
    }
}
