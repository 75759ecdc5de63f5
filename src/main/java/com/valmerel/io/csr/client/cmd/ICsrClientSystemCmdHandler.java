package com.valmerel.io.csr.client.cmd;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;

/**
 * Provides methods to access basic information of an CSR based client.
 */
@SuppressWarnings("javadoc")
public interface ICsrClientSystemCmdHandler extends ICsrClientCmdHandler {

    /**
     * Returns the list of firmware IDs available in the CSR client.
     *
     * @return the list of firmware IDs
     *
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrFirmwareId[] getFirmwareIds() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Returns information text specified by the firmware ID.
     *
     * @param firmwareId
     *            the firmware ID of interest
     *
     * @return the corresponding information text
     *
     * @throws IllegalArgumentException
     *             if the 'firmwareId' is not supported/available
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public String getFirmwareInfo(CsrFirmwareId firmwareId)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Returns the CSR data packet maximum payload size.
     *
     * @return the maximum payload size of the client
     *
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public int getMaxPayloadSize() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Returns the list of 'class IDs' supported by the CSR client.
     *
     * @return the list of 'class IDs'
     *
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrClassId[] getSupportedClasses() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Gets the MTU (packet size) supported by the CSR client.
     *
     * @return the CSR client's MTU (in bytes)
     *
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public int getSupportedMtuSize() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Pings the CSR client (by a specified data bulk) waiting for a
     * confirmation.
     *
     * @param pingData
     *            the data bulk to send to the CSR client
     *
     * @return the feedback from the CSR client
     *
     * @throws IllegalArgumentException
     *             if 'pingData' is {@code null} or 0 length or the argument's
     *             length is greater than the maximum payload size
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public UBytes ping(UBytes pingData) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Resets the CSR client.
     *
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public void reset() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

}
