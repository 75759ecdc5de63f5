/*
 * Converts between raw notification records and arrays of RFID user IDs, for notification IDs 3
 * and 7 only. decode and encode check the argument and delegate to decodeUserIdData and
 * encodeUserIdData, turning any unexpected RuntimeException into a CodecException. Those methods
 * walk the items with one shared decoder or encoder, calling decodeUserId or encodeUserId once per
 * item, so each item starts where the previous one ended. On the wire each item is a WL-ID byte, a
 * subtype byte, a UUID length byte and then that many UUID bytes.
 */
package com.valmerel.io.simplybt.core.model.notification.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputDataException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationId;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationRawData;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationUserIdData;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserSubType;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

public class SbtNotificationRfidUserIdDataCodec
extends AbstractSimpleDataCodecSupport implements ISbtNotificationUserDataIdDecoder, ISimpleCodec<SbtNotificationUserIdData, SbtNotificationRawData> {

	//==========
	
	public static final int NOTIF_RFID_WL_ID = 0x00;

	//====================
	
	@Override
	public SbtNotificationUserIdData decode(SbtNotificationRawData data) throws IllegalArgumentException, CodecException {
		// The null check sits outside the try, so a null argument is not wrapped into a
		// CodecException, while a null notification ID found later inside the try is.
		ArgUtils.assertNotNull(data);
		try {
			return decodeUserIdData(data);
		}catch(RuntimeException ex) {
			throw new CodecException("internal decoding error", ex);
		}
	}

	@Override
	public SbtNotificationRawData encode(SbtNotificationUserIdData data) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(data);
		try {
			return encodeUserIdData(data);
		}catch(RuntimeException ex) {
			throw new CodecException("internal encoding error", ex);
		}
	}

	//====================
	
	public static SbtUserId decodeUserId(IByteArrDecoder decoder) throws CodecException {
		
		//==========
		
		final int headerLen = 3;
		
		//----------
		
		AbstractSimpleDataDecoderSupport.requireRemaining(decoder, headerLen);
		
		{
			// Only WL-ID 0 is accepted; any other first byte is rejected before the builder is
			// created.
			int wlId = decoder.readUInt8();
			if(wlId != NOTIF_RFID_WL_ID) {
				throw new InvalidInputException("unsupported WL-ID: " + wlId);
			}
		}
		
		SbtUserId.Builder uIdBuilder = new SbtUserId.Builder();
		
		// The type is not stored in the bytes: every decoded ID is set to RFID.
		uIdBuilder.setType(SbtUserType.RFID);
		
		{
			int rawSubType = decoder.readUInt8();
			uIdBuilder.setSubType(new SbtUserSubType(rawSubType));
		}
		
		{
			int uuidLen = decoder.readUInt8();
			// The 3-byte header check does not cover the UUID bytes, so they are checked
			// separately; e.g. bytes 00 01 02 AA BB give subtype 1 and the 2-byte UUID AA BB,
			// consuming 5 bytes.
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, uuidLen);
			UBytes uuidData = decoder.readUBytes(uuidLen);
			uIdBuilder.setUuid(new SbtUserUuid(uuidData));
		}
		
		return uIdBuilder.build();
	}
	
	public static void encodeUserId(SbtUserId id, IByteArrEncoder encoder) throws CodecException {
		ArgUtils.assertNotNull(id);
		
		// Only RFID IDs can be written, matching decodeUserId, which yields only RFID.
		if(!SbtUserType.RFID.equals(id.getType())) {
			throw new InvalidInputException("unsupported type: "+id.getType());
		}
		
		//----------
		
		//--- ID
		encoder.addUInt8(NOTIF_RFID_WL_ID);
		
		//--- subtype
		encoder.addUInt8(id.getSubType().getValue());
		
		//--- UUID
		AbstractBytes uuidData = id.getUuid().getData();
		// The length goes out as one unsigned byte ahead of the UUID bytes, so decodeUserId can
		// read that many bytes back.
		encoder.addUInt8(uuidData.length());
		encoder.addByteArr(uuidData);
	}
	
	//----------
	
	public final SbtNotificationUserIdData decodeUserIdData(SbtNotificationRawData data) throws CodecException {
		
		//==========
		
		//--- notification
		final SbtNotificationId snId = data.getNotificationId();
		ArgUtils.assertNotNull(snId);
		{
			//...only notification IDs 3 and 7 carry RFID user IDs
			boolean isValid;
			// Notification IDs other than 3 and 7 are rejected before any item bytes are read.
			switch(snId.getValue()) {
			default:
				isValid = false;
				break;
			case 3:
			case 7:
				isValid = true;
				break;
				
			}
			if(!isValid) {
				throw new InvalidInputException("unsupported notification ID: "+snId);
			}
		}
		
		//----------
		final IByteArrDecoder decoder = createDecoder(data.getItemsData());
		
		// The item count comes from the record header, not from the byte length, and the items are
		// read back to back.
		final int userIdsCount = data.getSentItems();
		SbtUserId[] userIds = new SbtUserId[userIdsCount];
		for(int uid = 0; uid < userIdsCount; uid++) {
			try {
				userIds[uid] = decodeUserId(decoder);
			}catch(IncompleteInputDataException ex) {
				String message = "incomplete item at index: " + uid;
				throw new IncompleteInputDataException(message, ex);
			}catch(CodecException | RuntimeException ex) {
				String message = "invalid item at index: " + uid;
				throw new InvalidInputException(message, ex);
			}
		}
		
		//----------
		return new SbtNotificationUserIdData(snId, data.getRemainingItems(), userIds);
	}

	public final SbtNotificationRawData encodeUserIdData(SbtNotificationUserIdData data) throws CodecException {
		
		//==========
		
		//--- notification
		final SbtNotificationId snId = data.getNotificationId();
		ArgUtils.assertNotNull(snId);
		{
			//...only notification IDs 3 and 7 carry RFID user IDs
			boolean isValid;
			switch(snId.getValue()) {
			default:
				isValid = false;
				break;
			case 3:
			case 7:
				isValid = true;
				break;
				
			}
			if(!isValid) {
				throw new InvalidInputException("unsupported notification ID: "+snId);
			}
		}
		
		//----------
		SbtUserId[] userIds = data.getUserIds();
		IByteArrEncoder encoder = createEncoder();
		
		// Every ID goes into the same encoder, so the output is their layouts joined in array
		// order; the first failing ID aborts the whole encoding.
		for(int uid = 0, count = userIds.length; uid < count; uid++) {
			try {
				encodeUserId(userIds[uid], encoder);
			}catch(CodecException | RuntimeException ex) {
				String message = "invalid user ID at index: " + uid;
				throw new InvalidInputException(message, ex);
			}
		}
		
		// The sent-items count stored next is userIds.length, which decodeUserIdData reads back as
		// the number of items.
		UBytes itemsData = encoder.getUBytesArr();
		
		//----------
		return new SbtNotificationRawData(snId, userIds.length, data.getRemainingItems(), itemsData);
	}
}
