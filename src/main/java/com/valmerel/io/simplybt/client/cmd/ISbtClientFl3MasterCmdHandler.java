/*
 * Extends the Fl2 master command set with BT user login, which names the user by SbtUserId or by
 * SbtUserUuid, each with or without an SbtUserExtraPin.
 */
package com.valmerel.io.simplybt.client.cmd;

import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

public interface ISbtClientFl3MasterCmdHandler extends ISbtClientFl2MasterCmdHandler, ISbtClientCmdHandler {

    /**
     * The four overloads cover both identifier types with and without an extra PIN; all return
     * void, so no login result is handed back to the caller.
     */
    public void performBtUserLogin(SbtUserId userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public void performBtUserLogin(SbtUserId userId, SbtUserExtraPin extraPin) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public void performBtUserLogin(SbtUserUuid userUuid) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public void performBtUserLogin(SbtUserUuid userUuid, SbtUserExtraPin extraPin) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
}
