/*
 * Maps each device type enum constant to a fixed 16-bit code and back, using two switch tables
 * that mirror each other. Both directions throw InvalidInputException for an input that has no
 * entry. A new device type therefore needs a matching case in both switches.
 */
package com.valmerel.io.simplybt.core.model.device.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.IntConstants;
import com.valmerel.io.simplybt.core.model.device.ESbtDeviceType;

/**
 * SbtDeviceType model codec.
 * @see ESbtDeviceType
 */
public class SbtDeviceTypeCodec implements ISimpleCodec<ESbtDeviceType, Integer>{

	@Override
	public ESbtDeviceType decode(Integer dt) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(dt);
		if(!IntConstants.isUInt16(dt))
			throw new InvalidInputException("value out of range: " + dt);
		
		ESbtDeviceType ret;
		// concrete value's check
		switch(dt) {
		case 0xF002: ret = ESbtDeviceType.ARIES; break;
		case 0xF000: ret = ESbtDeviceType.LIBRA; break;
		case 0xF005: ret = ESbtDeviceType.STYLOS_KD; break;
		case 0xF004: ret = ESbtDeviceType.STYLOS_LED; break;
		case 0xF001: ret = ESbtDeviceType.X1R_EVO; break;
		case 0xF006: ret = ESbtDeviceType.LOCKER; break;
		case 0xF007: ret = ESbtDeviceType.SMART_RELAY; break;
		default:
			throw new InvalidInputException("unknown value: " + dt);
		}
		
		return ret;
	}

	@Override
	public Integer encode(ESbtDeviceType dt) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(dt);
		
		int ret;
		switch(dt) {
		case ARIES: ret = 0xF002; break;
		case LIBRA: ret = 0xF000; break;
		case STYLOS_KD: ret = 0xF005; break;
		case STYLOS_LED: ret = 0xF004; break;
		case X1R_EVO: ret = 0xF001; break;
		case LOCKER: ret = 0xF006; break;
		case SMART_RELAY: ret = 0xF007; break;
		// Reached by any enum constant that has no case above.
		default:
			throw new InvalidInputException("unknown dt: " + dt);
		}
		
		return ret;
	}
}
