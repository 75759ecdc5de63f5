/*
 * Declares the Fl2 normal-user commands: opening, reading a user's limited BT data, and updating a
 * user's PIN. Both readBtUser and updateBtUser have a Raw sibling that exchanges SbtTlv values,
 * while open has no raw form.
 */
package com.valmerel.io.simplybt.client.cmd;

import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.open.SbtOpenRequest;
import com.valmerel.io.simplybt.core.model.open.SbtOpenResponse;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUserChangePinRequest;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserLimitedBtData;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

public interface ISbtClientFl2NormalCmdHandler extends ISbtClientCmdHandler {

    public SbtOpenResponse open(SbtOpenRequest request) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * These forms of open take a UUID and an open type, with or without an SbtUserExtraPin, in
     * place of a prebuilt SbtOpenRequest.
     */
    public SbtOpenResponse open(SbtUserUuid userUuid, SbtOpenType openType) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public SbtOpenResponse open(SbtUserUuid userUuid, SbtOpenType openType, SbtUserExtraPin extraPin) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * Looks a user up by SbtUserId and returns SbtUserLimitedBtData, not the full SbtUser that the
     * master handler's readUser returns.
     */
    public SbtUserLimitedBtData readBtUser(SbtUserId userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public SbtTlv readBtUserRaw(SbtTlv userIdTlv) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public void updateBtUser(SbtUserChangePinRequest changePinRequest) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * Passes the id, pin and newPin as separate arguments instead of as an
     * SbtUserChangePinRequest.
     */
    public void updateBtUser(SbtUserId userId, SbtUserExtraPin pin, SbtUserExtraPin newPin) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * Takes the change request already packed into a single SbtTlv.
     */
    public void updateBtUserRaw(SbtTlv changePinRequestTlv) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

}
