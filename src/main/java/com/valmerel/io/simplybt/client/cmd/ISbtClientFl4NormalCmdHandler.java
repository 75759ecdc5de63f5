package com.valmerel.io.simplybt.client.cmd;

import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldInfo;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

/**
 * Interface to define SimplyBT Client SBTI3C FL4 (Firmware Level 4) Normal commands.
 *
 */
public interface ISbtClientFl4NormalCmdHandler extends ISbtClientFl3NormalCmdHandler, ISbtClientCmdHandler {
	
	
	/**
	 * Get device firmware download TLV information.
	 * @return device firmware download info array, or {@code null} if request has been disabled by firmware parameter then a negative response {@link SbtStatusCo#CMD_NOT_ACCEPTED} is received.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtDeviceFwDwnldInfo[] getFwDownloadInfoTlv() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw get device firmware download TLV information. To receive properly formatted data, TLVs have to be parsed considering current Firmware Download API level, 
	 * which also depends on device firmware revision.
	 * @return NULL if firmware download isn't supported.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtTlv[] getFwDownloadInfoTlvRaw() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	
}
