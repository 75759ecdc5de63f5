/*
 * Entry point that exposes the driver information and the Bluetooth LE adapters.
 */
package com.valmerel.io.btle.api;

public interface IBtleManager {

    String getDriverInfo();

    IBtleAdapter getDefaultAdapter();

    IBtleAdapter[] getAdapters();

}
