package com.valmerel.io.csr.client.cmd;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfBleNbrAddrLbResponse;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfBleNbrInfoLbResponse;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfListBlockRequest;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRcOpenRawBleRequest;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRcTransceiveRequest;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRcTransceiveResponse;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRptBleInfoResponse;
import com.valmerel.io.csr.core.model.common.CsrMacAddress;
import com.valmerel.io.csr.core.model.rf.CsrRfBleAdv;
import com.valmerel.io.csr.core.model.rf.CsrRfBleNbrInfo;
import com.valmerel.io.csr.core.model.rf.CsrRfNetType;
import com.valmerel.io.csr.core.model.rf.CsrRfRcBleCfg;
import com.valmerel.io.csr.core.model.rf.CsrRfRcHandle;
import com.valmerel.io.csr.core.model.rf.CsrRfRcInfo;

/**
 * Provides methods to query data-<em>receptacle possibilities</em> (device <em>RF capabilities</em>) of an CSR based
 * client.
 */
@SuppressWarnings("javadoc")
public interface ICsrClientRfRptCmdHandler extends ICsrClientCmdHandler {

    /**
     * Closes an RF channel.
     *
     * @param channelHandle
     *            the channel's handle (ID)
     *
     * @throws IllegalArgumentException
     *             if the handle is out of valid range
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public void channelClose(CsrRfRcHandle channelHandle)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Gets information about an open RF channel.
     *
     * @param channelHandle
     *            the channel's handle (ID)
     *
     * @return the corresponding RF channel info
     *
     * @throws IllegalArgumentException
     *             if the handle is out of valid range
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrRfRcInfo channelGetInfo(CsrRfRcHandle channelHandle)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Opens a raw BLE channel.
     *
     * @param bleAddress
     *            the BLE address of the destination (target) device
     * @param bleCfg
     *            the BLE channel configuration
     *
     * @return the handle (ID) of newly opened BLE channel
     *
     * @throws IllegalArgumentException
     *             if any of the input parameters is out of valid range
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrRfRcHandle channelOpenRawBle(CsrMacAddress bleAddress, CsrRfRcBleCfg bleCfg)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Opens a raw BLE channel.
     *
     * @param openRequest
     *            the BLE channel 'open' request
     *
     * @return the handle (ID) of newly opened BLE channel
     *
     * @throws IllegalArgumentException
     *             if the request object is {@code null}
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrRfRcHandle channelOpenRawBle(CsrRfRcOpenRawBleRequest openRequest)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Sends data through RF channel.
     *
     * @param channelHandle
     *            the channel's handle (ID)
     * @param outgoingData
     *            the array of bytes to be sent
     *
     * @return the corresponding transceive response
     *
     * @throws IllegalArgumentException
     *             if any of the input parameters is out of valid range
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrRfRcTransceiveResponse channelTransceive(CsrRfRcHandle channelHandle, UBytes outgoingData)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Sends data through RF channel.
     *
     * @param transceiveRequest
     *            the request object containing both (source/destination) channel's handle (ID) and data to be sent
     *
     * @return the corresponding transceive response
     *
     * @throws IllegalArgumentException
     *             if the request object is {@code null}
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrRfRcTransceiveResponse channelTransceive(CsrRfRcTransceiveRequest transceiveRequest)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Sends data through RF channel out of band ("OOB").
     *
     * @param channelHandle
     *            the channel's handle (ID)
     * @param outgoingData
     *            the array of bytes to be sent
     *
     * @return the corresponding transceive response
     *
     * @throws IllegalArgumentException
     *             if any of the input parameters is out of valid range
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrRfRcTransceiveResponse channelTransceiveOob(CsrRfRcHandle channelHandle, UBytes outgoingData)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Sends data through RF channel out of band ("OOB").
     *
     * @param transceiveRequest
     *            the request object containing both (source/destination) channel's handle (ID) and data to be sent
     *
     * @return the corresponding transceive response
     *
     * @throws IllegalArgumentException
     *             if the request object is {@code null}
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrRfRcTransceiveResponse channelTransceiveOob(CsrRfRcTransceiveRequest transceiveRequest)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Returns the data-receptacle (RF) supported network types.
     *
     * @return array of supported network types
     *
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrRfNetType[] getSupportedNetworks() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Returns the BLE extended advertisement settings of a data-receptacle.
     *
     * @return the BLE extended advertisement settings
     *
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrRfBleAdv getBleAdv() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Returns an info structure containing local BLE parameters of a data-receptacle.
     *
     * @return the BLE related information
     *
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrRfRptBleInfoResponse getBleInfo() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Returns a block of BLE 'neighbor' (device) addresses available in its index-based list. The number of items
     * returned depends on the size (capacity) of the local list and the available space in a single packet.
     * Specification of both the 'start index' (offset) and 'item limit' allows paging through this list.
     *
     * @param startIndex
     *            the first item to return (index offset)
     * @param itemLimit
     *            the maximum number of items to return
     *
     * @return the block of BLE neighbor (device) addresses
     *
     * @throws IllegalArgumentException
     *             if any of the input parameters is out of valid range
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrRfBleNbrAddrLbResponse getBleNeighborAddrList(int startIndex, int itemLimit)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Returns a block of BLE 'neighbor' (device) addresses available in its index-based list. The number of items
     * returned depends on the size (capacity) of the local list and the available space in a single packet. The request
     * request parameters (the start index and the maximum number of items to return) allow paging through the list.
     *
     * @param listRequest
     *            the BLE 'neighbor' (device) address list block request parameters
     *
     * @return the block of BLE neighbor (device) addresses
     *
     * @throws IllegalArgumentException
     *             if the request parameter is {@code null}
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrRfBleNbrAddrLbResponse getBleNeighborAddrList(CsrRfListBlockRequest listRequest)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Gets information about an BLE 'neighbor' (<em>BLE device</em>).
     *
     * @param neighborAddress
     *            the BLE address of the neighbor (device)
     *
     * @return the corresponding BLE neighbor info
     *
     * @throws IllegalArgumentException
     *             if any of the input parameters is out of valid range
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrRfBleNbrInfo getBleNeighborInfo(CsrMacAddress neighborAddress)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Gets a block of information about BLE 'neighbor's (<em>BLE devices</em>).
     *
     * @param startIndex
     *            the first item to return (index offset)
     * @param itemLimit
     *            the maximum number of items to return
     *
     * @return the block of neighbor info objects
     *
     * @throws IllegalArgumentException
     *             if any of the input parameters is out of valid range
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrRfBleNbrInfoLbResponse getBleNeighborInfoList(int startIndex, int itemLimit)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Gets a block of information about BLE 'neighbor's (<em>BLE devices</em>).
     *
     * @param listRequest
     *            the list block request parameters
     *
     * @return the block of neighbor info objects
     *
     * @throws IllegalArgumentException
     *             if the request parameter is {@code null}
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrRfBleNbrInfoLbResponse getBleNeighborInfoList(CsrRfListBlockRequest listRequest)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

}
