/*
 * Turns a BtleSlipServerAdvData description into encoded BLE advertisement bytes. buildAdvEntries
 * checks the input's flags in a fixed order (local name, 16-bit service UUID list, 16-bit service
 * data, manufacturer data) and makes one typed BtleAdvEntry for each flag that is set. encode then
 * passes that entry array to the provider's entry codec. The local name is state held by the
 * encoder, set through setLocalName, and is not part of the input.
 */
package com.valmerel.io.btle.driver.core.server.impl;

import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.kvp.IKeyValuePair;
import com.valmerel.io.btle.api.adv.BtleAdvConstants;
import com.valmerel.io.btle.api.adv.BtleAdvEntry;
import com.valmerel.io.btle.api.core.BtUuid;
import com.valmerel.io.btle.api.core.BtleSlipServerAdvData;
import com.valmerel.io.btle.driver.core.adv.codec.IBtleAdvDataCodecProvider;
import com.valmerel.io.btle.driver.core.server.IBtleSlipServerAdvDataEncoder;
import lombok.SneakyThrows;

import java.util.ArrayList;
import java.util.List;

public class DefaultBtleSlipServerAdvDataEncoder implements IBtleSlipServerAdvDataEncoder{
	private final IBtleAdvDataCodecProvider codecProvider;
	private String localName = "";
	
	public DefaultBtleSlipServerAdvDataEncoder(IBtleAdvDataCodecProvider codecProvider) throws IllegalArgumentException {
		ArgUtils.assertNotNull(codecProvider);
		this.codecProvider = codecProvider;
	}
	
	/**
	 * Runtime failures anywhere in building or encoding, including a failed null assertion on a
	 * flagged but absent field, are rethrown as CodecException; checked exceptions leave
	 * unchanged.
	 */
	@Override
	public byte[] encode(BtleSlipServerAdvData input) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(input);
		try {
			final BtleAdvEntry[] advEntries =buildAdvEntries(input);
			return codecProvider.getAdvEntryCodec().encode(advEntries);
		}catch(RuntimeException unknown) {
			throw new CodecException("internal error",unknown);
		}
	}
	
	/**
	 * SneakyThrows lets the checked exceptions from the codec encoders, and the
	 * InvalidInputException below, leave without a throws clause.
	 */
	@SneakyThrows
	public final BtleAdvEntry[] buildAdvEntries(BtleSlipServerAdvData input) {
		final List<BtleAdvEntry> advEntryList = new ArrayList<>();
		
		if(input.isIncludeLocalName()) {
			final UBytes localNameBytes;
			{
				// An empty name still produces a local-name entry, just with an empty payload.
				if(this.localName.isEmpty()) {
					localNameBytes = UBytes.EMPTY;
				}else {
					final IByteArrEncoder byteArrEncoder = new DefaultByteArrEncoder();
					byteArrEncoder.addString(this.localName);
					localNameBytes = byteArrEncoder.getUBytesArr();
				}
			}
			// AD type 0x09: complete local name
			final BtleAdvEntry entry = new BtleAdvEntry(9, localNameBytes);
			advEntryList.add(entry);
		}
		
		if(input.hasServiceUuid16Arr()) {
			final BtUuid[] btUuids = input.getServiceUuid16Arr();
			ArgUtils.assertNotNull(btUuids);
			
			final int[] uuidValues = new int[btUuids.length];
			for(int i=0;i<btUuids.length;i++) {
				uuidValues[i] = btUuids[i].getUuid16Value();
			}
			
			final byte[] dataArr = this.codecProvider.getServiceUuid16ValuesCodec().encode(uuidValues);
			// AD type 0x03: complete list of 16-bit service UUIDs
			final BtleAdvEntry entry = new BtleAdvEntry(3, UBytes.createUnsafe(dataArr));
			advEntryList.add(entry);
		}
		
		if(input.hasServiceDataUuid16()) {
			final IKeyValuePair kvp = input.getServiceDataUuid16();
			ArgUtils.assertNotNull(kvp);
			
			final byte[] dataArr = this.codecProvider.getServiceDataUuid16Codec().encode(kvp);
			// AD type 0x16: service data with 16-bit UUID
			final BtleAdvEntry entry = new BtleAdvEntry(22, UBytes.createUnsafe(dataArr));
			advEntryList.add(entry);
		}
		
		if(input.hasManufacturerSpecificData()) {
			final IKeyValuePair<Integer, UBytes> kvp = input.getManufacturerSpecificData();
			ArgUtils.assertNotNull(kvp);
			
			final BtleAdvEntry entry;
			{
				try {
					final IByteArrEncoder byteArrEncoder = new DefaultByteArrEncoder();
					// The payload is the 2-byte company identifier followed by the raw data; for
					// example, a key of 0x1234 with 3 data bytes gives 5 bytes.
					byteArrEncoder.addUInt16(kvp.getKey().intValue(), BtleAdvConstants.DEFAULT_BYTE_ORDER);
					byteArrEncoder.addByteArr(kvp.getValue());
					// AD type 0xFF: manufacturer specific data
					entry = new BtleAdvEntry(255, byteArrEncoder.getUBytesArr());
				}catch(RuntimeException exc) {
					// A null key fails on intValue() and is reported here as invalid manufacturer
					// data.
					throw new InvalidInputException("invalid Manufacturer Specific Data", exc);
				}
			}
			advEntryList.add(entry);
		}
		
		// With no flags set, the result is an empty array.
		return advEntryList.toArray(new BtleAdvEntry[0]);
	}

	@Override
	public String getLocalName() {
		return this.localName;
	}

	@Override
	public void setLocalName(String localName) throws IllegalArgumentException {
		// Null is rejected; an empty string is accepted and gives an empty local-name payload.
		ArgUtils.assertNotNull(localName);
		this.localName = localName;
	}
}
