/*
 * Sends the client's fourth-level master commands: login with options, TLV configuration reads and
 * writes, firmware download mode and info, fingerprint enrollment and template transfer, and
 * fingerprint notification reads. Most typed methods encode their model objects into TLVs through
 * the inherited codec provider, then call a matching Raw method. That Raw method passes the
 * payload and one of the command specs built in the constructor to the inherited execution
 * strategy, and the typed method decodes any result. Encoding failures become invalid-request
 * exceptions and decoding failures become invalid-response exceptions, each carrying the opcode of
 * the command involved. The class keeps no state between calls, so callers must sequence the
 * separate template start, data and end methods themselves.
 */
package com.valmerel.io.simplybt.client.cmd.impl;

import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.iclc.io.codec.ISimpleEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidRequestException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidResponseException;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl4CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.SbtEmpty;
import com.valmerel.io.simplybt.core.model.SbtReadBlockRequest;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKeysReadResponse;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamRawEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsRawReadResponse;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsReadResponse;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgReadTlvResponse;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldMode;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateDataBlock;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateId;
import com.valmerel.io.simplybt.core.model.login.SbtLoginOptions;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationFingerprintData;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationId;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationRawData;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationTlvData;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationUserIdData;
import com.valmerel.io.simplybt.core.model.notification.codec.ISbtNotificationUserDataIdDecoder;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserFpTemplateDataBlock;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

import lombok.SneakyThrows;

/**
 * Adds the fourth-level commands on top of the third-level handler, whose execution strategy,
 * codec provider and notification-read spec and helpers are used here unchanged.
 */
public class DefaultSbtClientFl4MasterCmdHandler extends DefaultSbtClientFl3MasterCmdHandler implements ISbtClientFl4MasterCmdHandler {

	/**
	 * Each spec is created once by the factory in the constructor and never reassigned; every
	 * command method pairs exactly one of them with its payload.
	 */
	public final ISbtCmdSpec loginExtCmdSpec;

	public final ISbtCmdSpec readConfigKeysCmdSpec;

	public final ISbtCmdSpec readConfigByKeyCmdSpec;

	public final ISbtCmdSpec writeConfigByKeyCmdSpec;

	public final ISbtCmdSpec readConfigBlockCmdSpec;

	public final ISbtCmdSpec enterDownloadModeCmdSpec;

	public final ISbtCmdSpec fwDownloadInfoCmdSpec;

	public final ISbtCmdSpec fingerprintEnrollStartCmdSpec;

	public final ISbtCmdSpec fingerprintEnrollAbortCmdSpec;

	public final ISbtCmdSpec fingerprintGetTemplateDataCmdSpec;

	public final ISbtCmdSpec fingerprintEnrollTemplateStartCmdSpec;

	public final ISbtCmdSpec fingerprintEnrollTemplateDataCmdSpec;

	public final ISbtCmdSpec fingerprintEnrollTemplateEndCmdSpec;

	public DefaultSbtClientFl4MasterCmdHandler(ISbtClientCmdExecutionStrategy cmdExecutionStrategy, ISbtFl4CmdSpecFactory cmdSpecFactory,
											   ISbtClientModelCodecProvider modelCodecProvider) throws IllegalArgumentException {
		// The superclass is built first because the methods here rely on the strategy and codec
		// provider it stores; the factory is taken as the fourth-level type so its extra create
		// methods are available.
		super(cmdExecutionStrategy, cmdSpecFactory, modelCodecProvider);
		// All specs are built eagerly, so a factory failure shows up when the handler is
		// constructed rather than at the first command.
		loginExtCmdSpec = cmdSpecFactory.createTlvLoginExtCmdSpec();
		readConfigKeysCmdSpec = cmdSpecFactory.createTlvReadConfigKeysCmdSpec();
		readConfigByKeyCmdSpec = cmdSpecFactory.createTlvReadConfigByKeyCmdSpec();
		writeConfigByKeyCmdSpec = cmdSpecFactory.createTlvWriteConfigByKeyCmdSpec();
		readConfigBlockCmdSpec = cmdSpecFactory.createTlvReadConfigBlockCmdSpec();
		enterDownloadModeCmdSpec = cmdSpecFactory.createEnterDownloadModeCmdSpec();
		fwDownloadInfoCmdSpec = cmdSpecFactory.createTlvFwDownloadInfoCmdSpec();
		fingerprintEnrollStartCmdSpec = cmdSpecFactory.createFingerprintEnrollStartCmdSpec();
		fingerprintEnrollAbortCmdSpec = cmdSpecFactory.createFingerprintEnrollAbortCmdSpec();
		fingerprintGetTemplateDataCmdSpec = cmdSpecFactory.createTlvFingerprintGetTemplateDataCmdSpec();
		fingerprintEnrollTemplateStartCmdSpec = cmdSpecFactory.createTlvFingerprintEnrollTemplateStartCmdSpec();
		fingerprintEnrollTemplateDataCmdSpec = cmdSpecFactory.createTlvFingerprintEnrollTemplateDataCmdSpec();
		fingerprintEnrollTemplateEndCmdSpec = cmdSpecFactory.createTlvFingerprintEnrollTemplateEndCmdSpec();
	}

	@Override
	public void abortFingerprintEnrollment() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// Abort carries no payload, so the shared empty marker is sent and any result is ignored.
		cmdExecutionStrategy.execAndProcessCmd(fingerprintEnrollAbortCmdSpec, SbtEmpty.INSTANCE);
	}

	@Override
	public void addFingerprintUserWithTemplateData(SbtUserId fpUserId, SbtFpTemplateDataBlock fpTemplateDataBlock)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {

		// This wrapping sits outside the try, so an exception thrown while building the block
		// propagates as is instead of becoming an invalid-request exception.
		SbtUserFpTemplateDataBlock userFpTemplateDataBlock = new SbtUserFpTemplateDataBlock(fpUserId, fpTemplateDataBlock);
		SbtTlv fpUserDataBlockTlvIn;
		try {
			// Runtime exceptions are caught as well as codec ones, so a malformed user id or block
			// surfaces as an invalid request tagged with the template-data opcode.
			fpUserDataBlockTlvIn = modelCodecProvider.getUserFpTemplateDataBlockCodec().encode(userFpTemplateDataBlock);
		} catch (RuntimeException | CodecException ex) {
			throw new SbtClientCmdInvalidRequestException(fingerprintEnrollTemplateDataCmdSpec.getOpcode(), ex);
		}
		// The raw variant checks nothing and hands the TLV straight to the execution strategy.
		addFingerprintUserWithTemplateDataRaw(fpUserDataBlockTlvIn);
	}

	@Override
	public void addFingerprintUserWithTemplateDataRaw(SbtTlv fpUserDataBlockTlvIn)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		cmdExecutionStrategy.execAndProcessCmd(fingerprintEnrollTemplateDataCmdSpec, fpUserDataBlockTlvIn);
	}

	@Override
	public void addFingerprintUserWithTemplateEnd(SbtUserId fpUserId)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// Throws IllegalArgumentException for a null id or a non-fingerprint type before any
		// encoding, so that error is never wrapped as an invalid request.
		checkUserTypeMatches(SbtUserType.FINGERPRINT, fpUserId);

		SbtTlv fpUserIdTlvIn;
		try {
			// Only the id is encoded for the end step, not a full user.
			fpUserIdTlvIn = modelCodecProvider.getUserIdTlvCodec().encode(fpUserId);
		} catch (RuntimeException | CodecException ex) {
			throw new SbtClientCmdInvalidRequestException(fingerprintEnrollTemplateEndCmdSpec.getOpcode(), ex);
		}

		addFingerprintUserWithTemplateEndRaw(fpUserIdTlvIn);
	}

	@Override
	public void addFingerprintUserWithTemplateEndRaw(SbtTlv fpUserIdTlvIn)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// Sent with whatever TLV the caller supplies; no type or null check happens on this path.
		cmdExecutionStrategy.execAndProcessCmd(fingerprintEnrollTemplateEndCmdSpec, fpUserIdTlvIn);
	}

	@Override
	public void addFingerprintUserWithTemplateStart(SbtUser fpUser)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// The null check must come before getId, which would otherwise fail on a null user without
		// a clear argument error.
		ArgUtils.assertNotNull(fpUser);
		SbtUserId fpId = fpUser.getId();
		checkUserTypeMatches(SbtUserType.FINGERPRINT, fpId);

		SbtTlv fpUserTlvIn;
		try {
			// Unlike the end step, the whole user is encoded here, not only its id.
			fpUserTlvIn = modelCodecProvider.getUserTlvCodec().encode(fpUser);
		} catch (RuntimeException | CodecException ex) {
			throw new SbtClientCmdInvalidRequestException(fingerprintEnrollTemplateStartCmdSpec.getOpcode(), ex);
		}

		addFingerprintUserWithTemplateStartRaw(fpUserTlvIn);
	}

	@Override
	public void addFingerprintUserWithTemplateStartRaw(SbtTlv fpUserTlvIn)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// No argument check on this raw path; the TLV goes to the strategy unchanged.
		cmdExecutionStrategy.execAndProcessCmd(fingerprintEnrollTemplateStartCmdSpec, fpUserTlvIn);
	}

	@Override
	public void performBtUserLogin(SbtUserUuid userUuid, SbtLoginOptions loginOptions)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// Both overloads without a pin fill in SbtUserExtraPin.EMPTY, so every login overload ends
		// in the four-argument SbtUserId variant.
		performBtUserLogin(userUuid, SbtUserExtraPin.EMPTY, loginOptions);
	}

	@Override
	public void performBtUserLogin(SbtUserUuid userUuid, SbtUserExtraPin extraPin, SbtLoginOptions loginOptions)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException  {
		ArgUtils.assertNotNull(userUuid);
		// The id is built with the BLUETOOTH type, so a uuid-based login meets the type check of
		// the target overload.
		SbtUserId bluetoothId = new SbtUserId.Builder().setType(SbtUserType.BLUETOOTH).setUuid(userUuid).build();
		performBtUserLogin(bluetoothId, extraPin, loginOptions);
	}

	@Override
	public void performBtUserLogin(SbtUserId userId, SbtLoginOptions loginOptions)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		performBtUserLogin(userId, SbtUserExtraPin.EMPTY, loginOptions);
	}

	@Override
	public void performBtUserLogin(SbtUserId userId, SbtUserExtraPin extraPin, SbtLoginOptions loginOptions)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {

		// Rejects ids of any other type, for example a FINGERPRINT id, with
		// IllegalArgumentException before anything is encoded.
		checkUserTypeMatches(SbtUserType.BLUETOOTH, userId);
		ArgUtils.assertNotNull(extraPin);
		ArgUtils.assertNotNull(loginOptions);

		SbtTlv userTlvIn, loginOptionsTlvIn;
		try {
			// The user is rebuilt from the id alone so that only the id and an optional pin are
			// encoded for login.
			SbtUser.Builder userBuilder = new SbtUser.Builder().setId(userId);
			// An empty pin is left unset rather than encoded as an empty value.
			if(!extraPin.isEmpty())
				userBuilder.setExtraPin(extraPin);
			SbtUser user = userBuilder.build();

			userTlvIn = modelCodecProvider.getUserTlvCodec().encode(user);
			// Login options use a separate encoder; a failure in either encoding is reported under
			// the login opcode.
			loginOptionsTlvIn = modelCodecProvider.getLoginOptionsTlvEncoder().encode(loginOptions);
		} catch (RuntimeException | CodecException ex) {
			throw new SbtClientCmdInvalidRequestException(loginExtCmdSpec.getOpcode(), ex);
		}

		// The payload order is fixed: the user TLV first, then the options TLV.
		performExtUserLoginRaw(new SbtTlv[]{ userTlvIn, loginOptionsTlvIn });
	}

	public void performExtUserLoginRaw(SbtTlv[] loginTlvsIn)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// Only the array itself is null-checked; its elements are passed through as given.
		ArgUtils.assertNotNull(loginTlvsIn);
		cmdExecutionStrategy.execAndProcessCmd(loginExtCmdSpec, loginTlvsIn);
	}

	@Override
	public SbtCfgParamKeysReadResponse readCfgKeysTlv(SbtReadBlockRequest blockRequest)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// Transport and command errors from the raw read propagate unchanged; only codec failures
		// are wrapped below.
		SbtCfgReadTlvResponse readTlvResponse = readCfgKeysTlvRaw(blockRequest);
		try {
			// Only CodecException is caught here, so a runtime exception from the decoder escapes
			// unwrapped.
			return modelCodecProvider.getCfgParamKeysReadResponseTlvDecoder().decode(readTlvResponse);
		} catch (CodecException ex) {
			throw new SbtClientCmdInvalidResponseException(readConfigKeysCmdSpec.getOpcode(), ex);
		}
	}

	@Override
	public SbtCfgParamKeysReadResponse readCfgKeysTlv(int startIndex, int count) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// Convenience form; for example, readCfgKeysTlv(0, 10) builds a block request with start
		// index 0 and count 10 and reads it.
		return readCfgKeysTlv(new SbtReadBlockRequest(startIndex, count));
	}

	@Override
	public SbtCfgReadTlvResponse readCfgKeysTlvRaw(SbtReadBlockRequest blockRequest)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		ArgUtils.assertNotNull(blockRequest);
		// The strategy's result is cast, so a response of another type fails with
		// ClassCastException instead of a command exception.
		return (SbtCfgReadTlvResponse) cmdExecutionStrategy.execAndProcessCmd(readConfigKeysCmdSpec, blockRequest);
	}

	@Override
	public SbtCfgParamInfo readCfgParamByKeyTlv(SbtCfgParamTypedKey paramTypedKeyTlvIn)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {

		ArgUtils.assertNotNull(paramTypedKeyTlvIn);
		SbtTlv paramInfoTlvIn;
		try {
			// The typed key is encoded into a request TLV; only codec failures are wrapped,
			// runtime ones propagate.
			paramInfoTlvIn = modelCodecProvider.getCfgParamTypedKeyTlvCodec().encode(paramTypedKeyTlvIn);
		} catch (CodecException ex) {
			throw new SbtClientCmdInvalidRequestException(readConfigByKeyCmdSpec.getOpcode(), ex);
		}

		// The raw call returns the device's parameter info as a TLV, which is then decoded into
		// the typed result.
		SbtTlv paramInfoTlvOut = readCfgParamByKeyTlvRaw(paramInfoTlvIn);
		try {
			return modelCodecProvider.getCfgParamInfoTlvDecoder().decode(paramInfoTlvOut);
		} catch (CodecException ex) {
			throw new SbtClientCmdInvalidResponseException(readConfigByKeyCmdSpec.getOpcode(), ex);
		}
	}

	@Override
	public SbtTlv readCfgParamByKeyTlvRaw(SbtTlv paramInfoTlvIn)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		ArgUtils.assertNotNull(paramInfoTlvIn);
		// Cast to SbtTlv, so any other result type fails with ClassCastException.
		return (SbtTlv) cmdExecutionStrategy.execAndProcessCmd(readConfigByKeyCmdSpec, paramInfoTlvIn);
	}

	@Override
	public SbtCfgParamsReadResponse readCfgParamsTlv(SbtReadBlockRequest blockRequest)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// Same flow as the key read, but using the config-block spec, whose opcode tags any decode
		// failure.
		SbtCfgReadTlvResponse readTlvResponse = readCfgParamsTlvRaw(blockRequest);
		try {
			return modelCodecProvider.getCfgParamsReadResponseTlvDecoder().decode(readTlvResponse);
		} catch (CodecException ex) {
			throw new SbtClientCmdInvalidResponseException(readConfigBlockCmdSpec.getOpcode(), ex);
		}
	}

	@Override
	public SbtCfgParamsReadResponse readCfgParamsTlv(int startIndex, int count) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		return readCfgParamsTlv(new SbtReadBlockRequest(startIndex, count));
	}

	@Override
	public SbtCfgReadTlvResponse readCfgParamsTlvRaw(SbtReadBlockRequest blockRequest)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		ArgUtils.assertNotNull(blockRequest);
		// Shares the response type with the key read but uses the config-block command.
		return (SbtCfgReadTlvResponse) cmdExecutionStrategy.execAndProcessCmd(readConfigBlockCmdSpec, blockRequest);
	}

	@Override
	@Deprecated
	public void writeCfgParam(SbtCfgParamEntry paramEntry) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// Deprecated: forwards to the superclass unchanged; the TLV write methods below use the
		// fourth-level write spec instead.
		super.writeCfgParam(paramEntry);
	}

	@Override
	@Deprecated
	public void writeCfgParamRaw(SbtCfgParamRawEntry paramDataTlv) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		super.writeCfgParamRaw(paramDataTlv);
	}

	@Override
	public void writeCfgParamTlv(SbtCfgParamEntry paramEntry)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// A single entry is wrapped into a one-element array so it goes through the same checks
		// and command as a batch.
		writeCfgParamTlv(new SbtCfgParamEntry[]{ paramEntry });
	}

	@Override
	public void writeCfgParamTlv(SbtCfgParamEntry[] paramEntrys)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {

		// Rejects a null or empty array before any encoding.
		ArgUtils.assertArrayNotEmptyAndNotNull(paramEntrys);
		int count = paramEntrys.length;
		// One TLV per entry, kept in the same order as the entries.
		SbtTlv[] paramDataTlvIn = new SbtTlv[count];
		try {
			// The encoder is fetched once and reused for every entry.
			ISimpleEncoder<SbtCfgParamEntry, SbtTlv> paramDataTlvCodec = modelCodecProvider.getCfgParamEntryTlvEncoder();
			// The first entry that fails to encode aborts the whole write; for three entries with
			// the second failing, no command is sent at all.
			for(int i = 0; i < count; i++)
				paramDataTlvIn[i] = paramDataTlvCodec.encode(paramEntrys[i]);
		} catch (CodecException ex) {
			throw new SbtClientCmdInvalidRequestException(writeConfigByKeyCmdSpec.getOpcode(), ex);
		}
		writeCfgParamTlvRaw(paramDataTlvIn);
	}

	@Override
	public void writeCfgParamTlvRaw(SbtTlv[] paramDataTlv)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// Repeats the array check because this raw method can be called directly.
		ArgUtils.assertArrayNotEmptyAndNotNull(paramDataTlv);
		cmdExecutionStrategy.execAndProcessCmd(writeConfigByKeyCmdSpec, paramDataTlv);
	}

	@Override
	@Deprecated
	public SbtCfgParamsRawReadResponse readCfgParamsRaw(SbtReadBlockRequest blockRequest) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		return super.readCfgParamsRaw(blockRequest);
	}

	@Override
	@Deprecated
	public SbtCfgParamsReadResponse readCfgParams(SbtReadBlockRequest blockRequest) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		return super.readCfgParams(blockRequest);
	}

	@Override
	@Deprecated
	public SbtCfgParamsReadResponse readCfgParams(int startIndex, int count) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		return super.readCfgParams(startIndex, count);
	}

	@Override
	public void enterDownloadMode(SbtDeviceFwDwnldMode mode) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		ArgUtils.assertNotNull(mode);
		// The mode object itself is the payload; no TLV encoding happens in this class.
		cmdExecutionStrategy.execAndProcessCmd(enterDownloadModeCmdSpec, mode);
	}

	@Override
	public SbtDeviceFwDwnldInfo[] getFwDownloadInfoTlv() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// The response array sets the result length; for example, two TLVs yield two infos in the
		// same order, and an empty response yields an empty array.
		SbtTlv[] fwDwnldInfoTlvIn = getFwDownloadInfoTlvRaw();
		SbtDeviceFwDwnldInfo[] fwDwnldInfos = new SbtDeviceFwDwnldInfo[fwDwnldInfoTlvIn.length];
		ISimpleDecoder<SbtDeviceFwDwnldInfo, SbtTlv> fwDwnldInfoDecoder = modelCodecProvider.getDeviceFwDwnldInfoTlvDecoder();
		try {
			// A single undecodable entry fails the whole call with an invalid-response exception;
			// no partial array is returned.
			for(int i = 0; i < fwDwnldInfos.length; i++)
				fwDwnldInfos[i] = fwDwnldInfoDecoder.decode(fwDwnldInfoTlvIn[i]);
		} catch (CodecException ex) {
			throw new SbtClientCmdInvalidResponseException(fwDownloadInfoCmdSpec.getOpcode(), ex);
		}

		return fwDwnldInfos;
	}

	@Override
	public SbtTlv[] getFwDownloadInfoTlvRaw() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// No payload is needed, so the empty marker is sent; the result is cast to a TLV array.
		return (SbtTlv[]) cmdExecutionStrategy.execAndProcessCmd(fwDownloadInfoCmdSpec, SbtEmpty.INSTANCE);
	}

	@Override
	public SbtUserFpTemplateDataBlock readFingerprintTemplateDataBlock(SbtUserFpTemplateDataBlock userFpTemplateDataBlock)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {

		// The same codec encodes the request block and decodes the reply block.
		ArgUtils.assertNotNull(userFpTemplateDataBlock);
		SbtTlv fpUserDataBlockTlvIn;
		try {
			fpUserDataBlockTlvIn = modelCodecProvider.getUserFpTemplateDataBlockCodec().encode(userFpTemplateDataBlock);
		} catch (RuntimeException | CodecException ex) {
			throw new SbtClientCmdInvalidRequestException(fingerprintGetTemplateDataCmdSpec.getOpcode(), ex);
		}

		SbtTlv fpUserDataBlockTlvOut = readFingerprintTemplateDataBlockRaw(fpUserDataBlockTlvIn);
		try {
			// Runtime and codec decoding failures both become invalid-response exceptions tagged
			// with the get-template-data opcode.
			return modelCodecProvider.getUserFpTemplateDataBlockCodec().decode(fpUserDataBlockTlvOut);
		} catch (RuntimeException | CodecException ex) {
			throw new SbtClientCmdInvalidResponseException(fingerprintGetTemplateDataCmdSpec.getOpcode(), ex);
		}
	}

	@Override
	public SbtUserFpTemplateDataBlock readFingerprintTemplateDataBlock(SbtUserId userId, SbtFpTemplateId templateId, int blockOffset)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// Builds the request from the template id and block offset, then delegates to the typed
		// overload above.
		SbtFpTemplateDataBlock fpTemplateDataBlock = new SbtFpTemplateDataBlock(templateId, blockOffset);
		SbtUserFpTemplateDataBlock userFpTemplateDataBlock = new SbtUserFpTemplateDataBlock(userId, fpTemplateDataBlock);
		return readFingerprintTemplateDataBlock(userFpTemplateDataBlock);
	}

	@Override
	public SbtTlv readFingerprintTemplateDataBlockRaw(SbtTlv fpUserDataBlockTlvIn)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// No null check on this raw path; the TLV is sent as given.
		return (SbtTlv) cmdExecutionStrategy.execAndProcessCmd(fingerprintGetTemplateDataCmdSpec, fpUserDataBlockTlvIn);
	}

	@Override
	public void startFingerprintEnrollment() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		cmdExecutionStrategy.execAndProcessCmd(fingerprintEnrollStartCmdSpec, SbtEmpty.INSTANCE);
	}

	@Override
	public SbtNotificationFingerprintData readNotificationFpEnrollEnd() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// The three enrollment notification reads differ only in the notification id they pass to
		// the shared fingerprint-data reader.
		return readNotificationFpData(SbtNotificationId.FINGERPRINT_ENROLL_END);
	}

	@Override
	public SbtNotificationFingerprintData readNotificationFpEnrollStart() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		return readNotificationFpData(SbtNotificationId.FINGERPRINT_ENROLL_START);
	}

	@Override
	public SbtNotificationFingerprintData readNotificationFpEnrollStep() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		return readNotificationFpData(SbtNotificationId.FINGERPRINT_ENROLL_STEP);
	}

	@Override
	public SbtNotificationUserIdData readNotificationWlAddFingerprint() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		// The add and duplicate notifications both use the fingerprint user-id decoder with the
		// inherited user-id reader.
		ISbtNotificationUserDataIdDecoder dataDecoder = modelCodecProvider.getNotificationFingerprintUserIdDataDecoder();
		return readNotificationUserIdData(SbtNotificationId.WL_ADD_FINGERPRINT, dataDecoder);
	}

	@Override
	public SbtNotificationUserIdData readNotificationWlDupFingerprint() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		ISbtNotificationUserDataIdDecoder dataDecoder = modelCodecProvider.getNotificationFingerprintUserIdDataDecoder();
		return readNotificationUserIdData(SbtNotificationId.WL_DUP_FINGERPRINT, dataDecoder);
	}

	@Override
	public SbtNotificationTlvData readNotificationTlvDataRaw(SbtNotificationId notificationId)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {

		// The inherited raw read fetches the notification, which is then decoded into TLV form.
		SbtNotificationRawData notificationData = readNotificationDataRaw(notificationId);
		try {
			return modelCodecProvider.getNotificationTlvDataDecoder().decode(notificationData);
		} catch (RuntimeException | CodecException ex) {
			// Errors carry the inherited notification-read opcode, since these notifications all
			// use that one command.
			throw new SbtClientCmdInvalidResponseException(readNotificationDataCmdSpec.getOpcode(), ex);
		}
	}

	// Checked exceptions from the read are rethrown undeclared.
	@SneakyThrows
	public final SbtNotificationFingerprintData readNotificationFpData(SbtNotificationId notificationId) {
		// Decoding runs in two stages: raw data to TLV data here, then TLV data to fingerprint
		// data below.
		SbtNotificationTlvData notificationData = readNotificationTlvDataRaw(notificationId);
		try {
			return modelCodecProvider.getNotificationFpDataDecoder().decode(notificationData);
		} catch (RuntimeException | CodecException ex) {
			// A runtime or codec failure in the second stage is reported under the same
			// notification-read opcode.
			throw new SbtClientCmdInvalidResponseException(readNotificationDataCmdSpec.getOpcode(), ex);
		}
	}

	/**
	 * Checks the id before any encoding, so a type mismatch surfaces as IllegalArgumentException
	 * rather than a command exception.
	 */
	public final void checkUserTypeMatches(SbtUserType expectedUserType, SbtUserId userId) {
		ArgUtils.assertNotNull(userId);
		// The message names both types, for example "user type mismatch - exp: FINGERPRINT, got:
		// BLUETOOTH".
		if(!userId.getType().equals(expectedUserType))
			throw new IllegalArgumentException("user type mismatch - exp: " + expectedUserType + ", got: " + userId.getType());
	}

}
