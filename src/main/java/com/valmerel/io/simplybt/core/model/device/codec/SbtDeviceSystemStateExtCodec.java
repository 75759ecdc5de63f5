/*
 * Converts between the extended device system state model and a 16-bit integer. The top four bits
 * of that integer must equal the fixed prefix, and bits 0 to 3 each carry the unread-log-event
 * flag of one notification slot. decode checks the range and the prefix, then copies each flag bit
 * into a builder. encode starts from the prefix value and sets one bit for each pending slot.
 * decode does not read bits 4 to 11, and encode always leaves them zero, so a decode followed by
 * an encode clears any value they held.
 */
package com.valmerel.io.simplybt.core.model.device.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.BitUtils;
import com.valmerel.iclc.utils.lang.IntConstants;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemStateExt;
import com.valmerel.io.simplybt.core.model.log.SbtLogNotifSlotIdx;

/**
 * SbtDeviceSystemStateExt model codec.
 * @see SbtDeviceSystemStateExt
 */
public class SbtDeviceSystemStateExtCodec implements ISimpleCodec<SbtDeviceSystemStateExt, Integer>{

	@Override
	public SbtDeviceSystemStateExt decode(Integer state) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(state);
		// The range check comes before the prefix mask. For example, 0x1C005 masks to 0xC000 and
		// would pass the prefix test, so only this check rejects it.
		if(!IntConstants.isUInt16(state))
			throw new InvalidInputException("value out of range: " + state);

		// check prefix bits
		if((state & SbtDeviceSystemStateExtCodecConstants.PREFIX_MASK) != SbtDeviceSystemStateExtCodecConstants.PREFIX_VALUE)
			throw new InvalidInputException("prefix mismatch: " + HexStringUtils.uint16ToHexString(state));

		SbtDeviceSystemStateExt.Builder stateBuilder = new SbtDeviceSystemStateExt.Builder();

		// Example: 0xC005 masks to 0xC000 and passes. Bits 0 and 2 are set, so slots 0 and 2 are
		// pending and slots 1 and 3 are not.
		stateBuilder.setLogUnreadEventPending(SbtLogNotifSlotIdx.SLOT_IDX_0, BitUtils.isBitSet(state, SbtDeviceSystemStateExtCodecConstants.FLAG_INDEX_LOG_UNREAD_EVENT_PENDING_SLOT_0));
		stateBuilder.setLogUnreadEventPending(SbtLogNotifSlotIdx.SLOT_IDX_1, BitUtils.isBitSet(state, SbtDeviceSystemStateExtCodecConstants.FLAG_INDEX_LOG_UNREAD_EVENT_PENDING_SLOT_1));
		stateBuilder.setLogUnreadEventPending(SbtLogNotifSlotIdx.SLOT_IDX_2, BitUtils.isBitSet(state, SbtDeviceSystemStateExtCodecConstants.FLAG_INDEX_LOG_UNREAD_EVENT_PENDING_SLOT_2));
		stateBuilder.setLogUnreadEventPending(SbtLogNotifSlotIdx.SLOT_IDX_3, BitUtils.isBitSet(state, SbtDeviceSystemStateExtCodecConstants.FLAG_INDEX_LOG_UNREAD_EVENT_PENDING_SLOT_3));
		
		return stateBuilder.build();
	}
	
	@Override
	public Integer encode(SbtDeviceSystemStateExt state) throws IllegalArgumentException, CodecException  {
		ArgUtils.assertNotNull(state);

		// Example: with slots 1 and 3 pending, the result is 0xC000 | 0x2 | 0x8 = 0xC00A, and
		// decode turns that back into the same flags.
		int state_val = SbtDeviceSystemStateExtCodecConstants.PREFIX_VALUE; // set prefix
		if(state.isLogUnreadEventPending(SbtLogNotifSlotIdx.SLOT_IDX_0))
			state_val = BitUtils.setBit(state_val, SbtDeviceSystemStateExtCodecConstants.FLAG_INDEX_LOG_UNREAD_EVENT_PENDING_SLOT_0);
		if(state.isLogUnreadEventPending(SbtLogNotifSlotIdx.SLOT_IDX_1))
			state_val = BitUtils.setBit(state_val, SbtDeviceSystemStateExtCodecConstants.FLAG_INDEX_LOG_UNREAD_EVENT_PENDING_SLOT_1);
		if(state.isLogUnreadEventPending(SbtLogNotifSlotIdx.SLOT_IDX_2))
			state_val = BitUtils.setBit(state_val, SbtDeviceSystemStateExtCodecConstants.FLAG_INDEX_LOG_UNREAD_EVENT_PENDING_SLOT_2);
		if(state.isLogUnreadEventPending(SbtLogNotifSlotIdx.SLOT_IDX_3))
			state_val = BitUtils.setBit(state_val, SbtDeviceSystemStateExtCodecConstants.FLAG_INDEX_LOG_UNREAD_EVENT_PENDING_SLOT_3);

		return state_val;
	}
}
