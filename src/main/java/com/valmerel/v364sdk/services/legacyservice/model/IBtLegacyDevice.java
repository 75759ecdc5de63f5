package com.valmerel.v364sdk.services.legacyservice.model;

import com.valmerel.v364sdk.services.exception.V364SdkException;

/**
 * Raw byte channel to a legacy device: send, receive, or both in one call. Only the three transfer
 * methods can fail with V364SdkException.
 */
public interface IBtLegacyDevice {
	public String getAddress();
	public boolean isConnected();
	public void disconnect();
	
	public void sendData(byte[] values) throws V364SdkException;
	public byte[] receiveData() throws V364SdkException;
	public byte[] sendAndReceive(byte[] values) throws V364SdkException;
}
