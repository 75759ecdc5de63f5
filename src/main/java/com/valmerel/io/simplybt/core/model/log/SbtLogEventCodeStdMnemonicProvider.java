/*
 * Translates numeric log event codes into fixed mnemonic names through one shared instance. The
 * private constructor fills a map once, during class initialisation, and then wraps it so it
 * cannot be changed. getMnemonic looks up the code's integer value in that map. When no name
 * exists for the value, it builds a text made of UNKNOWN_VALUE_PREFIX, a dash and the value in
 * hex. Because the map is never modified after construction, lookups need no further setup or call
 * order.
 */
package com.valmerel.io.simplybt.core.model.log;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Being final with a private constructor, the class can have no instance other than INSTANCE.
 */
public final class SbtLogEventCodeStdMnemonicProvider
{

	/*+********************************************************************************************
	 * [STATIC] FIELDS
	 **********************************************************************************************/

	public static final String UNKNOWN_VALUE_PREFIX = "[UNKNOWN]";

	


	/*+********************************************************************************************
	 * [STATIC] METHODS
	 **********************************************************************************************/

	private static final SbtLogEventCodeStdMnemonicProvider INSTANCE = new SbtLogEventCodeStdMnemonicProvider();


	/**
	 * INSTANCE is created eagerly when the class is initialised, so every call returns the same
	 * object with no lazy-creation branch.
	 */
	public static SbtLogEventCodeStdMnemonicProvider getInstance()
	{
		return INSTANCE;
	}
	


	/*+********************************************************************************************
	 * FIELDS
	 **********************************************************************************************/

	// ----- Event codes
	final private Map<Integer, String> mnemonicMap;

	/*+********************************************************************************************
	 * CONSTRUCTOR
	 **********************************************************************************************/

	private SbtLogEventCodeStdMnemonicProvider()
	{

		// NOTE: constructor visibility [private] is used to make this singleton

		final HashMap<Integer, String> m = new HashMap<Integer, String>();

		//@formatter:off
		
		m.put(0x00, "SOFTWARE_UPGRADE");
		// The keys run consecutively from 0x00 to 0x5E, 95 entries with no gaps, so any value
		// above 0x5E falls back to the unknown text. A repeated key in a later put would silently
		// replace the earlier name, so each value must appear once.
		m.put(0x01, "NEW_MASTER_SET");
		m.put(0x02, "NEW_MASTER_LEVEL");
		m.put(0x03, "DENIED_PHONE_NOT_PAIRED");
		m.put(0x04, "DENIED_NOT_IN_MEMORY");
		m.put(0x05, "DENIED_WRONG_PIN");
		m.put(0x06, "DENIED_BATTERY_EXTRA_LOW");
		m.put(0x07, "LOCK_OPENED_DELAYED");
		
		m.put(0x08, "LOCK_OPENED");
		m.put(0x09, "PASSAGE_MODE_ON");
		m.put(0x0A, "PASSAGE_MODE_OFF");
		m.put(0x0B, "VIP_MODE_ON");
		m.put(0x0C, "VIP_MODE_OFF");
		m.put(0x0D, "DENIED_VIP");
		m.put(0x0E, "WL_LIST_CLEAR");
		m.put(0x0F, "WL_USER_ADDED");
		
		m.put(0x10, "WL_USER_DELETED");
		m.put(0x11, "WL_USER_UPDATED");
		m.put(0x12, "CFG_BT_ADVERTISING_CHANGED");
		m.put(0x13, "LOCK_CLOSED");
		m.put(0x14, "LOCK_CLOSED_DELAYED");
		m.put(0x15, "WL_MEMORY_FULL");
		m.put(0x16, "LOCK_OPEN_ERROR_MOTOR_EXTRACURRENT");
		m.put(0x17, "LOCK_OPEN_ERROR_SENSOR_TIMEOUT");
		
		m.put(0x18, "LOCK_OPEN_ERROR_GENERIC");
		m.put(0x19, "LOCK_CLOSE_ERROR_MOTOR_EXTRACURRENT");
		m.put(0x1A, "LOCK_CLOSE_ERROR_SENSOR_TIMEOUT");
		m.put(0x1B, "LOCK_CLOSE_ERROR_GENERIC");
		m.put(0x1C, "MASTER_MODE_ENTERED");
		m.put(0x1D, "MASTER_MODE_EXITED");
		m.put(0x1E, "POWER_ON_RESET");
		m.put(0x1F, "DENIED_PRIVACY_MODE");
		
		m.put(0x20, "LOCK_OPENED_BY_EMERGENCY_KEY");
		m.put(0x21, "LOCK_OPENED_BY_HANDLE");
		m.put(0x22, "LOCK_OPENED_BY_KEY");
		m.put(0x23, "LOCK_BOLTS_HALF_WAY_BY_HANDLE");
		
		m.put(0x24, "LOCK_BOLTS_HALF_WAY_BY_KEY");
		m.put(0x25, "LOCK_CLOSED_BY_HANDLE");
		m.put(0x26, "LOCK_CLOSED_BY_KEY");
		m.put(0x27, "PRIVACY_ON");
		
		m.put(0x28, "PRIVACY_OFF");
		m.put(0x29, "WATCHDOG_RESET");
		m.put(0x2A, "FACTORY_RESET_CFG");
		m.put(0x2B, "FACTORY_COMPLETE");
		m.put(0x2C, "LOCK_OPEN_ERROR_PRECONDITION");
		m.put(0x2D, "LOCK_OPENED_BY_REMOTE_OPEN_BUTTON");
		m.put(0x2E, "LOCKBUS_KEY_EXCHANGE");
		m.put(0x2F, "CFG_BT_TX_POWER_STANDARD");
		
		m.put(0x30, "CFG_BT_TX_POWER_HIGH");
		m.put(0x31, "CFG_BT_ADVERTISING_STANDARD");
		m.put(0x32, "CFG_BT_ADVERTISING_HIGH");
		m.put(0x33, "DENIED_VALIDITY_START_NOT_REACHED");
		
		m.put(0x34, "DENIED_VALIDITY_END_EXCEEDED");
		m.put(0x35, "DENIED_TIME_PROFILE_NOT_FULFILLED");
		m.put(0x36, "CFG_FUNCTIONAL_MODE_CHANGED");
		m.put(0x37, "ENTER_LOADER");
		
		m.put(0x38, "CFG_PASSAGE_MODE_TYPE_CHANGED");
		m.put(0x39, "LOCK_OPEN_DENIED");
		m.put(0x3A, "CFG_PASSAGE_MODE_SCHEDULE_CHANGED");
		m.put(0x3B, "LOCK_CLOSED_LATCH_ONLY");
		
		m.put(0x3C, "POWER_BACKUP_OK");
		m.put(0x3D, "POWER_BACKUP_KO");
		m.put(0x3E, "OEM_AUTH_ERROR");
		m.put(0x3F, "POWER_MAIN_OK");
		
		m.put(0x40, "POWER_MAIN_KO");
		m.put(0x41, "CFG_SINGLE_ACTION_CHANGED");
		m.put(0x42, "BOOTLOADER_UPDATE");
		m.put(0x43, "SENSOR_UNSTABLE");
		
		m.put(0x44, "DENIED_AUTH_MISMATCH");
		m.put(0x45, "GENERIC_VERBOSE");
		m.put(0x46, "LATCH_ALERT");
		m.put(0x47, "FINGERPINT_STUCK_ALERT");
		
		m.put(0x48, "RTC_SYNC_REQUEST");
		m.put(0x49, "RTC_SYNC");
		m.put(0x4A, "FINGERPRINT_FIRMWARE_UPDATE");
		m.put(0x4B, "LOCK_OPENED_LOW_BATTERY");
		
		m.put(0x4C, "LOCK_CLOSED_LOW_BATTERY");
		m.put(0x4D, "FINGERPRINT_CRYPTO_MISMATCH");
		m.put(0x4E, "MASTER_MODE_ACTIVATED");
		m.put(0x4F, "MASTER_MODE_DEACTIVATED");
		
		m.put(0x50, "LOCK_OPEN_TIMEOUT");
		m.put(0x51, "LOCK_OPENED_BY_LATCH");
		m.put(0x52, "SYTEM_BLOCKED");
		m.put(0x53, "SYTEM_UNBLOCKED");
		
		m.put(0x54, "MANUAL_SENSOR_CALIBRATION");
		m.put(0x55, "LOCK_PROXY_OPEN_REQUESTED");
		m.put(0x56, "DENIED_PERMISSION");
		m.put(0x57, "PROXY_LOGIN_REQUESTED");
		
		m.put(0x58, "LOCK_OPEN_DENIED_UUID_INHIBITED");
		m.put(0x59, "DENIED_PASSWORD_MISMATCH");
		m.put(0x5A, "HARD_FAULT");
		m.put(0x5B, "LOCK_HANDLE_ALERT");
		
		m.put(0x5C, "LOCK_DOOR_ALERT");
		m.put(0x5D, "MASTER_MODE");
		m.put(0x5E, "FINGERPRINT_SELF_RECOVERED");
		
		//@formatter:on

		mnemonicMap = Collections.unmodifiableMap(m);
	}

	/*+********************************************************************************************
	 * METHODS [public]
	 **********************************************************************************************/

	public String getMnemonic(final SbtLogEventCode code) throws IllegalArgumentException
	{
		// A null code is rejected here before any lookup, which is the IllegalArgumentException
		// path declared by the method.
		ArgUtils.assertNotNull(code);

		// The map is keyed by the code's integer value, so two distinct code objects with the same
		// value get the same mnemonic.
		final String mnemonic = mnemonicMap.get(code.getValue());
		if (mnemonic == null)
		{
			// For a value with no map entry, such as 0x7F, the result is "[UNKNOWN]-" followed by
			// the value as formatted by HexStringUtils. The unknown value therefore stays visible
			// in the text rather than being lost.
			return (UNKNOWN_VALUE_PREFIX + "-" + HexStringUtils.uint8ToHexString(code.getValue()));
		}
		else
		{
			return (mnemonic);
		}
	}
}
