package com.valmerel.io.csr.core.cmd.classes.rtc.impl;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.cmd.classes.impl.AbstractCsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.rtc.CsrRtcClassConstants;
import com.valmerel.io.csr.core.cmd.classes.rtc.ICsrRtcClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ECsrCmdTimeoutLevel;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;
import com.valmerel.io.csr.core.model.common.CsrTimestamp;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

/**
 * Default implementation of the {@link ICsrRtcClassCmdSpecFactory} interface.
 * <p>
 * This class creates the command specifications for the CSR RTC class. It implements the {@link
 * ICsrRtcClassCmdSpecFactory} interface and extends the {@link AbstractCsrCmdSpecFactory} base class.
 * </p>
 *
 */
public class DefaultCsrRtcClassCmdSpecFactory
    extends AbstractCsrCmdSpecFactory
    implements ICsrRtcClassCmdSpecFactory
{

    /**
     * Constructs a new instance of {@code DefaultCsrRtcClassCmdSpecFactory} with a provided codec factory.
     *
     * @param codecFactory_ the factory to use to create all the codecs related to the command specifications created
     *                      by this factory.
     * @throws IllegalArgumentException if the base class rejects {@code codecFactory_}.
     */
    public DefaultCsrRtcClassCmdSpecFactory(ICsrModelCodecFactory codecFactory_) throws IllegalArgumentException
    {
        // Every spec this factory builds is tied to the RTC class ID. The base class may reject
        // the codec factory with IllegalArgumentException.
        super(CsrRtcClassConstants.CLASS_ID, codecFactory_);
    }

    /*
     * @see com.valmerel.io.csr.core.cmd.classes.ICsrCmdSpecFactory#createCmdSpec(com.valmerel.io.csr.core.model.protocol.CsrCmdId)
     */
    @Override
    public ICsrCmdSpec<?, ?> createCmdSpec(CsrCmdId cmdId_) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(cmdId_);
        // The case labels are the same int constants the CMD_ID constants are built from, so
        // dispatch and the IDs given to buildCmdSpec stay in step.
        switch (cmdId_.getValue()) {
            case CsrRtcClassConstants.VALUE_CMD_ID_GET_TIME:
                return createGetTimeCmdSpec();
            case CsrRtcClassConstants.VALUE_CMD_ID_SET_TIME:
                return createSetTimeCmdSpec();
            default:
                // Unknown IDs throw, and the message carries the ID.
                throw new IllegalArgumentException("unsupported command ID: " + cmdId_);
        }
    }

    /*
     * @see com.valmerel.io.csr.core.cmd.classes.rtc.ICsrRtcClassCmdSpecFactory#createGetTimeCmdSpec()
     */
    @Override
    public ICsrCmdSpec<CsrEmpty, CsrTimestamp> createGetTimeCmdSpec()
    {
        IFixedSizeDataCodec<CsrTimestamp> respCodec = codecFactory.createTimestampCodec();
        // Get and set use the same timestamp codec type, so a value read here is written back in
        // the same encoding.
        return buildCmdSpec(CsrRtcClassConstants.CMD_ID_GET_TIME, ECsrCmdTimeoutLevel.SHORT, null, respCodec);
    }

    /*
     * @see com.valmerel.io.csr.core.cmd.classes.rtc.ICsrRtcClassCmdSpecFactory#createSetTimeCmdSpec()
     */
    @Override
    public ICsrCmdSpec<CsrTimestamp, CsrEmpty> createSetTimeCmdSpec()
    {
        IFixedSizeDataCodec<CsrTimestamp> reqCodec = codecFactory.createTimestampCodec();
        // Null is passed for the CsrEmpty response side.
        return buildCmdSpec(CsrRtcClassConstants.CMD_ID_SET_TIME, ECsrCmdTimeoutLevel.SHORT, reqCodec, null);
    }

}
