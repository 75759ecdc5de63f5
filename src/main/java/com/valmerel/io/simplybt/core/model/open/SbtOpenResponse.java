/*
 * Immutable result of an open request that pairs the device firmware info with the user
 * description; both must be non-null and are exposed as public final fields and through getters.
 */
package com.valmerel.io.simplybt.core.model.open;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;
import com.valmerel.io.simplybt.core.model.user.SbtUserDescription;

public class SbtOpenResponse extends AbstractSimplePojo {
	
	//==========
	public final SbtDeviceFirmwareInfo firmwareInfo;
	public final SbtUserDescription userDescription;
	
	//----------
	
	public SbtOpenResponse(SbtDeviceFirmwareInfo firmwareInfo, SbtUserDescription userDescription) throws IllegalArgumentException {
		super();
		// Both checks run before any field is set, so a failed construction leaves no partly built
		// object.
		ArgUtils.assertNotNull(firmwareInfo);
		ArgUtils.assertNotNull(userDescription);
		
		this.firmwareInfo = firmwareInfo;
		this.userDescription = userDescription;
	}
	
	//====================
	
	public SbtDeviceFirmwareInfo getFirmwareInfo() {
		return this.firmwareInfo;
	}

	public SbtUserDescription getUserDescription() {
		return this.userDescription;
	}
}
