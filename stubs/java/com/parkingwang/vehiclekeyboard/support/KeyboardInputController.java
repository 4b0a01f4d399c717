// Stand-in for the vehicle-keyboard library: joins the plate keyboard to the plate input, written from this app's callers.
package com.parkingwang.vehiclekeyboard.support;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.parkingwang.vehiclekeyboard.core.KeyboardEntry;
import com.parkingwang.vehiclekeyboard.view.InputView;
import com.parkingwang.vehiclekeyboard.view.KeyboardCallback;
import com.parkingwang.vehiclekeyboard.view.KeyboardView;

/**
 * Types the keyboard's keys into the input view (a character key fills the selected cell and moves
 * on, 删除 clears a cell) and keeps the keys in step with the selected cell. It also holds the
 * plate's lock type, normal (7 characters) or new energy (8), which a bound button toggles.
 */
public class KeyboardInputController {
    private static final String TAG = "KeyboardInputController";

    /** A control that switches the lock type and shows the current one. */
    public interface LockTypeProxy {
        void onNumberTypeChanged(boolean isNewEnergyType);

        void setOnClickListener(View.OnClickListener listener);
    }

    /**
     * A button as lock-type control: a click on it toggles the type, and its label names the type
     * now in force.
     */
    public static class ButtonProxyImpl implements LockTypeProxy {
        private final Button button;

        public ButtonProxyImpl(Button button) {
            this.button = button;
        }

        @Override
        public void onNumberTypeChanged(boolean isNewEnergyType) {
            button.setText(isNewEnergyType ? "新能源" : "普通车");
        }

        @Override
        public void setOnClickListener(View.OnClickListener listener) {
            button.setOnClickListener(listener);
        }
    }

    private final KeyboardView keyboardView;
    private final InputView inputView;
    private LockTypeProxy lockTypeProxy;
    private boolean debugEnabled;

    public KeyboardInputController(KeyboardView keyboardView, InputView inputView) {
        this.keyboardView = keyboardView;
        this.inputView = inputView;
        keyboardView.addKeyboardCallback(new KeyboardCallback() {
            @Override
            public void onUpdateKeyboard(KeyboardEntry entry) {
                if (debugEnabled) {
                    Log.d(TAG, "keys for index " + entry.selectIndex + ": " + entry.keys);
                }
            }

            @Override
            public void onTextKey(String text) {
                if (debugEnabled) {
                    Log.d(TAG, "key " + text + " at index " + KeyboardInputController.this.inputView.getSelectedIndex());
                }
                KeyboardInputController.this.inputView.setItemText(text);
                updateKeyboard();
            }

            @Override
            public void onDeleteKey() {
                if (debugEnabled) {
                    Log.d(TAG, "delete at index " + KeyboardInputController.this.inputView.getSelectedIndex());
                }
                KeyboardInputController.this.inputView.removeItemText();
                updateKeyboard();
            }

            @Override
            public void onConfirmKey() {
                if (debugEnabled) {
                    Log.d(TAG, "confirm " + KeyboardInputController.this.inputView.getNumber());
                }
            }
        });
    }

    /** Logs every key and keyboard update when enabled. */
    public KeyboardInputController setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        return this;
    }

    /**
     * Binds the control: a click on it toggles the lock type, and it is told the current type now
     * and after every change.
     */
    public KeyboardInputController bindLockTypeProxy(LockTypeProxy proxy) {
        this.lockTypeProxy = proxy;
        proxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLockType(!inputView.isNewEnergy());
            }
        });
        proxy.onNumberTypeChanged(inputView.isNewEnergy());
        return this;
    }

    /** Puts the number in the input view under the given lock type (true: new energy). */
    public void updateNumberLockType(String number, boolean lockNewEnergy) {
        inputView.setNewEnergy(lockNewEnergy);
        inputView.updateNumber(number);
        if (lockTypeProxy != null) {
            lockTypeProxy.onNumberTypeChanged(lockNewEnergy);
        }
        updateKeyboard();
    }

    private void setLockType(boolean newEnergy) {
        inputView.setNewEnergy(newEnergy);
        if (lockTypeProxy != null) {
            lockTypeProxy.onNumberTypeChanged(newEnergy);
        }
        updateKeyboard();
    }

    private void updateKeyboard() {
        keyboardView.update(inputView.getSelectedIndex(), inputView.getNumber());
    }
}
