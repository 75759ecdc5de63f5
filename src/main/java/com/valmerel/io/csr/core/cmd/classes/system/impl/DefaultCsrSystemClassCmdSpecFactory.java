/*
 * Builds command specs for the system class. Each create method takes codecs for the request and
 * response payloads from the model codec factory held by the base class, then passes them to
 * buildCmdSpec with a command ID and a timeout level. createCmdSpec maps a raw command ID to the
 * matching create method by its integer value, so a new command needs a constant, a create method
 * and a case. Every command here uses the SHORT timeout level, and where a null codec is passed,
 * the matching type parameter is CsrEmpty.
 */
package com.valmerel.io.csr.core.cmd.classes.system.impl;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.cmd.classes.impl.AbstractCsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.system.CsrSystemClassConstants;
import com.valmerel.io.csr.core.cmd.classes.system.ICsrSystemClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ECsrCmdTimeoutLevel;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

public class DefaultCsrSystemClassCmdSpecFactory extends AbstractCsrCmdSpecFactory implements ICsrSystemClassCmdSpecFactory {



	/**
	 * Binds the factory to the system class ID, so every spec it builds belongs to class 0.
	 */
	public DefaultCsrSystemClassCmdSpecFactory(final ICsrModelCodecFactory modelCodecFactory)
			throws IllegalArgumentException {

		super(CsrSystemClassConstants.CLASS_ID, modelCodecFactory);
	}









	@Override
	public ICsrCmdSpec<?, ?> createCmdSpec(final CsrCmdId cmdId) throws IllegalArgumentException {

		// Rejects a null ID before getValue is called on it.
		ArgUtils.assertNotNull(cmdId);

		final int value = cmdId.getValue();

		// Switches on the int value because case labels must be compile-time constants, which the
		// CsrCmdId objects are not. For example, a CsrCmdId of 128 matches VALUE_CMD_ID_PING and
		// reaches createPingCmdSpec.
		switch (value) {

		case CsrSystemClassConstants.VALUE_CMD_ID_GET_SUPPORTED_CLASSES:
			return this.createGetSupportedClassesCmdSpec();

		case CsrSystemClassConstants.VALUE_CMD_ID_GET_FIRMWARE_IDS:
			return this.createGetFirmwareIdsCmdSpec();

		case CsrSystemClassConstants.VALUE_CMD_ID_GET_FIRMWARE_INFO:
			return this.createGetFirmwareInfoCmdSpec();

		case CsrSystemClassConstants.VALUE_CMD_ID_GET_SUPPORTED_MTU_SIZE:
			return this.createGetSupportedMtuSizeCmdSpec();

		case CsrSystemClassConstants.VALUE_CMD_ID_GET_MAX_PAYLOAD_SIZE:
			return this.createGetMaxPayloadSizeCmdSpec();

		case CsrSystemClassConstants.VALUE_CMD_ID_RESET:
			return this.createResetCmdSpec();

		case CsrSystemClassConstants.VALUE_CMD_ID_PING:
			return this.createPingCmdSpec();

		}

		// Reached for any value without a case, such as 2 or 5, so callers get an exception rather
		// than a null spec.
		throw new IllegalArgumentException("unsupported command ID: " + cmdId);
	}








	@Override
	public ICsrCmdSpec<CsrEmpty, CsrFirmwareId[]> createGetFirmwareIdsCmdSpec() {

		final ISimpleDataCodec<CsrFirmwareId[]> outPayloadCodec = this.codecFactory.createFirmwareIdArrayCodec();

		// Null request codec: the command sends no payload, and the reply is decoded as an array
		// of firmware IDs.
		return this.buildCmdSpec(CsrSystemClassConstants.CMD_ID_GET_FIRMWARE_IDS, ECsrCmdTimeoutLevel.SHORT, null,
				outPayloadCodec);
	}








	@Override
	public ICsrCmdSpec<CsrFirmwareId, String> createGetFirmwareInfoCmdSpec() {

		final ICsrModelCodecFactory modelCodecFactory = this.codecFactory;

		// The request carries a single firmware ID in a fixed-size encoding, and the reply text is
		// decoded with the string codec.
		final IFixedSizeDataCodec<CsrFirmwareId> inPayloadCodec = modelCodecFactory.createFirmwareIdCodec();

		final ISimpleDataCodec<String> outPayloadCodec = modelCodecFactory.createStringCodec();

		return this.buildCmdSpec(CsrSystemClassConstants.CMD_ID_GET_FIRMWARE_INFO, ECsrCmdTimeoutLevel.SHORT,
				inPayloadCodec, outPayloadCodec);
	}








	@Override
	public ICsrCmdSpec<CsrEmpty, Integer> createGetMaxPayloadSizeCmdSpec() {

		// The reply is decoded as an unsigned 16-bit value held in an Integer.
		final IFixedSizeDataCodec<Integer> outPayloadCodec = this.codecFactory.createUInt16Codec();

		return this.buildCmdSpec(CsrSystemClassConstants.CMD_ID_GET_MAX_PAYLOAD_SIZE, ECsrCmdTimeoutLevel.SHORT, null,
				outPayloadCodec);
	}








	@Override
	public ICsrCmdSpec<CsrEmpty, CsrClassId[]> createGetSupportedClassesCmdSpec() {

		final ISimpleDataCodec<CsrClassId[]> outPayloadCodec = this.codecFactory.createClassIdArrayCodec();

		return this.buildCmdSpec(CsrSystemClassConstants.CMD_ID_GET_SUPPORTED_CLASSES, ECsrCmdTimeoutLevel.SHORT, null,
				outPayloadCodec);
	}








	@Override
	public ICsrCmdSpec<CsrEmpty, Integer> createGetSupportedMtuSizeCmdSpec() {

		// Same reply codec as the max payload size command; only the command ID differs.
		final IFixedSizeDataCodec<Integer> outPayloadCodec = this.codecFactory.createUInt16Codec();

		return this.buildCmdSpec(CsrSystemClassConstants.CMD_ID_GET_SUPPORTED_MTU_SIZE, ECsrCmdTimeoutLevel.SHORT,
				null, outPayloadCodec);
	}








	@Override
	public ICsrCmdSpec<UBytes, UBytes> createPingCmdSpec() {

		// One codec instance serves both directions, since the request and the reply are both
		// plain UBytes.
		final ISimpleDataCodec<UBytes> payloadCodec = this.codecFactory.createUBytesCodec();

		return this.buildCmdSpec(CsrSystemClassConstants.CMD_ID_PING, ECsrCmdTimeoutLevel.SHORT, payloadCodec,
				payloadCodec);
	}








	@Override
	public ICsrCmdSpec<CsrEmpty, CsrEmpty> createResetCmdSpec() {

		// Both codecs are null because reset neither sends nor expects payload data, which matches
		// the CsrEmpty, CsrEmpty type.
		return this.buildCmdSpec(CsrSystemClassConstants.CMD_ID_RESET, ECsrCmdTimeoutLevel.SHORT, null, null);
	}
}
