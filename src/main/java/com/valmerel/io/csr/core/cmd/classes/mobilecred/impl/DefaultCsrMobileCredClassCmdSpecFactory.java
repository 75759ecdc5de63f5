/*
 * Builds mobile-credential command specs by handing each command's CsrCmdId, a timeout level and
 * request and response codecs to the inherited buildCmdSpec. The superclass receives the class ID
 * 0xF0 together with the codec factory, and the codecFactory field used below comes from it.
 * createCmdSpec turns a numeric command ID into a call to the matching typed method, so a caller
 * that holds only an ID gets the same spec as a direct call. Every command in this class uses the
 * LONG timeout level.
 */
package com.valmerel.io.csr.core.cmd.classes.mobilecred.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.cmd.classes.impl.AbstractCsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.mobilecred.CsrMobileCredClassConstants;
import com.valmerel.io.csr.core.cmd.classes.mobilecred.ICsrMobileCredClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ECsrCmdTimeoutLevel;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

public class DefaultCsrMobileCredClassCmdSpecFactory extends AbstractCsrCmdSpecFactory implements ICsrMobileCredClassCmdSpecFactory{

	/**
	 * This body adds no checks of its own, so the declared IllegalArgumentException can only come
	 * from the superclass constructor.
	 */
	public DefaultCsrMobileCredClassCmdSpecFactory(ICsrModelCodecFactory codecFactory) throws IllegalArgumentException{
		super(CsrMobileCredClassConstants.CLASS_ID, codecFactory);
	}

	@Override
	public ICsrCmdSpec<CsrEmpty, CsrEmpty> createAckCmdSpec(){
		// Null is passed for both codecs, matching the CsrEmpty request and response types of this
		// spec.
		return buildCmdSpec(CsrMobileCredClassConstants.CMD_ID_ACK, ECsrCmdTimeoutLevel.LONG, null, null);
	}

	@Override
	public ICsrCmdSpec<?, ?> createCmdSpec(CsrCmdId cmdId) throws IllegalArgumentException{
		// Rejects a null cmdId before getValue() below would dereference it.
		ArgUtils.assertNotNull(cmdId);

		// The switch matches the raw int from getValue() against the VALUE_ constants. For
		// example, a value of 0x80 reaches createEnterMaintenanceModeCmdSpec, while 0x07 matches
		// no case and falls through to the throw.
		switch(cmdId.getValue()){
			case CsrMobileCredClassConstants.VALUE_CMD_ID_ACK:
				return createAckCmdSpec();
			case CsrMobileCredClassConstants.VALUE_CMD_ID_OPEN:
				return createOpenCmdSpec();
			case CsrMobileCredClassConstants.VALUE_CMD_ID_SET_ALWAYS_OPEN_ON:
				return createSetAlwaysOpenOnCmdSpec();
			case CsrMobileCredClassConstants.VALUE_CMD_ID_SET_ALWAYS_OPEN_OFF:
				return createSetAlwaysOpenOffCmdSpec();
			case CsrMobileCredClassConstants.VALUE_CMD_ID_SET_EMERGENCY_ON:
				return createSetEmergencyOnCmdSpec();
			case CsrMobileCredClassConstants.VALUE_CMD_ID_SET_EMERGENCY_OFF:
				return createSetEmergencyOffCmdSpec();
			case CsrMobileCredClassConstants.VALUE_CMD_ID_RESET_OWNERSHIP:
				return createResetOwnershipCmdSpec();
			case CsrMobileCredClassConstants.VALUE_CMD_ID_ENTER_MAINTENANCE_MODE:
				return createEnterMaintenanceModeCmdSpec();
		}

		// Reached only when no case returned, which is any value outside the eight defined
		// commands. The message includes cmdId through string concatenation.
		throw new IllegalArgumentException("unsupported command ID: " + cmdId);
	}

	@Override
	public ICsrCmdSpec<UBytes, UBytes> createOpenCmdSpec(){
		// Request and response both get a UBytes codec, so the payload is typed as UBytes in both
		// directions. The six methods below differ from this one only in the command ID they pass.
		return buildCmdSpec(CsrMobileCredClassConstants.CMD_ID_OPEN, ECsrCmdTimeoutLevel.LONG, codecFactory.createUBytesCodec(), codecFactory.createUBytesCodec());
	}

	@Override
	public ICsrCmdSpec<UBytes, UBytes> createSetAlwaysOpenOnCmdSpec(){
		return buildCmdSpec(CsrMobileCredClassConstants.CMD_ID_SET_ALWAYS_OPEN_ON, ECsrCmdTimeoutLevel.LONG, codecFactory.createUBytesCodec(), codecFactory.createUBytesCodec());
	}

	@Override
	public ICsrCmdSpec<UBytes, UBytes> createSetAlwaysOpenOffCmdSpec(){
		return buildCmdSpec(CsrMobileCredClassConstants.CMD_ID_SET_ALWAYS_OPEN_OFF, ECsrCmdTimeoutLevel.LONG, codecFactory.createUBytesCodec(), codecFactory.createUBytesCodec());
	}

	@Override
	public ICsrCmdSpec<UBytes, UBytes> createSetEmergencyOnCmdSpec(){
		return buildCmdSpec(CsrMobileCredClassConstants.CMD_ID_SET_EMERGENCY_ON, ECsrCmdTimeoutLevel.LONG, codecFactory.createUBytesCodec(), codecFactory.createUBytesCodec());
	}

	@Override
	public ICsrCmdSpec<UBytes, UBytes> createSetEmergencyOffCmdSpec(){
		return buildCmdSpec(CsrMobileCredClassConstants.CMD_ID_SET_EMERGENCY_OFF, ECsrCmdTimeoutLevel.LONG, codecFactory.createUBytesCodec(), codecFactory.createUBytesCodec());
	}

	@Override
	public ICsrCmdSpec<UBytes, UBytes> createResetOwnershipCmdSpec(){
		return buildCmdSpec(CsrMobileCredClassConstants.CMD_ID_RESET_OWNERSHIP, ECsrCmdTimeoutLevel.LONG, codecFactory.createUBytesCodec(), codecFactory.createUBytesCodec());
	}

	@Override
	public ICsrCmdSpec<UBytes, UBytes> createEnterMaintenanceModeCmdSpec(){
		return buildCmdSpec(CsrMobileCredClassConstants.CMD_ID_ENTER_MAINTENANCE_MODE, ECsrCmdTimeoutLevel.LONG, codecFactory.createUBytesCodec(), codecFactory.createUBytesCodec());
	}
}
