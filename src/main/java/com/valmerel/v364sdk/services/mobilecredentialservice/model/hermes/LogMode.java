/*
 * Pairs each log mode with a fixed integer code exposed through getValue.
 */
package com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes;

public enum LogMode {
    ALL(0),
    INCREMENTAL(1);

    private final int value;

    LogMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
