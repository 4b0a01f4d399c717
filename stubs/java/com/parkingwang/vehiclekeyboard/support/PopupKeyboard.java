// Stand-in for the vehicle-keyboard library: the plate keyboard shown over the bottom of a screen, written from this app's callers.
package com.parkingwang.vehiclekeyboard.support;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.parkingwang.vehiclekeyboard.core.KeyboardEntry;
import com.parkingwang.vehiclekeyboard.view.InputView;
import com.parkingwang.vehiclekeyboard.view.KeyboardCallback;
import com.parkingwang.vehiclekeyboard.view.KeyboardView;

/**
 * A {@link KeyboardView} attached over the bottom of an activity's content. It shows when a cell
 * of the attached {@link InputView} is tapped and hides on its 确定 key.
 */
public class PopupKeyboard {
    private final KeyboardView keyboardView;
    private KeyboardInputController controller;

    public PopupKeyboard(Context context) {
        keyboardView = new KeyboardView(context);
        keyboardView.setVisibility(View.GONE);
    }

    /** Puts the keyboard into the activity's content and joins it to the input view. */
    public void attach(final InputView inputView, Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(keyboardView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        controller = new KeyboardInputController(keyboardView, inputView);
        inputView.addOnItemSelectedListener(new InputView.OnItemSelectedListener() {
            @Override
            public void onSelected(int index) {
                keyboardView.update(index, inputView.getNumber());
                keyboardView.setVisibility(View.VISIBLE);
            }
        });
        keyboardView.addKeyboardCallback(new KeyboardCallback() {
            @Override
            public void onUpdateKeyboard(KeyboardEntry entry) {
            }

            @Override
            public void onTextKey(String text) {
            }

            @Override
            public void onDeleteKey() {
            }

            @Override
            public void onConfirmKey() {
                keyboardView.setVisibility(View.GONE);
            }
        });
    }

    public KeyboardView getKeyboardView() {
        return keyboardView;
    }

    public KeyboardInputController getController() {
        return controller;
    }
}
