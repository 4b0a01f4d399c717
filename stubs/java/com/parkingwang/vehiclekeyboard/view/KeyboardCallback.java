// Stand-in for the vehicle-keyboard library: listener of the keyboard's keys, written from this app's callers.
package com.parkingwang.vehiclekeyboard.view;

import com.parkingwang.vehiclekeyboard.core.KeyboardEntry;

/**
 * Told about every key pressed on a {@link KeyboardView} and every change of the keys it shows.
 */
public interface KeyboardCallback {
    void onUpdateKeyboard(KeyboardEntry entry);

    void onTextKey(String text);

    void onDeleteKey();

    void onConfirmKey();
}
