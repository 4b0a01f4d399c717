// Stand-in for the vehicle-keyboard library: the plate keyboard's keys, written from this app's callers.
package com.parkingwang.vehiclekeyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.parkingwang.vehiclekeyboard.core.KeyboardEntry;
import com.parkingwang.vehiclekeyboard.core.KeyboardType;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of keys for the plate character being typed: province keys for the first character
 * (plus WJ for {@link KeyboardType#CIVIL_WJ}), letters for the second, and digits and letters
 * (without I and O) for the rest; then a 删除 and a 确定 key. Each key press goes to the callbacks
 * in the order they were added.
 */
public class KeyboardView extends LinearLayout {
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";
    private static final int KEYS_PER_ROW = 10;

    private final List<KeyboardCallback> callbacks = new ArrayList<>();
    private KeyboardType keyboardType = KeyboardType.CIVIL;

    public KeyboardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#D2D5DB"));
    }

    public void setKeyboardType(KeyboardType keyboardType) {
        this.keyboardType = keyboardType;
    }

    public void addKeyboardCallback(KeyboardCallback callback) {
        callbacks.add(callback);
    }

    /** Shows the keys for the character at selectIndex of the plate typed so far. */
    public void update(int selectIndex, String number) {
        List<String> keys = keysFor(selectIndex);
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < keys.size(); i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = addRow();
            }
            final String text = keys.get(i);
            addKey(row, text, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (KeyboardCallback callback : new ArrayList<>(callbacks)) {
                        callback.onTextKey(text);
                    }
                }
            });
        }
        LinearLayout actions = addRow();
        addKey(actions, "删除", new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (KeyboardCallback callback : new ArrayList<>(callbacks)) {
                    callback.onDeleteKey();
                }
            }
        });
        addKey(actions, "确定", new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (KeyboardCallback callback : new ArrayList<>(callbacks)) {
                    callback.onConfirmKey();
                }
            }
        });
        KeyboardEntry entry = new KeyboardEntry(selectIndex, number, keys);
        for (KeyboardCallback callback : new ArrayList<>(callbacks)) {
            callback.onUpdateKeyboard(entry);
        }
    }

    private List<String> keysFor(int selectIndex) {
        List<String> keys = new ArrayList<>();
        String chars = selectIndex == 0 ? PROVINCES : selectIndex == 1 ? LETTERS : DIGITS + LETTERS;
        for (int i = 0; i < chars.length(); i++) {
            keys.add(String.valueOf(chars.charAt(i)));
        }
        if (selectIndex == 0 && keyboardType == KeyboardType.CIVIL_WJ) {
            keys.add("WJ");
        }
        return keys;
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addKey(LinearLayout row, String text, OnClickListener listener) {
        Button key = new Button(getContext());
        key.setText(text);
        key.setAllCaps(false);
        key.setMinWidth(0);
        key.setMinimumWidth(0);
        key.setPadding(0, 0, 0, 0);
        key.setOnClickListener(listener);
        row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
