package com.valmerel.io.csr.core.cmd.classes.rtc;

import com.valmerel.io.csr.core.cmd.classes.ICsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.common.CsrTimestamp;

/**
 * Command specification factory for the CSR RTC (Real-Time Clock) class.
 */
public interface ICsrRtcClassCmdSpecFactory
    extends ICsrCmdSpecFactory
{

    /**
     * Creates a command specification for the Get Time command.
     *
     * @return The command specification for the Get Time command.
     */
    public ICsrCmdSpec<CsrEmpty, CsrTimestamp> createGetTimeCmdSpec();

    /**
     * Creates a command specification for the Set Time command.
     *
     * @return The command specification for the Set Time command.
     */
    public ICsrCmdSpec<CsrTimestamp, CsrEmpty> createSetTimeCmdSpec();
}
