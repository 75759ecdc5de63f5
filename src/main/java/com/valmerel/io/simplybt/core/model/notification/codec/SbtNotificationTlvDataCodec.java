/*
 * Converts between raw notification records and arrays of TLV items, handing the byte work to the
 * SbtTlvArrayCodec held in a field. encode stores the TLV count as the sent-items count and uses
 * empty item bytes when there are no items. decodeTlvData parses the bytes only when the
 * sent-items count is positive, and it then requires the parsed count to equal that count. The
 * public decode and encode wrap unexpected RuntimeExceptions into CodecException.
 */
package com.valmerel.io.simplybt.core.model.notification.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationRawData;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationTlvData;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;

public class SbtNotificationTlvDataCodec
extends AbstractSimpleDataCodecSupport implements ISbtNotificationTlvDataDecoder, ISimpleCodec<SbtNotificationTlvData, SbtNotificationRawData> {

	//==========
	
	public final SbtTlvArrayCodec tlvArrayCodec = new SbtTlvArrayCodec();

	//====================
	
	@Override
	public SbtNotificationTlvData decode(SbtNotificationRawData data) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(data);
		try {
			return decodeTlvData(data);
		}catch(RuntimeException ex) {
			throw new CodecException("internal decoding error", ex);
		}
	}

	@Override
	public SbtNotificationRawData encode(SbtNotificationTlvData data) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(data);
		try {
			final int tlvCount = data.getTlvItemsCount();
			
			UBytes itemsData;
			// With no items the array codec is not called, and the record carries UBytes.EMPTY.
			if(tlvCount > 0) {
				SbtTlv[] tlvItems = data.getTlvItems();
				byte[] encoded = this.tlvArrayCodec.encode(tlvItems);
				itemsData = UBytes.createUnsafe(encoded); 
			}else {
				itemsData = UBytes.EMPTY;
			}
			
			//----------
			return new SbtNotificationRawData(data.getNotificationId(), tlvCount, data.getRemainingItems(), itemsData);
		}catch(RuntimeException ex) {
			throw new CodecException("internal encoding error", ex);
		}
	}

	//====================
	
	public final SbtNotificationTlvData decodeTlvData(SbtNotificationRawData data) throws CodecException {
		
		//==========
		final int sentItems = data.getSentItems();
		
		SbtTlv[] tlvItems;
		// A sent-items count of zero or less skips parsing, so any item bytes present are ignored
		// and the shared empty array is returned.
		if(sentItems > 0) {
			try {
				UBytes itemsData = data.getItemsData();
				tlvItems = this.tlvArrayCodec.decode(itemsData);
			}catch(CodecException | RuntimeException ex) {
				throw new InvalidInputException("invalid TLV data", ex);
			}
			
			//--- count
			int itemsLen = tlvItems.length;
			// Checks the header count against the items actually parsed; e.g. a record that
			// announces 2 items but whose bytes hold 3 TLVs is rejected.
			if(sentItems != itemsLen) {
				String message = "sent items count mismatch - exp: " + sentItems + ", got: " + itemsLen;
				throw new InvalidInputException(message);
			}
		}else {
			tlvItems = SbtNotificationTlvData.EMPTY_TLV_ITEMS;
		}
		
		//----------
		return new SbtNotificationTlvData(data.getNotificationId(), data.getRemainingItems(), tlvItems);
	}
}
