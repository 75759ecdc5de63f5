package com.valmerel.io.simplybt.client.cmd;

import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.log.SbtLogNotifSlotIdx;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserLogNotifRegistration;

/**
 * Interface to define SimplyBT Client SBTI3C FL5 (Firmware Level 5) Master commands.
 *
 */
public interface ISbtClientFl5MasterCmdHandler extends ISbtClientFl4MasterCmdHandler, ISbtClientCmdHandler {
	
	/**
	 * Read user log notification registrations.
	 * @return an array of {@link SbtUserLogNotifRegistration} object. The array shall contain all registrations (themselves with user IDs and slot indices).  
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtUserLogNotifRegistration[] readLogNotificationRegistrations() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	
	/**
	 * Raw read user log notification registrations.
	 * @return an array of {@link SbtUserLogNotifRegistration} as TLVs. The array shall contain all registrations (themselves with user IDs and slot indices).  
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtTlv[] readLogNotificationRegistrationsRaw() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	
	/**
	 * Register for notifications from user log.
	 * 
	 * @param userId the user log notification registration - user ID, where user ID must be 
	 * unique.
	 * @return an index of slot where registration has been performed.
	 * @throws IllegalArgumentException when input structure available check (see {@link SbtUserId#validate()}) fails.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtLogNotifSlotIdx registerLogNotification(SbtUserId userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw register for notifications from user log.
	 * 
	 * @param userId the user log notification registration TLV - user ID, where user ID must 
	 * be unique.
	 * @return an index of slot where registration has been performed.
	 * @throws IllegalArgumentException when {@code userId} input parameter is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtLogNotifSlotIdx registerLogNotificationRaw(SbtTlv userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	
	/**
	 * Clear a specific log notification registration.
	 * @param userId log notification user ID.
	 * @throws IllegalArgumentException when {@code userId} input parameter is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void unregisterLogNotification(SbtUserId userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw clear a specific log notification registration.
	 * @param userId log notification user ID.
	 * @throws IllegalArgumentException when {@code userId} input parameter is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void unregisterLogNotificationRaw(SbtTlv userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Clear all user log notification registrations.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void clearLogNotificationRegistrations() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

}
