/*
 * Declares the Fl0 info exchange: the client passes its own info and gets the server's info back,
 * either as typed models or as raw TLV arrays.
 */
package com.valmerel.io.simplybt.client.cmd;

import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.info.SbtInfoClient;
import com.valmerel.io.simplybt.core.model.info.SbtInfoServer;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

public interface ISbtClientFl0InfoCmdHandler extends ISbtClientCmdHandler {

    public SbtInfoServer exchangeInfo(SbtInfoClient clientInfo) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * The raw variant uses SbtTlv arrays in both directions instead of the SbtInfoClient and
     * SbtInfoServer models.
     */
    public SbtTlv[] exchangeInfoRaw(SbtTlv[] clientInfo) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
}
