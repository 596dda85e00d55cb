/*
 * Kinds of consumer that battery use is attributed to.
 */
package com.quatelix.app.utils;

public enum BatteryDrainType {
    IDLE, CELL, PHONE, WIFI, BLUETOOTH, SCREEN, APP, KERNEL, MEDIASERVER
}
