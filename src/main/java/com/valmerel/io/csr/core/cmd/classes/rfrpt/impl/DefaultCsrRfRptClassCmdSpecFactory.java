/*
 * Builds the command specifications for the RF report command class. Each one pairs a command
 * identifier with a timeout level and with request and response codecs. Every create method either
 * takes codecs from the inherited codecFactory or constructs class-specific Default codecs, then
 * hands them to the inherited buildCmdSpec. A null codec marks a side that carries no payload,
 * matching a CsrEmpty type parameter. createCmdSpec maps a numeric command identifier to the
 * matching create method, so generic callers can get a spec without naming the concrete method.
 * Apart from what the base class holds, the factory keeps no fields, and each call builds its spec
 * anew.
 */
package com.valmerel.io.csr.core.cmd.classes.rfrpt.impl;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.cmd.classes.impl.AbstractCsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfBleNbrAddrLbResponse;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfBleNbrInfoLbResponse;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfListBlockRequest;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRcOpenRawBleRequest;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRcTransceiveRequest;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRcTransceiveResponse;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRptBleInfoResponse;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRptClassConstants;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.ICsrRfRptClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ECsrCmdTimeoutLevel;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;
import com.valmerel.io.csr.core.model.common.CsrMacAddress;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;
import com.valmerel.io.csr.core.model.rf.CsrRfBleAdv;
import com.valmerel.io.csr.core.model.rf.CsrRfBleNbrInfo;
import com.valmerel.io.csr.core.model.rf.CsrRfNetType;
import com.valmerel.io.csr.core.model.rf.CsrRfRcHandle;
import com.valmerel.io.csr.core.model.rf.CsrRfRcInfo;
import com.valmerel.io.csr.core.model.rf.codec.ICsrRfBleNbrInfoCodec;

public class DefaultCsrRfRptClassCmdSpecFactory
    extends AbstractCsrCmdSpecFactory
    implements ICsrRfRptClassCmdSpecFactory
{

    /*
     * Class Constructor.
     */
    public DefaultCsrRfRptClassCmdSpecFactory(ICsrModelCodecFactory codecFactory_) throws IllegalArgumentException
    {
        // Passing CLASS_ID to the base class ties every spec that buildCmdSpec produces here to
        // the RF report class; any IllegalArgumentException comes from the base constructor
        // rejecting its arguments.
        super(CsrRfRptClassConstants.CLASS_ID, codecFactory_);
    }

    /*
     * @see com.valmerel.io.csr.core.cmd.classes.rfrpt.ICsrRfRptClassCmdSpecFactory#createChannelCloseCmdSpec()
     */
    @Override
    public ICsrCmdSpec<CsrRfRcHandle, CsrEmpty> createChannelCloseCmdSpec()
    {
        IFixedSizeDataCodec<CsrRfRcHandle> reqCodec = codecFactory.createRfRcHandleCodec();
        // The response codec is null because the response type is CsrEmpty, so no response payload
        // is decoded; the request is only the channel handle returned by the open command.
        return buildCmdSpec(CsrRfRptClassConstants.CMD_ID_CHANNEL_CLOSE, ECsrCmdTimeoutLevel.NORMAL, reqCodec, null);
    }

    /*
     * @see com.valmerel.io.csr.core.cmd.classes.rfrpt.ICsrRfRptClassCmdSpecFactory#createChannelGetInfoCmdSpec()
     */
    @Override
    public ICsrCmdSpec<CsrRfRcHandle, CsrRfRcInfo> createChannelGetInfoCmdSpec()
    {
        IFixedSizeDataCodec<CsrRfRcHandle> reqCodec = codecFactory.createRfRcHandleCodec();
        IFixedSizeDataCodec<CsrRfRcInfo> respCodec = codecFactory.createRfRcInfoCodec();
        // Uses the same handle codec as the close command, so both commands address a channel in
        // the same way; the response is decoded into a CsrRfRcInfo.
        return buildCmdSpec(CsrRfRptClassConstants.CMD_ID_CHANNEL_GET_INFO, ECsrCmdTimeoutLevel.NORMAL, reqCodec, respCodec);
    }

    /*
     * @see
     * com.valmerel.io.csr.core.cmd.classes.rfrpt.ICsrRfRptClassCmdSpecFactory#createChannelOpenRawBleCmdSpec()
     */
    @Override
    public ICsrCmdSpec<CsrRfRcOpenRawBleRequest, CsrRfRcHandle> createChannelOpenRawBleCmdSpec()
    {
        DefaultCsrRfRcOpenRawBleRequestCodec reqCodec = new DefaultCsrRfRcOpenRawBleRequestCodec();
        IFixedSizeDataCodec<CsrRfRcHandle> respCodec = codecFactory.createRfRcHandleCodec();
        // This is the only spec here with the LONG timeout level; the others use NORMAL or SHORT.
        // The decoded response is the handle that close, get-info and both transceive commands
        // take as input.
        return buildCmdSpec(CsrRfRptClassConstants.CMD_ID_CHANNEL_OPEN_RAW_BLE, ECsrCmdTimeoutLevel.LONG, reqCodec, respCodec);
    }

    /*
     * @see
     * com.valmerel.io.csr.core.cmd.classes.rfrpt.ICsrRfRptClassCmdSpecFactory#createChannelTransceiveCmdSpec()
     */
    @Override
    public ICsrCmdSpec<CsrRfRcTransceiveRequest, CsrRfRcTransceiveResponse> createChannelTransceiveCmdSpec()
    {
        DefaultCsrRfRcTransceiveRequestCodec reqCodec = new DefaultCsrRfRcTransceiveRequestCodec();
        DefaultCsrRfRcTransceiveResponseCodec respCodec = new DefaultCsrRfRcTransceiveResponseCodec();
        return buildCmdSpec(CsrRfRptClassConstants.CMD_ID_CHANNEL_TRANSCEIVE, ECsrCmdTimeoutLevel.NORMAL, reqCodec, respCodec);
    }

    /*
     * @see com.valmerel.io.csr.core.cmd.classes.rfrpt.ICsrRfRptClassCmdSpecFactory#createChannelTransceiveOobCmdSpec()
     */
    @Override
    public ICsrCmdSpec<CsrRfRcTransceiveRequest, CsrRfRcTransceiveResponse> createChannelTransceiveOobCmdSpec()
    {
        DefaultCsrRfRcTransceiveRequestCodec reqCodec = new DefaultCsrRfRcTransceiveRequestCodec();
        DefaultCsrRfRcTransceiveResponseCodec respCodec = new DefaultCsrRfRcTransceiveResponseCodec();
        // Builds exactly the same request and response codecs as createChannelTransceiveCmdSpec;
        // only the command identifier differs, so both commands share one wire layout.
        return buildCmdSpec(CsrRfRptClassConstants.CMD_ID_CHANNEL_TRANSCEIVE_OOB, ECsrCmdTimeoutLevel.NORMAL, reqCodec, respCodec);
    }

    /*
     * @see com.valmerel.io.csr.core.cmd.classes.ICsrCmdSpecFactory#createCmdSpec(com.valmerel.io.csr.core.model.protocol.
     * CsrCmdId)
     */
    @Override
    public ICsrCmdSpec<?, ?> createCmdSpec(CsrCmdId cmdId_) throws IllegalArgumentException
    {
        // A null identifier is rejected here, before getValue is called on it.
        ArgUtils.assertNotNull(cmdId_);
        // The cases compare literal numbers, so each must agree with the value of the CMD_ID
        // constant that its create method passes to buildCmdSpec. For example, a value of 66
        // returns the transceive spec and 67 the out-of-band variant. Any unlisted value, such as
        // 2, falls through to default and throws IllegalArgumentException naming the identifier.
        switch (cmdId_.getValue()) {
            case 1:
                return createGetSupportedNetworksCmdSpec();
            case 16:
                return createGetBleInfoCmdSpec();
            case 32:
                return createGetBleNeighborAddrListCmdSpec();
            case 33:
                return createGetBleNeighborInfoCmdSpec();
            case 34:
                return createGetBleNeighborInfoListCmdSpec();
            case 17:
                return createGetBleAdvCmdSpec();
            case 48:
                return createChannelOpenRawBleCmdSpec();
            case 65:
                return createChannelCloseCmdSpec();
            case 66:
                return createChannelTransceiveCmdSpec();
            case 67:
                return createChannelTransceiveOobCmdSpec();
            case 64:
                return createChannelGetInfoCmdSpec();
            default:
                throw new IllegalArgumentException("unsupported command ID: " + cmdId_);
        }
    }

    /*
     * @see com.valmerel.io.csr.core.cmd.classes.rfrpt.ICsrRfRptClassCmdSpecFactory#createGetBleAdvCmdSpec()
     */
    @Override
    public ICsrCmdSpec<CsrEmpty, CsrRfBleAdv> createGetBleAdvCmdSpec()
    {
        ISimpleDataCodec<CsrRfBleAdv> respCodec = codecFactory.createRfBleAdvCodec();
        // The request side is null, so the command sends no payload. The response uses an
        // ISimpleDataCodec rather than the fixed-size codec type used for handles and MAC
        // addresses.
        return buildCmdSpec(CsrRfRptClassConstants.CMD_ID_GET_BLE_ADV, ECsrCmdTimeoutLevel.NORMAL, null, respCodec);
    }

    /*
     * @see com.valmerel.io.csr.core.cmd.classes.rfrpt.ICsrRfRptClassCmdSpecFactory#createGetBleInfoCmdSpec()
     */
    @Override
    public ICsrCmdSpec<CsrEmpty, CsrRfRptBleInfoResponse> createGetBleInfoCmdSpec()
    {
        DefaultCsrRfRptBleInfoResponseCodec respCodec = new DefaultCsrRfRptBleInfoResponseCodec();
        // Like the supported-networks command, this uses the SHORT timeout level and sends no
        // request payload.
        return buildCmdSpec(CsrRfRptClassConstants.CMD_ID_GET_BLE_INFO, ECsrCmdTimeoutLevel.SHORT, null, respCodec);
    }

    /*
     * @see
     * com.valmerel.io.csr.core.cmd.classes.rfrpt.ICsrRfRptClassCmdSpecFactory#createGetBleNeighborAddrListCmdSpec()
     */
    @Override
    public ICsrCmdSpec<CsrRfListBlockRequest, CsrRfBleNbrAddrLbResponse> createGetBleNeighborAddrListCmdSpec()
    {
        DefaultCsrRfListBlockRequestCodec reqCodec = new DefaultCsrRfListBlockRequestCodec();
        DefaultCsrRfBleNbrAddrLbResponseCodec respCodec = new DefaultCsrRfBleNbrAddrLbResponseCodec();

        // The list block request codec is also used by createGetBleNeighborInfoListCmdSpec, so
        // both list commands share one request layout; this response carries neighbor addresses.
        return buildCmdSpec(CsrRfRptClassConstants.CMD_ID_GET_BLE_NEIGHBOR_ADDR_LIST, ECsrCmdTimeoutLevel.NORMAL, reqCodec, respCodec);
    }

    /*
     * @see com.valmerel.io.csr.core.cmd.classes.rfrpt.ICsrRfRptClassCmdSpecFactory#createGetBleNeighborInfoCmdSpec()
     */
    @Override
    public ICsrCmdSpec<CsrMacAddress, CsrRfBleNbrInfo> createGetBleNeighborInfoCmdSpec()
    {
        IFixedSizeDataCodec<CsrMacAddress> reqCodec = codecFactory.createMacAddressCodec();
        ICsrRfBleNbrInfoCodec respCodec = codecFactory.createRfBleNbrInfoCodec();
        // The request is a single MAC address encoded by a fixed-size codec. The response codec
        // has the same type as the per-entry codec wrapped by the neighbor info list response.
        return buildCmdSpec(CsrRfRptClassConstants.CMD_ID_GET_BLE_NEIGHBOR_INFO, ECsrCmdTimeoutLevel.NORMAL, reqCodec, respCodec);
    }

    /*
     * @see
     * com.valmerel.io.csr.core.cmd.classes.rfrpt.ICsrRfRptClassCmdSpecFactory#createGetBleNeighborInfoListCmdSpec()
     */
    @Override
    public ICsrCmdSpec<CsrRfListBlockRequest, CsrRfBleNbrInfoLbResponse> createGetBleNeighborInfoListCmdSpec()
    {
        DefaultCsrRfListBlockRequestCodec reqCodec = new DefaultCsrRfListBlockRequestCodec();

        // The block response codec is built around the factory's neighbor info codec, so each
        // entry in a block is decoded the same way as the single neighbor info response.
        DefaultCsrRfBleNbrInfoLbResponseCodec respCodec =
            new DefaultCsrRfBleNbrInfoLbResponseCodec(codecFactory.createRfBleNbrInfoCodec());

        return buildCmdSpec(CsrRfRptClassConstants.CMD_ID_GET_BLE_NEIGHBOR_INFO_LIST, ECsrCmdTimeoutLevel.NORMAL, reqCodec, respCodec);
    }

    /*
     * @see com.valmerel.io.csr.core.cmd.classes.rfrpt.ICsrRfRptClassCmdSpecFactory#createGetSupportedNetworksCmdSpec()
     */
    @Override
    public ICsrCmdSpec<CsrEmpty, CsrRfNetType[]> createGetSupportedNetworksCmdSpec()
    {
        ISimpleDataCodec<CsrRfNetType[]> respCodec = codecFactory.createRfNetTypeArrayCodec();
        // There is no request payload; the response is decoded as an array of network types, using
        // the SHORT timeout level.
        return buildCmdSpec(CsrRfRptClassConstants.CMD_ID_GET_SUPPORTED_NETWORKS, ECsrCmdTimeoutLevel.SHORT, null, respCodec);
    }

}
