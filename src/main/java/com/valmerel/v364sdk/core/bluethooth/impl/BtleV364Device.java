/*
 * Implements the device contract over a plain SLIP client connection from the Bluetooth LE
 * adapter, with no CSL session. connect creates and opens the connection and sets the receive
 * timeout on its transfer handler. sendData and receiveData pass raw bytes through that handler,
 * and sendAndReceive simply chains the two. Each data call returns false or null instead of
 * throwing when no connection exists or when an exception is logged.
 */
package com.valmerel.v364sdk.core.bluethooth.impl;

import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.IBtleSlipClientConnection;
import com.valmerel.io.btle.api.core.BtDeviceAddress;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;
import com.valmerel.io.btle.api.core.BtleSlipClientConnectionSettings;
import com.valmerel.io.btle.api.core.EBtDeviceAddressType;
import com.valmerel.io.btle.api.exception.BtleAdapterException;
import com.valmerel.io.btle.api.exception.BtleSlipClientConnectFailedException;
import com.valmerel.io.btle.api.exception.BtleSlipClientNotConnectedException;
import com.valmerel.v364sdk.core.bluethooth.IBtleV364Device;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BtleV364Device implements IBtleV364Device {
    private static final String TAG = "BtleV364Device";
    private static final int ATT_MTU_MAX = 515;
    private final Logger logger = Logger.getLogger(TAG);

    public final String address;
    private IBtleAdapter btleAdapter;
    /**
     * Null until connect runs; each connect replaces it with a new connection from the adapter.
     */
    private IBtleSlipClientConnection btleSlipClientConnection;

    public BtleV364Device(
            String address,
            IBtleAdapter btleAdapter
    ) {
        this.address = address;
        this.btleAdapter = btleAdapter;
    }

    /**
     * Same settings the secure device builds: public address type, retry on connection failure,
     * the preferred MTU and connectTimeout as the connect timeout.
     */
    private BtleSlipClientConnectionSettings defineBtleConnectionSettings(int connectTimeout) {
        BtDeviceAddress deviceAddress = BtDeviceAddress.fromString(address);
        BtTypedDeviceAddress typedAddress = new BtTypedDeviceAddress(
                EBtDeviceAddressType.PUBLIC,
                deviceAddress
        );

        BtleSlipClientConnectionSettings btleConnectionSettings =
                new BtleSlipClientConnectionSettings.Builder()
                        .setDeviceAddress(typedAddress)
                        .setConnectTimeoutMs(connectTimeout)
                        .setRetryOnConnectionFailure(true)
                        .setPreferredAttMtu(ATT_MTU_MAX)
                        .build();

        return btleConnectionSettings;
    }

    @Override
    public boolean connect(int connectTimeoutMS, int receiveTimeoutMS) {
        try {
            BtleSlipClientConnectionSettings btleConnectionSettings =
                    defineBtleConnectionSettings(connectTimeoutMS);

            btleSlipClientConnection = btleAdapter.createSlipClientConnection(
                    btleConnectionSettings);

            btleSlipClientConnection.connect();
            if(btleSlipClientConnection.isConnected()){
                btleSlipClientConnection.getTransferHandler().setReceiveTimeout(receiveTimeoutMS);
                return true;
            }

        } catch (BtleSlipClientNotConnectedException | BtleAdapterException |
                 BtleSlipClientConnectFailedException e) {
            logger.log(Level.WARNING,e.getMessage());
        }

        return false;
    }

    @Override
    public void disconnect() {
        if(btleSlipClientConnection != null){
            btleSlipClientConnection.disconnect();
        }
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public boolean isConnected() {
        return btleSlipClientConnection == null ? false : btleSlipClientConnection.isConnected();
    }

    @Override
    public byte[] receiveData() {
        AbstractBytes result = null;
        if(btleSlipClientConnection != null) {
            try {
                result = btleSlipClientConnection.getTransferHandler().receive();
            } catch (IOException | InterruptedException e) {
                logger.log(Level.WARNING,e.getMessage());
            }
        }
        return result != null ? result.toArray() : null;
    }

    @Override
    public byte[] sendAndReceive(byte[] data){
        return sendData(data) ? receiveData() : null;
    }

    @Override
    public boolean sendData(byte[] data) {
        UBytes ubytes = UBytes.createUnsafe(data);
        boolean result = false;
        if(btleSlipClientConnection != null) {
            try {
                btleSlipClientConnection.getTransferHandler().send(ubytes);
                result = true;
            } catch (IOException e) {
                logger.log(Level.WARNING,e.getMessage());
            }
        }
        return result;
    }
}
