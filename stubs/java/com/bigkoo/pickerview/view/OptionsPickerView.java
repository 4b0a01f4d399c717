// Stand-in for the Android-PickerView library: a linked options picker dialog, written from this app's callers.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A dialog with two linked columns (NumberPickers): the first lists options1Items, the second the
 * list options2Items holds for the option picked in the first, and changes with it. Items are shown
 * by toString(). On 确定 the listener gets the picked positions (options3 is always 0); the view
 * argument is null, as show() is not given one. 取消 closes the dialog without telling the listener.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private List<T> options1Items;
    private List<List<T>> options2Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
    }

    /** options2Items.get(i) is the second column for the i-th item of the first column. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker column1 = new NumberPicker(context);
        final NumberPicker column2 = new NumberPicker(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        layout.addView(column1, params);
        layout.addView(column2, new LinearLayout.LayoutParams(params));
        fill(column1, options1Items);
        fill(column2, secondColumn(0));
        column1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(column2, secondColumn(newVal));
            }
        });
        new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onOptionsSelect(column1.getValue(), column2.getValue(), 0, null);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private List<T> secondColumn(int option1) {
        if (options2Items == null || option1 >= options2Items.size()) {
            return null;
        }
        return options2Items.get(option1);
    }

    /** Shows the items in the column; a column without items is hidden and reads as 0. */
    private static void fill(NumberPicker column, List<?> items) {
        column.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            column.setMinValue(0);
            column.setMaxValue(0);
            column.setVisibility(NumberPicker.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        column.setMinValue(0);
        column.setMaxValue(labels.length - 1);
        column.setDisplayedValues(labels);
        column.setValue(0);
        column.setWrapSelectorWheel(false);
        column.setVisibility(NumberPicker.VISIBLE);
    }
}
