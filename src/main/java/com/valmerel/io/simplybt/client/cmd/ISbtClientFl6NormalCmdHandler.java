package com.valmerel.io.simplybt.client.cmd;

import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.rfid.SbtRfidUid;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserCredentials;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserPassword;
import com.valmerel.io.simplybt.core.model.user.SbtUserRcButtons;

/**
 * Interface to define SimplyBT Client SBTI3C FL6 (Firmware Level 6) Normal commands.
 *
 */
public interface ISbtClientFl6NormalCmdHandler extends ISbtClientFl5NormalCmdHandler, ISbtClientCmdHandler {
	
	/**
	 * Perform open request with custom whitelist credentials.
	 * 
	 * @param openType open type.
	 * @param userId whitelist user ID.
	 * @param credentials optional, whitelist custom credentials that can be transmitted to device while performing open.
	 * @return the user, in case of success.
	 * @throws IllegalArgumentException when input parameters are invalid.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtUser openAdvWithWhitelistCred(SbtOpenType openType, SbtUserId userId, SbtUserRcButtons credentials) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	
	/**
	 * Open device as proxy for specified user - with {@link SbtUser} object.
	 * 
	 * @param openType open type.
	 * @param userId the user to be opened.
	 * @param proxyUser full proxy user object.
	 * @return the user, in case of success - {@link SbtUser} object.
	 * @throws IllegalArgumentException when input parameters are invalid.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtUser proxyOpen(SbtOpenType openType, SbtUserId userId, SbtUser proxyUser) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Open device as proxy for specified user - with user credentials.
	 * 
	 * @param openType open type.
	 * @param userId the user to be opened.
	 * @param credentials proxy user credentials.
	 * @return the user, in case of success.
	 * @throws IllegalArgumentException when input parameters are invalid.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtUser proxyOpen(SbtOpenType openType, SbtUserId userId, SbtUserCredentials credentials) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Open device as proxy for specified user.
	 * 
	 * @param openType open type.
	 * @param userId the user to be opened.
	 * @param proxyUserId the proxy User ID.
	 * @return the user, in case of success.
	 * @throws IllegalArgumentException when input parameters are invalid.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	@Override
	SbtUser proxyOpen(SbtOpenType openType, SbtUserId userId, SbtUserId proxyUserId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Open device as proxy for specified user - with RFID UID.
	 * 
	 * @param openType open type.
	 * @param userId the user to be opened.
	 * @param proxyUserId the proxy User ID.
	 * @param rfidUid RFID UID to transmit.
	 * @return the user, in case of success.
	 * @throws IllegalArgumentException when input parameters are invalid.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	@Override
	SbtUser proxyOpen(SbtOpenType openType, SbtUserId userId, SbtUserId proxyUserId, SbtRfidUid rfidUid) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Open device as proxy for specified user - with user password.
	 * 
	 * @param openType open type.
	 * @param userId the user to be opened.
	 * @param proxyUserId the proxy User ID.
	 * @param password the user password.
	 * @return the user, in case of success.
	 * @throws IllegalArgumentException when input parameters are invalid.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtUser proxyOpen(SbtOpenType openType, SbtUserId userId, SbtUserId proxyUserId, SbtUserPassword password) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	
	/**
	 * Open device as proxy for specified user - with RC buttons.
	 * 
	 * @param openType open type.
	 * @param userId the user to be opened.
	 * @param proxyUserId the proxy User ID.
	 * @param credentials RC buttons.
	 * @return the user, in case of success - {@link SbtUser} object.
	 * @throws IllegalArgumentException when input parameters are invalid.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtUser proxyOpen(SbtOpenType openType, SbtUserId userId, SbtUserId proxyUserId, SbtUserRcButtons credentials) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	
}
