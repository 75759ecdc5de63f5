package com.valmerel.io.csr.client.cmd;

import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.core.model.common.CsrTimestamp;

/**
 * Provides methods to manage the RTC of an CSR based client.
 */
@SuppressWarnings("javadoc")
public interface ICsrClientRtcCmdHandler extends ICsrClientCmdHandler {


    /**
     * Gets the current CSR client RTC time.
     *
     * @return the current CSR client RTC time
     *
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public CsrTimestamp getTime() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

    /**
     * Sets the current CSR client RTC time.
     *
     * @param time
     *            the time to be set
     *
     * @throws InterruptedException
     *             if the calling thread is interrupted
     * @throws CsrClientNotConnectedException
     *             if the IO is not connected this client
     * @throws CsrClientCmdException
     *             if command execution failed
     *
     */
    public void setTime(CsrTimestamp time) throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

}
