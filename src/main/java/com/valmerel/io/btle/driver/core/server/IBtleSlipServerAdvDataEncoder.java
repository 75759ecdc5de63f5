package com.valmerel.io.btle.driver.core.server;

import com.valmerel.iclc.io.codec.ISimpleDataEncoder;
import com.valmerel.io.btle.api.core.BtleSlipServerAdvData;

/**
 * Encoder for the BLE advertisement data of a BLE SLIP server
 * */
public interface IBtleSlipServerAdvDataEncoder extends ISimpleDataEncoder<BtleSlipServerAdvData>{
	/**
	 * The name placed in the advertisement when the input asks for it. The setter rejects null.
	 */
	public String getLocalName();
	public void setLocalName(String localName) throws IllegalArgumentException;
}
