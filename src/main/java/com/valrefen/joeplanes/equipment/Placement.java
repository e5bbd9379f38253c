/*
 * Slot positions for equipment; ALL is accepted by every item whatever its list holds.
 */
package com.valrefen.joeplanes.equipment;

public enum Placement {
    ALL,
    LEFT,
    MIDDLE,
    MIDDLE_BOTTOM,
    RIGHT,
}
