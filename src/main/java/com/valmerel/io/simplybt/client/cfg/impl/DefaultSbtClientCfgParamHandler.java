/*
 * Turns named device configuration queries and changes into typed reads and writes on a raw I/O
 * handler. Each getter goes through one of three read helpers, which build a typed key (STRING,
 * UINT16 or BOOLEAN), read it, and unwrap the current value. An IllegalStateException from
 * unwrapping becomes a type mismatch exception. Setters wrap the value with a
 * SbtCfgParamTypedValue factory and call writeParam directly. The class keeps no state beyond the
 * raw handler, so caching and connection handling belong to that handler.
 */
package com.valmerel.io.simplybt.client.cfg.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cfg.ISbtClientCfgParamHandler;
import com.valmerel.io.simplybt.client.cfg.ISbtClientCfgRawIoHandler;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamInvalidValueException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamTypeMismatchException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKeyCommonConstants;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKeyX1rConstants;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgValueString;

public class DefaultSbtClientCfgParamHandler implements ISbtClientCfgParamHandler{
	
	/**
	 * Set once in the constructor and never null; every read, write and cache clear goes through
	 * it, and getRawParamHandler hands out this same instance.
	 */
	public final ISbtClientCfgRawIoHandler rawIoHandler;
	
	/**
	 * A null handler is rejected here, so later methods can use the field without checks.
	 */
	public DefaultSbtClientCfgParamHandler(ISbtClientCfgRawIoHandler rawIoHandler) throws IllegalArgumentException {
		super();
		ArgUtils.assertNotNull(rawIoHandler);
		this.rawIoHandler = rawIoHandler;
	}

	@Override
	public SbtCfgValueString getBtName()
			throws InterruptedException, SbtClientNotConnectedException,
				SbtClientCfgParamException {
	
		return readStringParam(SbtCfgParamKeyCommonConstants.BT_NAME);
	}
	
	/**
	 * Setting a name from plain text costs one read and one write: the current name is read first
	 * because its data size fixes the width the new name is padded to.
	 */
	@Override
	public void setBtName(String btName) throws InterruptedException,
			IllegalArgumentException, SbtClientNotConnectedException,
			SbtClientCfgParamException {
		ArgUtils.assertNotNull(btName);
		
		// Any read failure (not connected, interrupted, parameter error) propagates before
		// anything is written, so the device name stays unchanged.
		final SbtCfgValueString oldValue = getBtName();
		
		final SbtCfgValueString newBtNameValue;
		
		try{
			newBtNameValue = SbtCfgValueString.fromStringPadded(
					btName, oldValue.getDataSize());
		}
		catch (IllegalArgumentException iae){
			throw new SbtClientCfgParamInvalidValueException(
					SbtCfgParamKeyCommonConstants.BT_NAME, iae.getMessage(), iae);
		}
		
		// The write goes through the typed overload, so both setters share one write path.
		setBtName(newBtNameValue);
		
	}
	
	/**
	 * Writes the value as given with no read beforehand; only the String overload pads to the
	 * device's current width.
	 */
	@Override
	public void setBtName(SbtCfgValueString btName) throws IllegalArgumentException,
			InterruptedException, SbtClientNotConnectedException,
			SbtClientCfgParamException {
		
		ArgUtils.assertNotNull(btName);
		rawIoHandler.writeParam(SbtCfgParamKeyCommonConstants.BT_NAME,
				SbtCfgParamTypedValue.createString(btName));	
	}

	@Override
	public SbtCfgValueString getBtSwVersionInfo() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyCommonConstants.BT_SW_VERSION);
	}

	@Override
	public SbtCfgValueString getBtHwVersionInfo() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyCommonConstants.BT_HW_VERSION);
	}

	/**
	 * The overall user count is read as a string value, while the per-type counts below are read
	 * as UINT16 integers.
	 */
	@Override
	public SbtCfgValueString getTotalUsersInMemoryInfo()
			throws InterruptedException, SbtClientNotConnectedException,
			SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyCommonConstants.USERS_IN_MEMORY);
	}

	@Override
	public SbtCfgValueString getMainBoardSwVersionInfo()
			throws InterruptedException, SbtClientNotConnectedException,
			SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyCommonConstants.MAIN_BOARD_SW_VERSION);
	}

	@Override
	public SbtCfgValueString getMainBoardLoaderVersionInfo()
			throws InterruptedException, SbtClientNotConnectedException,
			SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyCommonConstants.MAIN_BOARD_LOADER_VERSION);
	}

	@Override
	public SbtCfgValueString getMainBoardPreloaderVersionInfo()
			throws InterruptedException, SbtClientNotConnectedException,
			SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyCommonConstants.MAIN_BOARD_PRELOADER_VERSION);
	}

	@Override
	public SbtCfgValueString getMainBoardHwVersionInfo()
			throws InterruptedException, SbtClientNotConnectedException,
			SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyCommonConstants.MAIN_BOARD_HW_VERSION);
	}

	@Override
	public SbtCfgValueString getMainBoardUidInfo()
			throws InterruptedException, SbtClientNotConnectedException,
			SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyCommonConstants.MAIN_BOARD_UID);
	}

	@Override
	public SbtCfgValueString getMainBoardMacAddressInfo()
			throws InterruptedException, SbtClientNotConnectedException,
			SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyCommonConstants.MAIN_BOARD_MAC_ADDRESS);
	}
	
	@Override
	public SbtCfgValueString getMasterCardLevelInfo() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyCommonConstants.MASTER_CARD_LEVEL);
	}

	@Override
	public SbtCfgValueString getLockTypeInfo() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
	
		return readStringParam(SbtCfgParamKeyCommonConstants.LOCK_TYPE_INFO);
	}

	@Override
	public SbtCfgValueString getMasterCardSetInfo() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyCommonConstants.MASTER_CARD_SET);
	}

	@Override
	public SbtCfgValueString getBatterLevelInfo() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyCommonConstants.BATTERY_LEVEL);
	}

	/**
	 * Reads through readIntParam, so the parameter must hold a UINT16; a value of another type
	 * ends in a type mismatch exception.
	 */
	@Override
	public int getRfidUsersInMemory() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readIntParam(SbtCfgParamKeyCommonConstants.USERS_IN_MEM_TYPE_RFID);
	}

	@Override
	public int getPinUsersInMemory() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readIntParam(SbtCfgParamKeyCommonConstants.USERS_IN_MEM_TYPE_PIN);
	}

	@Override
	public int getBtUsersInMemory() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readIntParam(SbtCfgParamKeyCommonConstants.USERS_IN_MEM_TYPE_BT);
	}

	@Override
	public int getInvitationUsersInMemory() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readIntParam(SbtCfgParamKeyCommonConstants.USERS_IN_MEM_TYPE_INVITATION);
	}

	/**
	 * Only delegates, since this class holds no cached values of its own; the next read after this
	 * reflects whatever the raw handler fetches anew.
	 */
	@Override
	public void clearCache() {
		
		rawIoHandler.clearCache();
	}
	
	/**
	 * Asks the raw handler for the key typed as BOOLEAN and unwraps the current value. An
	 * IllegalStateException from the accessor is turned into a type mismatch exception carrying
	 * the key and cause. Every is... getter in this class ends here.
	 */
	public final boolean readBooleanParam(SbtCfgParamKey paramKey)
			throws InterruptedException, SbtClientNotConnectedException,
			SbtClientCfgParamException {
				
		final SbtCfgParamInfo paramInfo = rawIoHandler.readParam(
				new SbtCfgParamTypedKey(SbtCfgParamType.BOOLEAN, paramKey));
		
		try{
			return paramInfo.getCurrentValue().getValueAsBoolean();
		}
		catch(IllegalStateException ise){
			throw new SbtClientCfgParamTypeMismatchException(paramKey, ise);
		}
	}
	
	/**
	 * The null key is rejected before any I/O. The key is requested as STRING and unwrapped to a
	 * SbtCfgValueString, whose data size setBtName(String) relies on. Type failures map to a type
	 * mismatch exception, as in the other helpers.
	 */
	public final SbtCfgValueString readStringParam(SbtCfgParamKey paramKey)
			throws InterruptedException, SbtClientNotConnectedException,
			SbtClientCfgParamException {
		ArgUtils.assertNotNull(paramKey);
		
		final SbtCfgParamInfo paramInfo = rawIoHandler.readParam(
				new SbtCfgParamTypedKey(SbtCfgParamType.STRING, paramKey));
		
		try{
			return paramInfo.getCurrentValue().getValueAsCfgString();
		}
		catch(IllegalStateException ise){
			throw new SbtClientCfgParamTypeMismatchException(paramKey, ise);
		}
	}
	
	/**
	 * Requests the key as UINT16 and returns it as int, which holds the whole unsigned 16-bit
	 * range, 0 to 65535, without turning negative. Type failures map to a type mismatch exception.
	 */
	public final int readIntParam(SbtCfgParamKey paramKey)
			throws InterruptedException, SbtClientNotConnectedException,
			SbtClientCfgParamException {
		
		final SbtCfgParamInfo paramInfo = rawIoHandler.readParam(
				new SbtCfgParamTypedKey(SbtCfgParamType.UINT16, paramKey));
		
		try{
			return paramInfo.getCurrentValue().getValueAsInt();
		}
		catch(IllegalStateException ise){
			throw new SbtClientCfgParamTypeMismatchException(paramKey, ise);
		}
	}

	/**
	 * Gives callers the same raw handler this class uses, so reads through it share any cache that
	 * clearCache empties.
	 */
	@Override
	public ISbtClientCfgRawIoHandler getRawParamHandler() {
		return rawIoHandler;
	}

	/**
	 * The X1r getters take their keys from SbtCfgParamKeyX1rConstants instead of the common set.
	 * Each external and internal MAC address and version is a separate STRING read, so fetching
	 * all eight costs eight reads.
	 */
	@Override
	public SbtCfgValueString getX1rExtMacAddressInfo() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyX1rConstants.EXT_MAC_ADDRESS);
	}

	@Override
	public SbtCfgValueString getX1rExtLoaderVersionInfo() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyX1rConstants.EXT_LOADER_VERSION);
	}

	@Override
	public SbtCfgValueString getX1rExtHwVersionInfo() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyX1rConstants.EXT_HW_VERSION);
	}

	@Override
	public SbtCfgValueString getX1rExtSwVersionInfo() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyX1rConstants.EXT_SW_VERSION);
	}

	@Override
	public SbtCfgValueString getX1rIntMacAddressInfo() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyX1rConstants.INT_MAC_ADDRESS);
	}

	@Override
	public SbtCfgValueString getX1rIntLoaderVersionInfo() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyX1rConstants.INT_LOADER_VERSION);
	}

	@Override
	public SbtCfgValueString getX1rIntHwVersionInfo() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readStringParam(SbtCfgParamKeyX1rConstants.INT_HW_VERSION);
	}

	@Override
	public SbtCfgValueString getX1rIntSwVersionInfo() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		return readStringParam(SbtCfgParamKeyX1rConstants.INT_SW_VERSION);
	}
	
	/**
	 * Boolean flags such as this one are read through readBooleanParam, so a non-boolean stored
	 * value surfaces as a type mismatch exception, not a wrong answer.
	 */
	@Override
	public boolean isOemPasswordSet() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readBooleanParam(SbtCfgParamKeyCommonConstants.OEM_PASSWORD_SET);
	}

	@Override
	public boolean isBtNameUnlocked() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readBooleanParam(SbtCfgParamKeyCommonConstants.BT_NAME_UNLOCKED);
	}

	/**
	 * Writes the boolean straight away without reading the current state; the matching getter
	 * reads the same key back.
	 */
	@Override
	public void setBtNameUnlocked(boolean unlocked) throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		rawIoHandler.writeParam(SbtCfgParamKeyCommonConstants.BT_NAME_UNLOCKED,
				SbtCfgParamTypedValue.createBooleanValue(unlocked));
		
	}

	@Override
	public boolean isPassageModeEnabled() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readBooleanParam(SbtCfgParamKeyCommonConstants.STATE_PASSAGE_MODE_ENABLED);
	}

	/**
	 * Like the other flag setters, this writes unconditionally, so setting a flag to its current
	 * value still costs a write.
	 */
	@Override
	public void setPassageModeEnabled(boolean enabled)
			throws InterruptedException, SbtClientNotConnectedException,
			SbtClientCfgParamException {
		
		rawIoHandler.writeParam(SbtCfgParamKeyCommonConstants.STATE_PASSAGE_MODE_ENABLED,
				SbtCfgParamTypedValue.createBooleanValue(enabled));
	}
	
	@Override
	public boolean isVipModeEnabled() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readBooleanParam(SbtCfgParamKeyCommonConstants.STATE_VIP_ENABLED);
	}

	@Override
	public void setVipModeEnabled(boolean enabled)
			throws InterruptedException, SbtClientNotConnectedException,
			SbtClientCfgParamException {
		
		rawIoHandler.writeParam(SbtCfgParamKeyCommonConstants.STATE_VIP_ENABLED,
				SbtCfgParamTypedValue.createBooleanValue(enabled));
	}
	
	/**
	 * The sound setters and the isCfgSwitchSound... getters below use the same two keys, so a
	 * write here changes what those getters read through the raw handler.
	 */
	@Override
	public void setCfgSwitchSoundEnabled(boolean enabled) throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		rawIoHandler.writeParam(SbtCfgParamKeyCommonConstants.CFG_SWITCH_SOUND,
				SbtCfgParamTypedValue.createBooleanValue(enabled));
	}

	@Override
	public void setCfgSwitchSoundOpenEnabled(boolean enabled) throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		rawIoHandler.writeParam(SbtCfgParamKeyCommonConstants.CFG_SWITCH_SOUND_OPEN,
				SbtCfgParamTypedValue.createBooleanValue(enabled));
	}

	@Override
	public boolean isCfgSwitchSoundEnabled() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readBooleanParam(SbtCfgParamKeyCommonConstants.CFG_SWITCH_SOUND);
	}

	@Override
	public boolean isCfgSwitchSoundOpenEnabled() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readBooleanParam(SbtCfgParamKeyCommonConstants.CFG_SWITCH_SOUND_OPEN);
	}


	/**
	 * The privacy flag is read through readBooleanParam like the other state flags, with the same
	 * type mismatch handling.
	 */
	@Override
	public boolean isPrivacyModeEnabled() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCfgParamException {
		
		return readBooleanParam(SbtCfgParamKeyCommonConstants.STATE_PRIVACY_ENABLED);
	}
}
