/*
 * Implements the device contract over a CSL-secured Bluetooth LE connection. connect builds
 * connection settings from the address and opens a unicast connection through the shared
 * connection factory. It then starts or reuses a session and builds a data channel bound to that
 * connection. sendData, sendAndReceive and receiveData go through the data channel and do nothing
 * unless both connection and data channel exist. lastTaNumber links the calls: each successful
 * send records the TA number of its request, which a later receiveData passes to the channel.
 */
package com.valmerel.v364sdk.core.bluethooth.impl;

import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.core.BtDeviceAddress;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;
import com.valmerel.io.btle.api.core.BtleSlipClientConnectionSettings;
import com.valmerel.io.btle.api.core.EBtDeviceAddressType;
import com.valmerel.io.csl.client.ICslClientBasicFactory;
import com.valmerel.io.csl.client.channel.data.ICslClientDataChannelFactory;
import com.valmerel.io.csl.client.channel.data.ICslUnicastClientDataChannelExt;
import com.valmerel.io.csl.client.conn.ICslUnicastClientConnection;
import com.valmerel.io.csl.client.connector.btle.conn.IBtleCslClientConnectionFactory;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.exception.CslClientConnectFailedException;
import com.valmerel.io.csl.client.exception.CslClientCreationException;
import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.session.ICslClientSession;
import com.valmerel.io.csl.client.session.ICslClientSessionHandler;
import com.valmerel.io.csl.client.session.exception.CslClientSessionInitException;
import com.valmerel.io.csl.client.session.exception.CslClientSessionInvalidException;
import com.valmerel.io.csl.core.frame.CslTaNumber;
import com.valmerel.v364sdk.core.bluethooth.IBtleV364Device;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BtleCslV364Device implements IBtleV364Device {
    private static final String TAG = "BtleCslV364Device";
    /**
     * Preferred ATT MTU handed to the connection settings builder.
     */
    private static final int ATT_MTU_MAX = 515;
    private final Logger logger = Logger.getLogger(TAG);

    /**
     * Copied from connect and used as the timeout for every receive and sendReceive on the data
     * channel; it keeps its previous value, 0 at first, if connect fails before setting it.
     */
    private int receiveTimeoutMs;

    public final String address;
    public final IBtleCslClientConnectionFactory connectionFactory;
    public final ICslClientContext clientContext;
    public final ICslClientBasicFactory clientBasicFactory;

    public ICslUnicastClientConnection connection;
    public ICslUnicastClientDataChannelExt dataChannel;
    public ICslClientSession session;
    /**
     * Written by sendData and sendAndReceive, read by receiveData; null until the first successful
     * send.
     */
    public CslTaNumber lastTaNumber;

    public BtleCslV364Device(
            String address,
            IBtleCslClientConnectionFactory connectionFactory,
            ICslClientContext clientContext,
            ICslClientBasicFactory clientBasicFactory
    ) {
        this.address = address;
        this.connectionFactory = connectionFactory;
        this.clientContext = clientContext;
        this.clientBasicFactory = clientBasicFactory;
    }

    /**
     * Parses the address string and marks it as a public address type, enables retry on connection
     * failure and sets the preferred MTU; connectTimeout becomes the connect timeout of the
     * settings.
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

    /**
     * Returns false when the session cannot be started or the channel cannot be created; the
     * exception is only logged and dataChannel keeps whatever it held before.
     */
    private boolean openCslSession(){
        try {
            ICslClientBasicFactory factory = clientBasicFactory;
            ICslClientSessionHandler handler = factory.createSessionHandler();
            ICslClientDataChannelFactory dataChannelFactory = factory.createDataChannelFactory();

            // A still-valid session is reused across reconnects. The data channel is rebuilt on
            // every connect so that it uses the current connection.
            if(session == null || !session.isValid()){
                // Called only after connection.connect() has run in connect, so the session is
                // started over an opened connection.
                session = handler.startSession(connection);
                logger.info("CSL - Initialized session: " + session.getSessionId());
            }
            dataChannel = dataChannelFactory.createChannelExt(connection, session);
        } catch (InterruptedException | CslClientNotConnectedException | CslClientSessionInitException |
                 CslClientSessionInvalidException e) {
            logger.log(Level.WARNING,e.getMessage());
            return false;
        }

        return true;
    }


    @Override
    public boolean connect(int connectTimeoutMS, int receiveTimeoutMS) {
        try {
            BtleSlipClientConnectionSettings btleConnectionSettings =
                    defineBtleConnectionSettings(connectTimeoutMS);
            connection = connectionFactory.createUnicastClientConnection(
                    clientContext, btleConnectionSettings
            );

            connection.connect();
            receiveTimeoutMs = receiveTimeoutMS;

            boolean connectionResult = openCslSession();
            if(!connectionResult){
                this.disconnect();
            }
            return connectionResult;
        } catch (CslClientConnectFailedException | CslClientCreationException e) {
            logger.log(Level.WARNING,e.getMessage());
            return false;
        }
    }

    @Override
    public void disconnect() {
        if(connection != null){
            connection.disconnect();
        }
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public boolean isConnected() {
        return connection == null ? false : connection.isConnected();
    }

    @Override
    public byte[] receiveData() {
        AbstractBytes result = null;
        if(connection != null && dataChannel != null) {
             try {
                 result = dataChannel.receive(receiveTimeoutMs, lastTaNumber);
             } catch (InterruptedException | CslClientNotConnectedException | CslClientIoException e) {
                 logger.log(Level.WARNING,e.getMessage());
             }
        }
        return result != null ? result.toArray() : null;
    }

    @Override
    public byte[] sendAndReceive(byte[] data){
        UBytes ubytes = UBytes.createUnsafe(data);
        AbstractBytes result = null;
        if(connection != null && dataChannel != null) {
            try {
                result = dataChannel.sendReceive(ubytes, receiveTimeoutMs);

                // TA number of the request just sent
                lastTaNumber = new CslTaNumber(dataChannel.getClientSession()
                        .getNextTaNumber().getValue() - 1);
            } catch (InterruptedException | CslClientNotConnectedException | CslClientIoException e) {
                logger.log(Level.WARNING,e.getMessage());
            }
        }
        return result != null ? result.toArray() : null;
    }

    @Override
    public boolean sendData(byte[] data) {
        UBytes ubytes = UBytes.createUnsafe(data);
        boolean result = false;
        if(connection != null && dataChannel != null) {
            try {
                lastTaNumber = dataChannel.send(ubytes);
                result = true;
            } catch (InterruptedException | CslClientNotConnectedException | CslClientIoException e) {

                logger.log(Level.WARNING,e.getMessage());
            }
        }
        return result;
    }
}
