/*
 * Lists SDK failure reasons, each with a fixed integer code, grouped by range: single digits for
 * SDK internals, 1000s for HTTP, 2000s for Bluetooth devices, 3000s for the keychain, 4000s and
 * 5000s for the remote API, and 6000s for firmware update. getValue returns that integer, which is
 * independent of the constant's ordinal position.
 */
package com.valmerel.v364sdk.services.exception;

public enum V364SdkErrorCode {
	// begin - sdk internal
	SDK_INTERNAL_ERROR(1),
	SDK_CONTEXT_ERROR(2),
	MOBILE_BT_NO_AVAILABLE(3),
	MOBILE_SCAN_ERROR(4),
	TASK_TIMEOUT_ERROR(5),
	// end

    // begin - http
    HTTP_MALFORMED_URL(1000),
    HTTP_UNREACHABLE(1001),
    // end

    // begin - bt device
    BT_DEVICE_CONNECTION_FAIL(2000),
    BT_DEVICE_NOT_CONNECTED(2001),
    BT_DEVICE_MODE_NOT_COMPATIBLE(2002),
    BT_DEVICE_NOT_FOUND(2003),
    BT_CMD_FAILED(2004),
    BT_CMD_FAILED_FOR_TIMEOUT(2005),
    BT_DEVICE_ALREADY_CONNECTED(2006),
    // end

    // begin - keychain
    KEYCHAIN_CREDENTIAL_NOT_FOUND(3000),
    KEYCHAIN_DELETE_FAILED(3001),
    KEYCHAIN_WRITE_FAILED(3002),
    KEYCHAIN_NOT_UPDATED(3003),
    // end

    // begin - v364 api
    V364_API_CMD_FAILED(4000),
    V364_API_EMPTY_RESPONSE(4001),
    V364_API_INVALID_INIT_CODE(4002),
    V364_API_DEVICE_ALREADY_INITIALIZED(4003),
    /**
     * The API group jumps from 4003 to 5000 here without a new section, so a range check for API
     * errors has to cover both the 4000s and the 5000s.
     */
    V364_API_INVITATION_CODE_NOT_VALID(5000),
    V364_API_INVITATION_CODE_ALREADY_USED(5001),
    V364_API_INVALID_CREDENTIAL_PERMISSION(5002),
    V364_API_DEVICE_NOT_FOUND(5003),
    // end

    // begin - firmware update
    FIRMWARE_FILE_ERROR(6000),
    FIRMWARE_SAME_VERSION_ERROR(6001);
    // end

    int value;

    private V364SdkErrorCode(int value) {
    	this.value = value;
    }

    /**
     * Returns the assigned code, not the ordinal; for example BT_CMD_FAILED_FOR_TIMEOUT gives 2005
     * although it is the twelfth constant.
     */
    public int getValue() {
    	return this.value;
    }
}
