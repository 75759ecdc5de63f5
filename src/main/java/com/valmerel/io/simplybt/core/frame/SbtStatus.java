package com.valmerel.io.simplybt.core.frame;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

/**
 * Status byte carried in each SbtResponseFrame. The named constants are not a closed set: the
 * constructor accepts any value 0..255, so an unlisted code from a device still builds a status,
 * and toString prints its hex form instead of a name.
 */
public class SbtStatus extends AbstractSimplePojo {

	/**
	 * Codes 0x00 to 0x0A cover success and general frame or command failures such as bad length,
	 * unknown opcode and bad CRC. No code between 0x0B and 0x3F has a name.
	 */
	public static final int VALUE_OK = 0x00;
	public static final int VALUE_ERROR_GENERIC = 0x01;
	public static final int VALUE_ERROR_LENGTH = 0x02;
	public static final int VALUE_ERROR_OPCODE = 0x03;
	public static final int VALUE_ERROR_CRC = 0x04;
	public static final int VALUE_ERROR_MASTER_MODE_REQUIRED = 0x05;
	public static final int VALUE_ERROR_CLOCK_DIFF = 0x06;
	public static final int VALUE_ERROR_INDEX = 0x07;
	public static final int VALUE_ERROR_MEMORY_FULL = 0x08;
	public static final int VALUE_ERROR_TYPE = 0x09;
	public static final int VALUE_ERROR_DENIED = 0x0A;
	/**
	 * From 0x40 to 0x69 the codes run without gaps and concern UUIDs, PINs, user lists, log
	 * download, passage mode and invitation codes. A code added here also needs its SbtStatus
	 * constant below, because each constant is built from these ints.
	 */
	public static final int VALUE_ERROR_UUID_NOT_ENABLED = 0x40;
	public static final int VALUE_ERROR_PIN_MISMATCH = 0x41;
	public static final int VALUE_ERROR_USER_DESCRIPTION = 0x42;
	public static final int VALUE_ERROR_USER_MEMORY_FULL = 0x43;
	public static final int VALUE_ERROR_USER_LIST = 0x44;
	public static final int VALUE_ERROR_USER_INDEX = 0x45;
	public static final int VALUE_ERROR_USER_POSITION_EMPTY = 0x46;
	public static final int VALUE_ERROR_SYSTEM_BLOCKED = 0x47;
	public static final int VALUE_ERROR_VIP_PLUS_NOT_ENABLED = 0x48;
	public static final int VALUE_ERROR_TOGGLE_PM_NOT_ENABLED = 0x49;
	public static final int VALUE_ERROR_PIN_REQUIRED = 0x4A;
	public static final int VALUE_ERROR_DWNL = 0x4B;
	public static final int VALUE_ERROR_DWNL_FILE_NAME = 0x4C;
	public static final int VALUE_ERROR_ALREADY_OPEN = 0x4D;
	public static final int VALUE_ERROR_PIN_NOT_DISABLEABLE = 0x4E;
	public static final int VALUE_ERROR_PIN_NOT_CHANGEABLE = 0x4F;
	public static final int VALUE_ERROR_LOG_INDEX = 0x50;
	public static final int VALUE_ERROR_VIP = 0x51;
	public static final int VALUE_ERROR_ALREADY_OPEN_PASSAGE_MODE = 0x52;
	public static final int VALUE_ERROR_UUID_ALREADY_ENABLED = 0x53;
	/**
	 * This value backs ERROR_USER_UPDATE_FAILED, so a search for a constant named after this one
	 * finds nothing.
	 */
	public static final int VALUE_ERROR_UUID_UPDATE = 0x54;
	public static final int VALUE_ERROR_OPEN_FAULT_EXTRA_LOW_BATTERY = 0x55;
	public static final int VALUE_ERROR_PRIVACY = 0x56;
	public static final int VALUE_ERROR_CMD_NOEXEC = 0x57;
	public static final int VALUE_ERROR_DWNL_BATTERY_STATUS = 0x58;
	public static final int VALUE_ERROR_PARAM = 0x59;
	public static final int VALUE_ERROR_OPEN_FAULT_PRECONDITION = 0x5A;
	public static final int VALUE_ERROR_UUID_VALIDITY_START_NOT_REACHED = 0x5B;
	public static final int VALUE_ERROR_UUID_VALIDITY_END_EXCEEDED = 0x5C;
	public static final int VALUE_ERROR_UUID_TIMEPROFILE_NOT_FULFILLED = 0x5D;
	public static final int VALUE_ERROR_OEM_AUTHENTICATION = 0x5E;
	public static final int VALUE_ERROR_INVITATION_VALIDITY_START_NOT_REACHED = 0x5F;
	public static final int VALUE_ERROR_INVITATION_VALIDITY_END_EXCEEDED = 0x60;
	public static final int VALUE_ERROR_INVITATION_TIMEPROFILE_NOT_FULFILLED = 0x61;
	public static final int VALUE_ERROR_INVITATION_CODE_NOT_VALID = 0x62;
	public static final int VALUE_ERROR_PASSAGE_MODE_DISABLED = 0x63;
	public static final int VALUE_ERROR_UUID_AUTH_MISMATCH = 0x64;
	public static final int VALUE_ERROR_INVITATION_PERMISSION_DENIED = 0x65;
	public static final int VALUE_ERROR_UUID_PASSWORD_MISMATCH = 0x66;
	public static final int VALUE_ERROR_UUID_OPEN_INHIBITED = 0x67;
	public static final int VALUE_ERROR_UUID_OP_NOT_ALLOWED = 0x68;
	public static final int VALUE_ERROR_LOGIN_REFUSED = 0x69;
	/**
	 * 0xFF is the highest value a status byte can hold, and it sits apart from the ranges above.
	 */
	public static final int VALUE_ERROR_PROP_ID = 0xFF;

	/**
	 * OK
	 */
	public static final SbtStatus OK = new SbtStatus(VALUE_OK);
	/**
	 * error
	 */
	public static final SbtStatus ERROR_GENERIC = new SbtStatus(VALUE_ERROR_GENERIC);
	/**
	 * request frame length NOT coherent with request content
	 */
	public static final SbtStatus ERROR_LENGTH = new SbtStatus(VALUE_ERROR_LENGTH);
	/**
	 * request frame opcode is not known
	 */
	public static final SbtStatus ERROR_OPCODE = new SbtStatus(VALUE_ERROR_OPCODE);
	/**
	 * request frame CRC is not valid
	 */
	public static final SbtStatus ERROR_CRC = new SbtStatus(VALUE_ERROR_CRC);
	/**
	 * opcode needs master mode / admin role (user)
	 */
	public static final SbtStatus ERROR_MASTER_MODE_REQUIRED = new SbtStatus(VALUE_ERROR_MASTER_MODE_REQUIRED);
	/**
	 * clock difference
	 */
	public static final SbtStatus ERROR_CLOCK_DIFF = new SbtStatus(VALUE_ERROR_CLOCK_DIFF);
	/**
	 * unknown index
	 */
	public static final SbtStatus ERROR_INDEX = new SbtStatus(VALUE_ERROR_INDEX);
	/**
	 * memory full / max limit reached
	 */
	public static final SbtStatus ERROR_MEMORY_FULL = new SbtStatus(VALUE_ERROR_MEMORY_FULL);
	/**
	 * type unknown
	 */
	public static final SbtStatus ERROR_TYPE = new SbtStatus(VALUE_ERROR_TYPE);
	/**
	 * operation denied
	 */
	public static final SbtStatus ERROR_DENIED = new SbtStatus(VALUE_ERROR_DENIED);
	/**
	 * UUID is not enabled
	 */
	public static final SbtStatus ERROR_UUID_NOT_ENABLED = new SbtStatus(VALUE_ERROR_UUID_NOT_ENABLED);
	/**
	 * bad PIN
	 */
	public static final SbtStatus ERROR_PIN_MISMATCH = new SbtStatus(VALUE_ERROR_PIN_MISMATCH);
	/**
	 * problem in user description
	 */
	public static final SbtStatus ERROR_USER_DESCRIPTION = new SbtStatus(VALUE_ERROR_USER_DESCRIPTION);
	/**
	 * no more available position but could be possible at operation scope
	 */
	public static final SbtStatus ERROR_USER_MEMORY_FULL = new SbtStatus(VALUE_ERROR_USER_MEMORY_FULL);
	/**
	 * user list already exists
	 */
	public static final SbtStatus ERROR_USER_LIST = new SbtStatus(VALUE_ERROR_USER_LIST);
	/**
	 * user list doesn't exist
	 */
	public static final SbtStatus ERROR_USER_INDEX = new SbtStatus(VALUE_ERROR_USER_INDEX);
	/**
	 * user list communication is already in progress
	 */
	public static final SbtStatus ERROR_USER_POSITION_EMPTY = new SbtStatus(VALUE_ERROR_USER_POSITION_EMPTY);
	/**
	 * system is blocked
	 */
	public static final SbtStatus ERROR_SYSTEM_BLOCKED = new SbtStatus(VALUE_ERROR_SYSTEM_BLOCKED);
	/**
	 * vip not enabled
	 */
	public static final SbtStatus ERROR_VIP_PLUS_NOT_ENABLED = new SbtStatus(VALUE_ERROR_VIP_PLUS_NOT_ENABLED);
	/**
	 * toggle PM not enabled
	 */
	public static final SbtStatus ERROR_TOGGLE_PM_NOT_ENABLED = new SbtStatus(VALUE_ERROR_TOGGLE_PM_NOT_ENABLED);
	/**
	 * PIN required
	 */
	public static final SbtStatus ERROR_PIN_REQUIRED = new SbtStatus(VALUE_ERROR_PIN_REQUIRED);
	/**
	 * problem of device download
	 */
	public static final SbtStatus ERROR_DWNL = new SbtStatus(VALUE_ERROR_DWNL);
	/**
	 * device has failed to retrieve log file name
	 */
	public static final SbtStatus ERROR_DWNL_FILE_NAME = new SbtStatus(VALUE_ERROR_DWNL_FILE_NAME);
	/**
	 * lock has already been opened
	 */
	public static final SbtStatus ERROR_ALREADY_OPEN = new SbtStatus(VALUE_ERROR_ALREADY_OPEN);
	/**
	 * pin is not disabled. can't be forced because it depends on opening mode:
	 * passage mode: can be forced, open / stop / modules: can't be forced
	 */
	public static final SbtStatus ERROR_PIN_NOT_DISABLEABLE = new SbtStatus(VALUE_ERROR_PIN_NOT_DISABLEABLE);
	/**
	 * pin configuration is not modifiable (live update)
	 */
	public static final SbtStatus ERROR_PIN_NOT_CHANGEABLE = new SbtStatus(VALUE_ERROR_PIN_NOT_CHANGEABLE);
	/**
	 * restricted log index ( VIP or admin )
	 */
	public static final SbtStatus ERROR_LOG_INDEX = new SbtStatus(VALUE_ERROR_LOG_INDEX);
	/**
	 * no match in VIP configuration
	 */
	public static final SbtStatus ERROR_VIP = new SbtStatus(VALUE_ERROR_VIP);
	/**
	 * lock is already in passage mode because it cannot be passage opened in
	 * passage mode
	 */
	public static final SbtStatus ERROR_ALREADY_OPEN_PASSAGE_MODE = new SbtStatus(VALUE_ERROR_ALREADY_OPEN_PASSAGE_MODE);
	/**
	 * uuid has already been enabled
	 */
	public static final SbtStatus ERROR_UUID_ALREADY_ENABLED = new SbtStatus(VALUE_ERROR_UUID_ALREADY_ENABLED);
	/**
	 * user update failed
	 */
	public static final SbtStatus ERROR_USER_UPDATE_FAILED = new SbtStatus(VALUE_ERROR_UUID_UPDATE);
	/**
	 * Open fault : Extra Low battery
	 */
	public static final SbtStatus ERROR_OPEN_FAULT_EXTRA_LOW_BATTERY = new SbtStatus(
			VALUE_ERROR_OPEN_FAULT_EXTRA_LOW_BATTERY);
	/**
	 * Privacy error
	 */
	public static final SbtStatus ERROR_PRIVACY = new SbtStatus(VALUE_ERROR_PRIVACY);
	/**
	 * Command no execute
	 */
	public static final SbtStatus ERROR_CMD_NOEXEC = new SbtStatus(VALUE_ERROR_CMD_NOEXEC);
	/**
	 * Battery check failed during downloading log
	 */
	public static final SbtStatus ERROR_DWNL_BATTERY_STATUS = new SbtStatus(VALUE_ERROR_DWNL_BATTERY_STATUS);
	/**
	 * Param error
	 */
	public static final SbtStatus ERROR_PARAM = new SbtStatus(VALUE_ERROR_PARAM);
	/**
	 * Open Fault: Precondition mustn't be satisfied
	 */
	public static final SbtStatus ERROR_OPEN_FAULT_PRECONDITION = new SbtStatus(VALUE_ERROR_OPEN_FAULT_PRECONDITION);
	/**
	 * UUID Open denied : Before the UUID validity start bound
	 */
	public static final SbtStatus ERROR_UUID_VALIDITY_START_NOT_REACHED = new SbtStatus(
			VALUE_ERROR_UUID_VALIDITY_START_NOT_REACHED);
	/**
	 * UUID Open denied : After the UUID validity end bound
	 */
	public static final SbtStatus ERROR_UUID_VALIDITY_END_EXCEEDED = new SbtStatus(VALUE_ERROR_UUID_VALIDITY_END_EXCEEDED);
	/**
	 * UUID Open denied : Time profile not fulfilled for UUID
	 */
	public static final SbtStatus ERROR_UUID_TIMEPROFILE_NOT_FULFILLED = new SbtStatus(
			VALUE_ERROR_UUID_TIMEPROFILE_NOT_FULFILLED);
	/**
	 * OEM Authentication Code Not Allowed
	 */
	public static final SbtStatus ERROR_OEM_AUTHENTICATION = new SbtStatus(VALUE_ERROR_OEM_AUTHENTICATION);
	/**
	 * Invitation Open denied : Before the Invitation code validity start bound
	 */
	public static final SbtStatus ERROR_INVITATION_VALIDITY_START_NOT_REACHED = new SbtStatus(
			VALUE_ERROR_INVITATION_VALIDITY_START_NOT_REACHED);
	/**
	 * Invitation Open denied : After the UUID validity end bound
	 */
	public static final SbtStatus ERROR_INVITATION_VALIDITY_END_EXCEEDED = new SbtStatus(
			VALUE_ERROR_INVITATION_VALIDITY_END_EXCEEDED);
	/**
	 * Invitation Open denied : Time profile not fulfilled for UUID
	 */
	public static final SbtStatus ERROR_INVITATION_TIMEPROFILE_NOT_FULFILLED = new SbtStatus(
			VALUE_ERROR_INVITATION_TIMEPROFILE_NOT_FULFILLED);
	/**
	 * Invitation code not valid
	 */
	public static final SbtStatus ERROR_INVITATION_CODE_NOT_VALID = new SbtStatus(VALUE_ERROR_INVITATION_CODE_NOT_VALID);
	/**
	 * Passage mode denied
	 */
	public static final SbtStatus ERROR_PASSAGE_MODE_DISABLED = new SbtStatus(VALUE_ERROR_PASSAGE_MODE_DISABLED);
	/**
	 * UUID Open denied : Authorised mode mismatch
	 */
	public static final SbtStatus ERROR_UUID_AUTH_MISMATCH = new SbtStatus(VALUE_ERROR_UUID_AUTH_MISMATCH);
	/**
	 * Invitation open denied : Permission denied
	 */
	public static final SbtStatus ERROR_INVITATION_PERMISSION_DENIED = new SbtStatus(VALUE_ERROR_INVITATION_PERMISSION_DENIED);
	/**
	 * UUID Open denied : Password mismatch
	 */
	public static final SbtStatus ERROR_UUID_PASSWORD_MISMATCH = new SbtStatus(VALUE_ERROR_UUID_PASSWORD_MISMATCH);
	/**
	 * UUID Open denied : Other use of UUID
	 */
	public static final SbtStatus ERROR_UUID_OPEN_INHIBITED = new SbtStatus(VALUE_ERROR_UUID_OPEN_INHIBITED);
	/**
	 * UUID Operation not allowed
	 */
	public static final SbtStatus ERROR_UUID_OP_NOT_ALLOWED = new SbtStatus(VALUE_ERROR_UUID_OP_NOT_ALLOWED);
	/**
	 * error
	 */
	public static final SbtStatus ERROR_LOGIN_REFUSED = new SbtStatus(VALUE_ERROR_LOGIN_REFUSED);
	/**
	 * if property ID stored in payload is unknown
	 */
	public static final SbtStatus ERROR_PROP_ID = new SbtStatus(VALUE_ERROR_PROP_ID);

	/**
	 * Assigned only in the constructor, after the 0..255 check, so getValue() always returns a
	 * byte-range value.
	 */
	private int value;

	/**
	 * assertUInt8 rejects values below 0 or above 255, for example -1 or 256. Each call makes a
	 * new instance, so new SbtStatus(0) is not the same object as OK; compare by getValue() rather
	 * than with ==.
	 */
	public SbtStatus(final int value) {
		super();
		ArgUtils.assertUInt8(value);
		this.value = value;
	}

	/**
	 * Returns 0..255. Match it against the VALUE_ constants, for example getValue() ==
	 * VALUE_ERROR_CRC for 0x04.
	 */
	public int getValue() {
		return this.value;
	}

	/**
	 * Any nonzero code is an error, including 0xFF and codes with no named constant, so callers
	 * can detect failure without listing error codes. For example new SbtStatus(0x30).isError() is
	 * true.
	 */
	public boolean isError() {
		return value != VALUE_OK;
	}

	// ===================

	@Override
	public String toString() {
		// Gives the raw code in hex through HexStringUtils with no symbolic name, so logs show the
		// number to match against the VALUE_ constants.
		return HexStringUtils.uint8ToHexString(this.value);
	}
}
