/*
 * Holds one frame as a data byte sequence plus a checksum that must be exactly CRC_SIZE bytes
 * long. The constructor rejects null parts and any other checksum length, and the getters return
 * the stored objects as given.
 */
package com.valmerel.iclc.io.ifb.extra;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class IfbEncFrame extends AbstractComplexPojo {
	public static final int CRC_SIZE = 2;
	
	private final UBytes data;
	private final UBytes crc;
	
	public IfbEncFrame(final UBytes data, final UBytes crc)
			throws IllegalArgumentException {
		
		ArgUtils.assertNotNull(data);
		ArgUtils.assertNotNull(crc);
		if(crc.length() !=  CRC_SIZE)
			throw new IllegalArgumentException(
					"invalid crc size: "+crc.length());
		
		this.data = data;
		this.crc = crc;
	}
	
	public UBytes getCrc() {
		return this.crc;
	}
	
	public UBytes getData() {
		return this.data;
	}
}
