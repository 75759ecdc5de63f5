/*
 * The two start methods take the same SbtDeviceFwUpdateStartRequest and differ only in choosing an
 * encrypted or a plain update, which is then fed data blocks and closed with an end request. Each
 * command method may be interrupted and declares not-connected and command failures.
 */
package com.valmerel.io.simplybt.client.cmd;

import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateDataBlock;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateEndRequest;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateStartRequest;

/**
 * Firmware update commands of SBT function level 0: start, data blocks, end.
 */
public interface ISbtClientFl0FwUpdateCmdHandler extends ISbtClientCmdHandler {

    /**
     * Declares only IllegalArgumentException, none of the connection or command failures of the
     * methods below.
     */
    int calcMaxFwDataBlockSize(int maxCmdPayloadSize) throws IllegalArgumentException;

    void startEncryptedFwUpdate(SbtDeviceFwUpdateStartRequest request) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    void startPlainFwUpdate(SbtDeviceFwUpdateStartRequest request) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * The only command method here that returns a value, an int.
     */
    int sendFwDataBlock(SbtDeviceFwUpdateDataBlock dataBlock) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    void endFwUpdate(SbtDeviceFwUpdateEndRequest request) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

}
