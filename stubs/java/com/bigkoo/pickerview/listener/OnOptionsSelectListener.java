// Stand-in for the Android-PickerView library: answer of the options picker, written from this app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the positions the user confirmed in a {@link com.bigkoo.pickerview.view.OptionsPickerView}:
 * one per column, 0 for a column the picker does not have.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
