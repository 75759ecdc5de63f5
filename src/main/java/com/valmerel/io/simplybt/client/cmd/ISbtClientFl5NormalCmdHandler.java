package com.valmerel.io.simplybt.client.cmd;

import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntriesReadResponse;
import com.valmerel.io.simplybt.core.model.log.SbtLogNotifSlotIdx;
import com.valmerel.io.simplybt.core.model.open.SbtOpenRequest;
import com.valmerel.io.simplybt.core.model.open.SbtOpenResponse;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.rfid.SbtRfidUid;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserDescription;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

/**
 * Interface to define SimplyBT Client SBTI3C FL5 (Firmware Level 5) Normal commands.
 *
 */
public interface ISbtClientFl5NormalCmdHandler extends ISbtClientFl4NormalCmdHandler, ISbtClientCmdHandler {
	
	/**
	 * Read or check log notification registration.
	 * 
	 * @param userId log notification user ID.
	 * @return log notification slot index.
	 * @throws IllegalArgumentException when {@code userId} input parameter is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtLogNotifSlotIdx checkLogNotificationRegistration(SbtUserId userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Read or check log notification registration.
	 * 
	 * @param userId log notification user ID.
	 * @return log notification slot index.
	 * @throws IllegalArgumentException when {@code userId} input parameter is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtLogNotifSlotIdx checkLogNotificationRegistrationRaw(SbtTlv userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Read log notification entries.
	 * 
	 * @param userId log notification user ID.
	 * @return {@link SbtLogEntriesReadResponse} object.
	 * @throws IllegalArgumentException when {@code userId} input parameter is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtLogEntriesReadResponse readLogNotification(SbtUserId userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw read log notification entries.
	 * @param userId log notification user ID.
	 * @return {@link SbtLogEntriesReadResponse} object.
	 * @throws IllegalArgumentException when {@code userId} input parameter is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtLogEntriesReadResponse readLogNotificationRaw(SbtTlv userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	
	/**
	 * Clear log notification.
	 * 
	 * @param userId log notification user ID.
	 * @throws IllegalArgumentException when {@code userId} input parameter is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void clearLogNotification(SbtUserId userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw clear log notification.
	 * @param userId log notification user ID.
	 * @throws IllegalArgumentException when {@code userId} input parameter is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void clearLogNotificationRaw(SbtTlv userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Open device as proxy for specified user.
	 * @param openType open type.
	 * @param userId the user to be opened.
	 * @param proxyUserId the proxy User ID.
	 * @return {@link SbtUser} object.
	 * @throws IllegalArgumentException when {@code openType}, {@code userId} or {@code proxyUserId} input parameter is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtUser proxyOpen(SbtOpenType openType, SbtUserId userId, SbtUserId proxyUserId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Open device as proxy for specified user.
	 * @param openType open type.
	 * @param userId the user to be opened.
	 * @param proxyUserId the proxy User ID.
	 * @param rfidUid RFID UID to transmit.
	 * @return {@link SbtUser} object.
	 * @throws IllegalArgumentException when {@code openType}, {@code userId}, {@code proxyUserId} or {@code rfidUid} input parameter is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtUser proxyOpen(SbtOpenType openType, SbtUserId userId, SbtUserId proxyUserId, SbtRfidUid rfidUid) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * This command is obsolete and may be removed in future firmware versions. 
	 * Unlock device with selected open type.
	 * 
	 * @param request the open request.
	 * @return open status.
	 * @throws IllegalArgumentException when input structure ({@code request}) available check (see {@link SbtOpenRequest#validate()}) fails.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	@Override
	@Deprecated
	SbtOpenResponse open(SbtOpenRequest request) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * This command is obsolete and may be removed in future firmware versions. 
	 * Unlock device with selected open type.
	 * 
	 * @param userUuid user UUID.
	 * @param openType open type.
	 * @return open status.
	 * @throws IllegalArgumentException when input structure ({@code userUuid, openType}) available check (see {@link SbtOpenRequest#validate()}) fails.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	@Override
	@Deprecated
	SbtOpenResponse open(SbtUserUuid userUuid, SbtOpenType openType) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * This command is obsolete and may be removed in future firmware versions. 
	 * Unlock device with selected open type.
	 * 
	 * @param userUuid user UUID.
	 * @param openType open type.
	 * @param extraPin extra PIN data.
	 * @return open status.
	 * @throws IllegalArgumentException when input structure ({@code userUuid, openType}) available check (see {@link SbtOpenRequest#validate()}) fails.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	@Override
	@Deprecated
	SbtOpenResponse open(SbtUserUuid userUuid, SbtOpenType openType, SbtUserExtraPin extraPin) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw advanced open device.
	 * @param tlvs array of TLVs describing the open request.
	 * @throws IllegalArgumentException when input parameter ({@code tlvs}) contains invalid configuration.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void openAdvRaw2(SbtTlv[] tlvs) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Open device with provided open type and custom open request description. 
	 * 
	 * @param openType open type.
	 * @param userId the user who performed the open.
	 * @param description the custom description of the open request.
	 * @throws IllegalArgumentException when input structures are invalid (see {@link SbtUserId#validate()}).
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void openAdvWithCustomDesc(SbtOpenType openType, SbtUserId userId, SbtUserDescription description) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	
}
