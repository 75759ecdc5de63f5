package com.valmerel.io.simplybt.client.cmd;

import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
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
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationTlvData;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationUserIdData;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserFpTemplateDataBlock;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

/**
 * Interface to define SimplyBT Client SBTI3C FL4 (Firmware Level 4) Master commands.
 *
 */
public interface ISbtClientFl4MasterCmdHandler extends ISbtClientFl3MasterCmdHandler, ISbtClientCmdHandler {
	
	/**
	 * Perform BT user login.
	 * 
	 * @param userId user ID.
	 * @param loginOptions login options.
	 * @throws IllegalArgumentException when input parameters are wrong.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void performBtUserLogin(SbtUserId userId, SbtLoginOptions loginOptions) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Perform BT user login.
	 * 
	 * @param userId user ID.
	 * @param extraPin the extra PIN or {@code null} if not provided.
	 * @param loginOptions login options.
	 * @throws IllegalArgumentException when input parameters are wrong.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void performBtUserLogin(SbtUserId userId, SbtUserExtraPin extraPin, SbtLoginOptions loginOptions) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Perform BT user login.
	 * 
	 * @param userUuid user UUID.
	 * @param loginOptions login options.
	 * @throws IllegalArgumentException when input parameters are wrong.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void performBtUserLogin(SbtUserUuid userUuid, SbtLoginOptions loginOptions) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Perform BT user login.
	 * 
	 * @param userUuid user UUID.
	 * @param extraPin the extra PIN or {@code null} if not provided.
	 * @param loginOptions login options.
	 * @throws IllegalArgumentException when input parameters are wrong.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void performBtUserLogin(SbtUserUuid userUuid, SbtUserExtraPin extraPin, SbtLoginOptions loginOptions) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Read TLVs of configuration parameter keys.
	 * @param startIndex start index.
	 * @param count number of parameters to read.
	 * @return {@link SbtCfgParamKeysReadResponse} object.
	 * @throws IllegalArgumentException when input parameters are wrong.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtCfgParamKeysReadResponse readCfgKeysTlv(int startIndex, int count) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Read TLVs of configuration parameter keys.
	 * @param request the read block request.
	 * @return {@link SbtCfgParamKeysReadResponse} object.
	 * @throws IllegalArgumentException when input parameter is {@code null} or the read request specifies invalid block.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtCfgParamKeysReadResponse readCfgKeysTlv(SbtReadBlockRequest request) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw read TLV of configuration parameter keys.
	 * @param request the read block request.
	 * @return {@link SbtCfgReadTlvResponse} object.
	 * @throws IllegalArgumentException when input parameter is {@code null} or the read request specifies invalid block.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtCfgReadTlvResponse readCfgKeysTlvRaw(SbtReadBlockRequest request) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Read info about config parameter by parameter key.
	 * @param key configuration parameter key to search for.
	 * @return {@link SbtCfgParamInfo} object.
	 * @throws IllegalArgumentException when input parameter is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtCfgParamInfo readCfgParamByKeyTlv(SbtCfgParamTypedKey key) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw read TLV of config parameter by parameter key.
	 * @param key TLV of configuration parameter key to search for.
	 * @return TLV of parameter info object or {@code null} if there is no config parameter that matches the given parameter key.
	 * @throws IllegalArgumentException when input parameter is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtTlv readCfgParamByKeyTlvRaw(SbtTlv key) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Read configuration parameters. Superseded by {@link #readCfgParamsTlv(int, int)}.
	 * @param startIndex start index.
	 * @param count number of parameters to read.
	 * @return {@link SbtCfgParamsReadResponse} object.
	 * @throws IllegalArgumentException when input parameters are wrong.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	@Override
	@Deprecated
	SbtCfgParamsReadResponse readCfgParams(int startIndex, int count) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Read configuration parameters. Superseded by {@link #readCfgParamsTlv(SbtReadBlockRequest)}.
	 * @param request the read block request.
	 * @return {@link SbtCfgParamsReadResponse} object.
	 * @throws IllegalArgumentException when input parameter is {@code null} or the read request specifies invalid block.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	@Override
	@Deprecated
	SbtCfgParamsReadResponse readCfgParams(SbtReadBlockRequest request) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw read of configuration parameters. Superseded by {@link #readCfgParamsTlvRaw(SbtReadBlockRequest)}.
	 * @param request the read block request.
	 * @return {@link SbtCfgParamsRawReadResponse} object.
	 * @throws IllegalArgumentException when input parameter is {@code null} or the read request specifies invalid block.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	@Override
	@Deprecated
	SbtCfgParamsRawReadResponse readCfgParamsRaw(SbtReadBlockRequest request) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Read configuration parameters as TLV data blocks.
	 * @param startIndex start index.
	 * @param count number of parameters to read.
	 * @return {@link SbtCfgParamsReadResponse} object.
	 * @throws IllegalArgumentException when input parameters are wrong.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtCfgParamsReadResponse readCfgParamsTlv(int startIndex, int count) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Read configuration parameters as TLV data blocks.
	 * @param request the read block request.
	 * @return {@link SbtCfgParamsReadResponse} object.
	 * @throws IllegalArgumentException when input parameter is {@code null} or the read request specifies invalid block.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtCfgParamsReadResponse readCfgParamsTlv(SbtReadBlockRequest request) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw read of configuration parameters as TLV data blocks.
	 * @param request the read block request.
	 * @return {@link SbtCfgReadTlvResponse} object.
	 * @throws IllegalArgumentException when input parameter is {@code null} or the read request specifies invalid block.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtCfgReadTlvResponse readCfgParamsTlvRaw(SbtReadBlockRequest request) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Add fingerprint user - start. This command should be reflected with execution of fingerprint user add during write WL notification waiting (see {@link ISbtClientFl4MasterCmdHandler#readNotificationWlAddFingerprint()}).
	 * 
	 * @param user the user to add. The {@link SbtUser#getNumIssuedCards()} should be set to {@code 0} since configured issued cards 
	 * have no sense in that context; otherwise an exception will be thrown. 
	 * Fingerprint users don't have issued cards anyway, and {@link SbtUser#getRfidUid1()}/{@link SbtUser#getRfidUid2()} aren't used 
	 * (they{@code null}). Although BT user is enrolling from user account,it is not connected to User ACCT at the time of add operation. 
	 * Therefore User ACCT can't be proxy ID provider what means that {@link SbtUser#getProxyUserId()} can only be set to value provided by
	 * {@link SbtAcctApplication#getUserId()} method (property details can be found in {@link SbtUser} documentation).
	 * @throws IllegalArgumentException when the input structure has invalid configuration (see {@link SbtUser#validate()}), or when there are no templates configured.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void addFingerprintUserWithTemplateStart(SbtUser user) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw-add fingerprint user with template - start. This command should be reflected with execution of fingerprint user add during write WL notification waiting (see {@link ISbtClientFl4MasterCmdHandler#readNotificationWlAddFingerprint()}).
	 * 
	 * @param tlv the TLV of {@link SbtUser} to add. 
	 * 		The {@link SbtUser#getNumIssuedCards()} should be set to {@code 0} since configured issued cards have no sense in that context; otherwise an exception will be thrown. 
	 * 		Fingerprint users don't have issued cards anyway, and {@link SbtUser#getRfidUid1()}/{@link SbtUser#getRfidUid2()} aren't used (they{@code null}). 
	 * 		Although BT user is enrolling from user account,it is not connected to User ACCT at the time of add operation. Therefore User ACCT can't be proxy ID provider what means that {@link SbtUser#getProxyUserId()} can only be set to value provided by {@link SbtAcctApplication#getUserId()} method (property details can be found in {@link SbtUser} documentation).
	 * @throws IllegalArgumentException when input parameter is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void addFingerprintUserWithTemplateStartRaw(SbtTlv tlv) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Add fingerprint template data.
	 * @param userId the user to which add the fingerprint.
	 * @param dataBlock the fingerprint template data block that has been retrieved over user add start and user add end process. If after user add start operation the response status is 
	 * {@link SbtStatusCo#USR_FP_TMPL_REUSED_MAX_REACHED} or {@link SbtStatusCo#USR_FP_TMPL_OVER_NUM_TMPLS_NUM_READ_ERROR}, then we shouldn't add the fingerprint data block.
	 * @throws IllegalArgumentException when input structure ({@code userId}, {@code dataBlock}) has invalid configuration (see {@link SbtUserId#validate()}, {@link SbtFpTemplateDataBlock#validate()}).
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void addFingerprintUserWithTemplateData(SbtUserId userId, SbtFpTemplateDataBlock dataBlock) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw-add fingerprint template data.
	 * @param tlv the TLV of fingerprint template data block (see {@link SbtFpTemplateDataBlock}) that has been retrieved over user add start and user add end process. If after user add start 
	 * operation the response status is {@link SbtStatusCo#USR_FP_TMPL_REUSED_MAX_REACHED} or {@link SbtStatusCo#USR_FP_TMPL_OVER_NUM_TMPLS_NUM_READ_ERROR}, then we shouldn't add the fingerprint data block.
	 * @throws IllegalArgumentException when input parameter is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void addFingerprintUserWithTemplateDataRaw(SbtTlv tlv) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Add fingerprint user - end.
	 * @param userId the fingerprint user.
	 * @throws IllegalArgumentException when the input structure ({@code userId}) has invalid configuration (see fields required validation of {@link SbtUserId#validate()}).
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void addFingerprintUserWithTemplateEnd(SbtUserId userId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw add fingerprint user - end.
	 * @param tlv the TLV of fingerprint user - see {@link SbtUserId}.
	 * @throws IllegalArgumentException when input parameter is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void addFingerprintUserWithTemplateEndRaw(SbtTlv tlv) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Read fingerprint template data block. Note: this operation is used only in case of using external (custom) scanner algorithm.
	 * @param userId fingerprint user ID.
	 * @param tmplId fingerprint template ID.
	 * @param dataIndex fingerprint data block index.
	 * @return {@link SbtUserFpTemplateDataBlock} object.
	 * @throws IllegalArgumentException when input parameters are wrong.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtUserFpTemplateDataBlock readFingerprintTemplateDataBlock(SbtUserId userId, SbtFpTemplateId tmplId, int dataIndex) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Read fingerprint template data block. Note: this operation is used only in case of using external (custom) scanner algorithm.
	 * @param dataBlock read request body - see {@link SbtUserFpTemplateDataBlock}.
	 * @return {@link SbtUserFpTemplateDataBlock} object.
	 * @throws IllegalArgumentException when {@code dataBlock} input parameter is wrong.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtUserFpTemplateDataBlock readFingerprintTemplateDataBlock(SbtUserFpTemplateDataBlock dataBlock) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw read fingerprint template data block. Note: this operation is used only in case of using external (custom) scanner algorithm.
	 * @param userFpTmplReqDataBlock TLV body of fingerprint template data block read request - see {@link SbtUserFpTemplateDataBlock}.
	 * @return TLV of {@link SbtUserFpTemplateDataBlock} object.
	 * @throws IllegalArgumentException when {@code userFpTmplReqDataBlock} input parameter is wrong - see {@link SbtUserFpTemplateDataBlock}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtTlv readFingerprintTemplateDataBlockRaw(SbtTlv userFpTmplReqDataBlock) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	
	/**
	 * Read notification 'fingerprint enrollment start' TLV.
	 * @return {@link SbtNotificationFingerprintData} object.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtNotificationFingerprintData readNotificationFpEnrollStart() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Read notification 'fingerprint enrollment step' TLV.
	 * @return {@link SbtNotificationFingerprintData} object.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtNotificationFingerprintData readNotificationFpEnrollStep() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Read notification 'fingerprint enrollment end' TLV.
	 * @return {@link SbtNotificationFingerprintData} object.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtNotificationFingerprintData readNotificationFpEnrollEnd() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Read notification 'write whitelist add fingerprint' TLV. ACCT is NOT being notified that the whitelist isn't applied. The list is applied on whitelist close operation.
	 * @return {@link SbtNotificationUserIdData} object. The iterator index of fingerprint user that has to be added to file is notified here.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtNotificationUserIdData readNotificationWlAddFingerprint() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Read notification 'write whitelist duplicate fingerprint' TLV. There is a duplicate fingerprint in whitelist. Write important information to the file but don't apply the whitelist.
	 * @return {@link SbtNotificationUserIdData} object. The iterator index of duplicate fingerprint (that has been additionally added to whitelist) is notified here. The duplicate fingerprint should be logged to the file before fingerprint add.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtNotificationUserIdData readNotificationWlDupFingerprint() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Read notification TLVs.
	 * @param notificationId ID of the notification whose data is requested.
	 * @return {@link SbtNotificationTlvData} object.
	 * @throws IllegalArgumentException when input parameters are wrong.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtNotificationTlvData readNotificationTlvDataRaw(SbtNotificationId notificationId) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Abort fingerprint enrollment that is currently in progress. Unlike other commands, this command doesn't wait for the response to 
	 * confirm abort execution. When the command is sent, client doesn't process any other command or notification. 
	 * Abort should be performed only when fingerprint enrollment is in progress.
	 *
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void abortFingerprintEnrollment() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Start fingerprint enrollment process. Unlike other commands, this command doesn't wait for the response to indicate that 
	 * enrollment process is started. When the command is sent, client doesn't process any other command, but waits for a fingerprint 
	 * notifications.
	 * 
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void startFingerprintEnrollment() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Write configuration parameter to device. Superseded by {@link #writeCfgParamTlv(SbtCfgParamEntry)}.
	 * 
	 * @param entry configuration parameter entry.
	 * @throws IllegalArgumentException when the input structure has invalid configuration (see fields required validation of {@link SbtCfgParamEntry#validate()}).
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	@Override
	@Deprecated
	void writeCfgParam(SbtCfgParamEntry entry) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw write configuration parameter to device. Superseded by {@link #writeCfgParamTlvRaw(SbtTlv[])}.
	 * 
	 * @param entry raw configuration parameter entry.
	 * @throws IllegalArgumentException when input parameter is wrong.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	@Override
	@Deprecated
	void writeCfgParamRaw(SbtCfgParamRawEntry entry) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Write configuration parameter to device as TLV data block. The command is available in FL4.  
	 * Note: some parameters - like output, CCM, BT card data, OSDP, etc. are not configured as TLVs and should be written as "raw" values.<br/>
	 * Sending parameter bytes that contain more than one parameter is NOT allowed.<br/>
	 * Device will notify if parameter bytes contain more than one parameter. Writing multiple parameters is not allowed to eliminate the 
	 * case where an error in one parameter breaks the whole bytes buffer and the user is wrong notified that data is rejected while in fact 
	 * all but one parameters are accepted. Also, some parameters may change the device operation context and may require new initialization.
	 * 
	 * @param entry configuration parameter entry.
	 * @throws IllegalArgumentException when the input structure has invalid configuration (see fields required validation of {@link SbtCfgParamEntry#validate()}).
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void writeCfgParamTlv(SbtCfgParamEntry entry) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	
	/**
	 * Write configuration parameters to device as TLV data blocks. The command is available in FL4.  
	 * Note: some parameters - like output, CCM, BT card data, OSDP, etc. are not configured as TLVs and should be written as "raw" values.<br/>
	 * Some parameters may change the device operation context and may require new initialization.
	 * 
	 * @param entries configuration parameters.
	 * @throws IllegalArgumentException when the input structure has invalid configuration (see fields required validation of {@link SbtCfgParamEntry#validate()}).
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void writeCfgParamTlv(SbtCfgParamEntry[] entries) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	
	/**
	 * Raw write configuration parameters to device. The command is available in FL4.  
	 * Some parameters may change the device operation context and may require new initialization.
	 * 
	 * @param tlvs list of configuration parameters to write.
	 * 		Note: some parameters - like output, CCM, BT card data, OSDP, etc. are not configured as TLVs and should be written as "raw" values.
	 * @throws IllegalArgumentException when input parameter ({@code tlvs}) is {@code null}.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void writeCfgParamTlvRaw(SbtTlv[] tlvs) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Enter download mode using specified mode type. 
	 * Since this command is intended for entering download mode, there is no response to indicate that transition is accomplished.
	 * Instead, device will be switched in download mode and all successive read and write commands will be rejected. 
	 * To exit download mode, perform device reset.
	 * 
	 * @param mode download mode.
	 * @throws IllegalArgumentException when input structure has invalid configuration (see {@link SbtDeviceFwDwnldMode#validate()}).
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	void enterDownloadMode(SbtDeviceFwDwnldMode mode) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	
	/**
	 * Get device firmware download TLV information.
	 * @return device firmware download info array, or {@code null} if request has been disabled by firmware parameter then a negative response {@link SbtStatusCo#CMD_NOT_ACCEPTED} is received.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtDeviceFwDwnldInfo[] getFwDownloadInfoTlv() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;

	/**
	 * Raw get device firmware download TLV information. To receive properly formatted data, TLVs have to be parsed considering current Firmware Download API level, 
	 * which also depends on device firmware revision.
	 * @return NULL if firmware download isn't supported.
	 * @throws InterruptedException when commands are canceled due to exit from blocking read/write state.
	 * @throws SbtClientNotConnectedException when SBTClient is not connected to device.
	 * @throws SbtClientCmdException when communication fails.
	 */
	SbtTlv[] getFwDownloadInfoTlvRaw() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException;
	
}
