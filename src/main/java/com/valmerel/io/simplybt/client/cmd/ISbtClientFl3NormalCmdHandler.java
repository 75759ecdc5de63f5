/*
 * Extends the Fl2 normal command set with enrollment by invitation and with advanced opens. An
 * advanced open uses either whitelist credentials or virtual credentials built from an OEM
 * password, user id, options and description, and there is also a raw TLV variant.
 */
package com.valmerel.io.simplybt.client.cmd;

import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserDescription;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserInvitationCode;
import com.valmerel.io.simplybt.core.model.user.SbtUserOptions;

public interface ISbtClientFl3NormalCmdHandler extends ISbtClientFl2NormalCmdHandler, ISbtClientCmdHandler {

    public void enrollBtUserViaInvitation(SbtUserId inviterId, SbtUserId inviteeId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * This enrollment form names the invitee by an SbtUserInvitationCode rather than by an
     * SbtUserId.
     */
    public void enrollBtUserViaInvitation(SbtUserId inviterId, SbtUserInvitationCode invitationCode) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * Returns an SbtUser, whereas the inherited open methods return an SbtOpenResponse.
     */
    public SbtUser openAdvWithWhitelistCred(SbtOpenType openType, SbtUserId userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    public SbtUser openAdvWithWhitelistCred(SbtOpenType openType, SbtUserId userId, SbtUserExtraPin extraPin) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * Unlike the whitelist form, this open needs an SbtOemLoginPwd, and it also takes
     * SbtUserOptions and an SbtUserDescription; the user id arrives in the parameter usedId.
     */
    public SbtUser openAdvWithVirtualCred(SbtOpenType openType, SbtOemLoginPwd oemLoginPwd, SbtUserId usedId, SbtUserOptions userOptions, SbtUserDescription userDescription) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

    /**
     * Takes an array of SbtTlv values and returns a single SbtTlv.
     */
    public SbtTlv openAdvRaw(SbtTlv[] tlvs) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
}
