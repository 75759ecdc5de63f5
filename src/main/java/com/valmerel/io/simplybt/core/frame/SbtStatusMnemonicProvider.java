package com.valmerel.io.simplybt.core.frame;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A provider for obtaining status {@link SbtStatus} mnemonics - works just as a sort of shared resource.
 */
public final class SbtStatusMnemonicProvider {

	/**
	 * Prefix to be used for unknown values (not included in frame specification).
	 */
	public static final String UNKNOWN_VALUE_PREFIX = "[UNKNOWN]";

	/**
	 * Created eagerly when the class loads, so getInstance needs no locking and every caller
	 * shares this one instance.
	 */
	private static final SbtStatusMnemonicProvider INSTANCE = new SbtStatusMnemonicProvider();

	/**
	 * Map containing {@link SbtStatus} mnemonics identified by its values.
	 */
	private final Map<Integer, String> mnemonicMap;

	/**
	 * Provides a instance of this type.<br>
	 * Use it for more convenient code:
	 * <code><pre>
	 * String mn1 = SbtStatusMnemonicProvider.getInstance().getMnemonic(value);
	 * </pre></code>
	 * @return An instance of {@link SbtStatusMnemonicProvider}.
	 */
	public static SbtStatusMnemonicProvider getInstance() {
		return INSTANCE;
	}

	/**
	 * The codes are not contiguous: 0 to 10, 64 to 105, and 255. Any other value has no entry and
	 * is reported in the unknown format by getMnemonic.
	 */
	private SbtStatusMnemonicProvider() {
		final Map<Integer, String> tmpMap = new HashMap<>();
		tmpMap.put(0, "OK");
		tmpMap.put(1, "ERROR_GENERIC");
		tmpMap.put(2, "ERROR_LENGTH");
		tmpMap.put(3, "ERROR_OPCODE");
		tmpMap.put(4, "ERROR_CRC");
		tmpMap.put(5, "ERROR_MASTER_MODE_REQUIRED");
		tmpMap.put(6, "ERROR_CLOCK_DIFF");
		tmpMap.put(7, "ERROR_INDEX");
		tmpMap.put(8, "ERROR_MEMORY_FULL");
		tmpMap.put(9, "ERROR_TYPE");
		tmpMap.put(10, "ERROR_DENIED");
		tmpMap.put(64, "ERROR_UUID_NOT_ENABLED");
		tmpMap.put(65, "ERROR_PIN_MISMATCH");
		tmpMap.put(66, "ERROR_USER_DESCRIPTION");
		tmpMap.put(67, "ERROR_USER_MEMORY_FULL");
		tmpMap.put(68, "ERROR_USER_LIST");
		tmpMap.put(69, "ERROR_USER_INDEX");
		tmpMap.put(70, "ERROR_USER_POSITION_EMPTY");
		tmpMap.put(71, "ERROR_SYSTEM_BLOCKED");
		tmpMap.put(72, "ERROR_VIP_PLUS_NOT_ENABLED");
		tmpMap.put(73, "ERROR_TOGGLE_PM_NOT_ENABLED");
		tmpMap.put(74, "ERROR_PIN_REQUEST");
		tmpMap.put(75, "ERROR_DWNL");
		tmpMap.put(76, "ERROR_DWNL_FILE_NAME");
		tmpMap.put(77, "ERROR_ALREADY_OPEN");
		tmpMap.put(78, "ERROR_PIN_NOT_DISABLEABLE");
		tmpMap.put(79, "ERROR_PIN_NOT_CHANGEABLE");
		tmpMap.put(80, "ERROR_INDEX_LOG_INDEX");
		tmpMap.put(81, "ERROR_VIP");
		tmpMap.put(82, "ERROR_ALREADY_OPEN_PASSAGE_MODE");
		tmpMap.put(83, "ERROR_UUID_ALREADY_ENABLED");
		tmpMap.put(84, "ERROR_UUID_UPDATE");
		tmpMap.put(85, "ERROR_OPEN_FAULT_EXTRA_LOW_BATTERY");
		tmpMap.put(86, "ERROR_PRIVACY");
		tmpMap.put(87, "ERROR_CMD_NOEXEC");
		tmpMap.put(88, "ERROR_DWNL_BATTERY_STATUS");
		tmpMap.put(89, "ERROR_PARAM");
		tmpMap.put(90, "ERROR_OPEN_FAULT_PRECONDITION");
		tmpMap.put(91, "ERROR_UUID_VALIDITY_START_NOT_REACHED");
		tmpMap.put(92, "ERROR_UUID_VALIDITY_END_EXCEEDED");
		tmpMap.put(93, "ERROR_UUID_TIMEPROFILE_NOT_FULFILLED");
		tmpMap.put(94, "ERROR_OEM_AUTHENTICATION");
		tmpMap.put(95, "ERROR_INVITATION_VALIDITY_START_NOT_REACHED");
		tmpMap.put(96, "ERROR_INVITATION_VALIDITY_END_EXCEEDED");
		tmpMap.put(97, "ERROR_INVITATION_TIMEPROFILE_NOT_FULFILLED");
		tmpMap.put(98, "ERROR_INVITATION_CODE_NOT_VALID");
		tmpMap.put(99, "ERROR_PASSAGE_MODE_DISABLED");
		tmpMap.put(100, "ERROR_UUID_AUTH_MISMATCH");
		tmpMap.put(101, "ERROR_INVITATION_PERMISSION_DENIED");
		tmpMap.put(102, "ERROR_UUID_PASSWORD_MISMATCH");
		tmpMap.put(103, "ERROR_UUID_OPEN_INHIBITED");
		tmpMap.put(104, "ERROR_UUID_OP_NOT_ALLOWED");
		tmpMap.put(105, "ERROR_LOGIN_REFUSED");
		tmpMap.put(255, "ERROR_PROP_ID");

		// Read-only after construction and published through a final field, so concurrent lookups
		// on the shared instance need no synchronization.
		this.mnemonicMap = Collections.unmodifiableMap(tmpMap);
	}

	/**
	 * Obtains a mnemonic value of the given status value. Warning: value must exist (may not be null).
	 * @param status Mandatory status value.
	 * @return Returns a mnemonic string - may not be {@code null} - {@code UNKNOWN_VALUE_PREFIX} is combined
	 * with HEX string value of given status if unknown.
	 * @throws IllegalArgumentException On NULL input.
	 */
	public String getMnemonic(final SbtStatus status) throws IllegalArgumentException {
		// A null status fails here with IllegalArgumentException, before any lookup.
		ArgUtils.assertNotNull(status);
		final String mn = this.mnemonicMap.get(status.getValue());
		// A missing entry gives null, which is replaced by the prefix, a dash and the value as
		// 8-bit hex; for example, 11 is unmapped and yields "[UNKNOWN]-" followed by 11 in hex.
		return (mn == null) ? UNKNOWN_VALUE_PREFIX + "-" + HexStringUtils.uint8ToHexString(status.getValue()) : mn;
	}
}
