package com.valmerel.io.simplybt.client.cmd;

import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.login.SbtLoginOptions;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUserCredentials;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

/**
 * Interface to define SimplyBT Client SBTI3C FL6 (Firmware Level 6) Master commands.
 *
 */
public interface ISbtClientFl6MasterCmdHandler extends ISbtClientFl5MasterCmdHandler, ISbtClientCmdHandler {
	
	/**
	 * Advanced credentials user login - login with provided user credentials.
	 * 
	 * @param userId data that specifies user identification.
	 * @param credentials RFID UID and/or keypad code to transmit, or null to clear whitelist auto-login user.
	 * @throws IllegalArgumentException when input structures have invalid configuration.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void performProxyAcctUserLogin(SbtUserId userId, SbtUserCredentials credentials) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Advanced credentials user login - login with provided user credentials and login options.
	 * 
	 * @param userId data that specifies user identification.
	 * @param credentials RFID UID and/or keypad code to transmit, or null to clear whitelist auto-login user.
	 * @param loginOptions user login options.
	 * @throws IllegalArgumentException when input structures have invalid configuration.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void performProxyAcctUserLogin(SbtUserId userId, SbtUserCredentials credentials, SbtLoginOptions loginOptions) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw advanced credentials user login - login with provided user credentials with custom TLV model.
	 * 
	 * @param tlvs array that contains user identification data and credentials structures.
	 * @throws IllegalArgumentException when {@code tlvs} input parameter is {@code null} or contains invalid configuration.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void performProxyAcctUserLoginRaw(SbtTlv[] tlvs) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	
}
