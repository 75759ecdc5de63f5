/*
 * Common contract for a Bluetooth LE device link: connect, exchange raw byte arrays, then
 * disconnect.
 */
package com.valmerel.v364sdk.core.bluethooth;

public interface IBtleV364Device {
    boolean connect(int connectTimeoutMS,int receiveTimeoutMS);
    void disconnect();
    boolean isConnected();

    boolean sendData(byte[] data);
    byte[] receiveData();

    byte[] sendAndReceive(byte[] data);

    String getAddress();
}
