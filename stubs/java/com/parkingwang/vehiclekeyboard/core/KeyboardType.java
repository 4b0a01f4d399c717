// Stand-in for the vehicle-keyboard library: the kinds of plates the keyboard offers keys for, written from this app's callers.
package com.parkingwang.vehiclekeyboard.core;

/**
 * Which plates the keyboard types: CIVIL offers the province keys for the first character of a
 * civil plate; CIVIL_WJ also offers the WJ key of armed-police plates there.
 */
public enum KeyboardType {
    CIVIL,
    CIVIL_WJ
}
