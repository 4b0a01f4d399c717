// Stand-in for the Android-PickerView library: answer of the date picker, written from this app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the date the user confirmed in a {@link com.bigkoo.pickerview.view.TimePickerView}.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
