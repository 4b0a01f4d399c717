// Stand-in for the vehicle-keyboard library: what the keyboard shows for the character being typed, written from this app's callers.
package com.parkingwang.vehiclekeyboard.core;

import java.util.Collections;
import java.util.List;

/**
 * The state the keyboard was last updated to: the position of the plate character being typed,
 * the plate as typed so far and the keys offered for that position.
 */
public class KeyboardEntry {
    public final int selectIndex;
    public final String presetNumber;
    public final List<String> keys;

    public KeyboardEntry(int selectIndex, String presetNumber, List<String> keys) {
        this.selectIndex = selectIndex;
        this.presetNumber = presetNumber;
        this.keys = Collections.unmodifiableList(keys);
    }
}
