/*
 * Immutable request that holds a user UUID, an open type and an extra PIN, all checked in the
 * three-argument constructor. None of them may be null, the UUID must be exactly UUID_DATA_SIZE
 * (16) bytes, and the PIN must be empty or of legacy length.
 */
package com.valmerel.io.simplybt.core.model.open;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

public class SbtOpenRequest extends AbstractSimplePojo {
	
	//==========
	
	public static final int UUID_DATA_SIZE = 16;
	
	//----------
	public final SbtUserUuid uuid;
	public final SbtOpenType openType;
	public final SbtUserExtraPin extraPin;
	
	//----------
	
	public SbtOpenRequest(SbtUserUuid uuid, SbtOpenType type) throws IllegalArgumentException {
		// The extra PIN defaults to SbtUserExtraPin.EMPTY, and every check still runs in the
		// three-argument constructor.
		this(uuid, type, SbtUserExtraPin.EMPTY);
	}
	
	public SbtOpenRequest(SbtUserUuid uuid, SbtOpenType openType, SbtUserExtraPin extraPin) throws IllegalArgumentException {
		super();
		
		ArgUtils.assertNotNull(openType);
		ArgUtils.assertNotNull(uuid);
		ArgUtils.assertNotNull(extraPin);
		
		{ //--- UUID
			final int uuidLen = uuid.getData().length();
			// E.g. a 15- or 17-byte UUID fails here, and its length appears in the message.
			if(uuidLen != UUID_DATA_SIZE) {
				throw new IllegalArgumentException("invalid UUID size: " + uuidLen);
			}
		}
		
		{
			//...extra PIN must be empty or of legacy length
			if(!extraPin.isEmptyOrLengthLegacy()) {
				throw new IllegalArgumentException("invalid extraPIN length: "+extraPin.getLength());
			}
		}
		
		//----------
		this.uuid = uuid;
		this.openType = openType;
		this.extraPin = extraPin;
	}

	//====================
	// PUBLIC API
	//====================
	
	public SbtUserExtraPin getExtraPin() {
		return this.extraPin;
	}

	public SbtOpenType getOpenType() {
		return this.openType;
	}

	public SbtUserUuid getUuid() {
		return this.uuid;
	}

}
