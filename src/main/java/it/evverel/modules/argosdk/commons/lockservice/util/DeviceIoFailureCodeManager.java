/*
 * Translates failure codes from three external sources into the single DeviceIoFailureCode enum,
 * so callers can handle errors from any of them with one type. Each static method switches on one
 * source enum and returns the matching DeviceIoFailureCode constant: Argo device codes keep their
 * names, mobile credential SDK codes gain an MC_ prefix, and VEGA codes gain a VEGA_ prefix with
 * words split by underscores. The class holds no state, and the methods don't depend on each other
 * or on call order. An input with no case falls to the default branch, which throws
 * UnsupportedOperationException instead of returning a fallback code.
 */
package it.evverel.modules.argosdk.commons.lockservice.util;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state.ErrorCode;

import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;

import static it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode.*;

/**
 * Every method takes one enum value and returns one DeviceIoFailureCode, so different source codes
 * can map to the same result only if they share a case. Null input is never mapped: a Java switch
 * on a null enum reference throws NullPointerException before any case is tried.
 */
public class DeviceIoFailureCodeManager {

    //******************************************************************************************************************
    // Public methods
    //******************************************************************************************************************

    /**
     * Convert from ArgoDeviceIoFailureCode to DeviceIoFailureCode
     */
    public static DeviceIoFailureCode createFromArgoIOFailureCode(final ArgoDeviceIoFailureCode argoDeviceIoFailureCode) {
        // The case labels and the returned constants share names, but they belong to different
        // types. Inside a case label, an unqualified name is resolved against the enum being
        // switched on, here ArgoDeviceIoFailureCode. In a return statement, the same name comes
        // from the static import of DeviceIoFailureCode. So NOT_CONNECTED in, NOT_CONNECTED out
        // crosses from the SDK type to our own type.
        switch (argoDeviceIoFailureCode) {
            case NOT_CONNECTED:
                return NOT_CONNECTED;
            case MASTER_MODE_REQUIRED:
                return MASTER_MODE_REQUIRED;
            case IO_GENERIC:
                return IO_GENERIC;
            case IO_INTERRUPTED:
                return IO_INTERRUPTED;
            case FIRMWARE_UPD_GENERIC:
                return FIRMWARE_UPD_GENERIC;
            case FIRMWARE_UPD_DENIED_LOW_BATTERY:
                return FIRMWARE_UPD_DENIED_LOW_BATTERY;
            case FIRMWARE_UPD_DENIED_UNSUPPORTED:
                return FIRMWARE_UPD_DENIED_UNSUPPORTED;
            case FIRMWARE_UPD_INIT_ERROR:
                return FIRMWARE_UPD_INIT_ERROR;
            case FIRMWARE_UPD_IO_ERROR:
                return FIRMWARE_UPD_IO_ERROR;
            case CMD_UNSUPPORTED:
                return CMD_UNSUPPORTED;
            case CMD_INVALID_REQUEST:
                return CMD_INVALID_REQUEST;
            case CMD_INVALID_RESPONSE:
                return CMD_INVALID_RESPONSE;
            case CMD_TIMEOUT:
                return CMD_TIMEOUT;
            // The CMD_EC_ codes from here to CMD_EC_LNS_DENIED are copied one for one. There is no
            // grouping or collapsing, so a caller can still tell apart, for example,
            // CMD_EC_DENIED_PIN_MISMATCH and CMD_EC_DENIED_PIN_REQUIRED.
            case CMD_EC_GENERIC:
                return CMD_EC_GENERIC;
            case CMD_EC_ALREADY_OPEN:
                return CMD_EC_ALREADY_OPEN;
            case CMD_EC_ALREADY_OPEN_PASSAGE_MODE:
                return CMD_EC_ALREADY_OPEN_PASSAGE_MODE;
            case CMD_EC_INDEX:
                return CMD_EC_INDEX;
            case CMD_EC_DENIED:
                return CMD_EC_DENIED;
            case CMD_EC_DENIED_INVITATION_CODE_NOT_VALID:
                return CMD_EC_DENIED_INVITATION_CODE_NOT_VALID;
            case CMD_EC_DENIED_INVITATION_TIMEPROFILE_NOT_FULFILLED:
                return CMD_EC_DENIED_INVITATION_TIMEPROFILE_NOT_FULFILLED;
            case CMD_EC_DENIED_INVITATION_VALIDITY_END_EXCEEDED:
                return CMD_EC_DENIED_INVITATION_VALIDITY_END_EXCEEDED;
            case CMD_EC_DENIED_INVITATION_VALIDITY_START_NOT_REACHED:
                return CMD_EC_DENIED_INVITATION_VALIDITY_START_NOT_REACHED;
            case CMD_EC_DENIED_INVITATION_PERMISSIONS_INSUFFICIENT:
                return CMD_EC_DENIED_INVITATION_PERMISSIONS_INSUFFICIENT;
            case CMD_EC_DENIED_PASSAGE_MODE_DISABLED:
                return CMD_EC_DENIED_PASSAGE_MODE_DISABLED;
            case CMD_EC_DENIED_PIN_MISMATCH:
                return CMD_EC_DENIED_PIN_MISMATCH;
            case CMD_EC_DENIED_PIN_NOT_CHANGEABLE:
                return CMD_EC_DENIED_PIN_NOT_CHANGEABLE;
            case CMD_EC_DENIED_PIN_NOT_DISABLEABLE:
                return CMD_EC_DENIED_PIN_NOT_DISABLEABLE;
            case CMD_EC_DENIED_PIN_REQUIRED:
                return CMD_EC_DENIED_PIN_REQUIRED;
            case CMD_EC_DENIED_PRIVACY:
                return CMD_EC_DENIED_PRIVACY;
            case CMD_EC_DENIED_VIP:
                return CMD_EC_DENIED_VIP;
            case CMD_EC_DENIED_USER_TOGGLE_PM_NOT_ENABLED:
                return CMD_EC_DENIED_USER_TOGGLE_PM_NOT_ENABLED;
            case CMD_EC_DENIED_USER_AUTH_MISMATCH:
                return CMD_EC_DENIED_USER_AUTH_MISMATCH;
            case CMD_EC_DENIED_USER_TIMEPROFILE_NOT_FULFILLED:
                return CMD_EC_DENIED_USER_TIMEPROFILE_NOT_FULFILLED;
            case CMD_EC_DENIED_USER_ID_NOT_FOUND:
                return CMD_EC_DENIED_USER_ID_NOT_FOUND;
            case CMD_EC_DENIED_USER_VALIDITY_END_EXCEEDED:
                return CMD_EC_DENIED_USER_VALIDITY_END_EXCEEDED;
            case CMD_EC_DENIED_USER_VALIDITY_START_NOT_REACHED:
                return CMD_EC_DENIED_USER_VALIDITY_START_NOT_REACHED;
            case CMD_EC_DENIED_USER_VIP_PLUS_NOT_ENABLED:
                return CMD_EC_DENIED_USER_VIP_PLUS_NOT_ENABLED;
            case CMD_EC_OPEN_FAULT_EXTRA_LOW_BATTERY:
                return CMD_EC_OPEN_FAULT_EXTRA_LOW_BATTERY;
            case CMD_EC_OPEN_FAULT_PRECONDITION:
                return CMD_EC_OPEN_FAULT_PRECONDITION;
            case CMD_EC_PASSWORD_AUTHENTICATION:
                return CMD_EC_PASSWORD_AUTHENTICATION;
            case CMD_EC_USER_LIST_IO:
                return CMD_EC_USER_LIST_IO;
            case CMD_EC_USER_LIST_FULL:
                return CMD_EC_USER_LIST_FULL;
            case CMD_EC_SYSTEM_BLOCKED:
                return CMD_EC_SYSTEM_BLOCKED;
            case CMD_EC_USER_FP_TEMPLATE_NOT_FOUND:
                return CMD_EC_USER_FP_TEMPLATE_NOT_FOUND;
            case CMD_EC_USER_FP_TEMPLATE_READ_FAILED:
                return CMD_EC_USER_FP_TEMPLATE_READ_FAILED;
            case CMD_EC_USER_FP_ID_ALREADY_REGISTERED:
                return CMD_EC_USER_FP_ID_ALREADY_REGISTERED;
            case CMD_EC_USER_FP_TEMPLATE_SIMILAR:
                return CMD_EC_USER_FP_TEMPLATE_SIMILAR;
            case CMD_EC_CFG_GENERIC:
                return CMD_EC_CFG_GENERIC;
            case CMD_EC_CFG_PARAM_KEY_NOT_FOUND:
                return CMD_EC_CFG_PARAM_KEY_NOT_FOUND;
            case CMD_EC_CFG_PARAM_VALUE_INVALID:
                return CMD_EC_CFG_PARAM_VALUE_INVALID;
            case CMD_EC_CFG_PARAM_TYPE_MISMATCH:
                return CMD_EC_CFG_PARAM_TYPE_MISMATCH;
            case CMD_EC_CFG_PARAM_WRITE_NOT_PERMITTED:
                return CMD_EC_CFG_PARAM_WRITE_NOT_PERMITTED;
            case CMD_EC_LNS_NO_FREE_SLOTS:
                return CMD_EC_LNS_NO_FREE_SLOTS;
            case CMD_EC_LNS_DENIED:
                return CMD_EC_LNS_DENIED;
            // INTERNAL_ERROR is an explicit case like the others. It is not a catch-all: any Argo
            // code without its own case still reaches the default branch below, not this one.
            case INTERNAL_ERROR:
                return INTERNAL_ERROR;

            // Because of this branch, a constant in ArgoDeviceIoFailureCode with no case above
            // still compiles, but it fails at runtime. The message uses name(), so an unmapped
            // constant called X produces "X not supported". To support a new code, add a matching
            // constant to DeviceIoFailureCode and a case here.
            default:
                throw new UnsupportedOperationException(argoDeviceIoFailureCode.name() + " not supported");
        }
    }

    /**
     * Convert from V364SdkErrorCode (MobileCredential SDK) to our IoFailureCode
     */
    public static DeviceIoFailureCode createFromMobileCredentialErrorCode(final V364SdkErrorCode errorCode) {
        // The mobile credential SDK codes map by adding MC_ to the source name, for example
        // HTTP_UNREACHABLE becomes MC_HTTP_UNREACHABLE. The prefix keeps these results separate
        // from the Argo results in the same DeviceIoFailureCode enum, even where the source names
        // look alike.
        switch (errorCode) {
            case SDK_INTERNAL_ERROR:
                return MC_SDK_INTERNAL_ERROR;
            case SDK_CONTEXT_ERROR:
                return MC_SDK_CONTEXT_ERROR;
            case MOBILE_BT_NO_AVAILABLE:
                return MC_MOBILE_BT_NO_AVAILABLE;
            case MOBILE_SCAN_ERROR:
                return MC_MOBILE_SCAN_ERROR;
            case HTTP_MALFORMED_URL:
                return MC_HTTP_MALFORMED_URL;
            case HTTP_UNREACHABLE:
                return MC_HTTP_UNREACHABLE;
            // The BT_ device and command failures keep their full source names after the prefix.
            // So BT_CMD_FAILED and BT_CMD_FAILED_FOR_TIMEOUT stay separate results, and callers
            // can treat a timeout differently from other command failures.
            case BT_DEVICE_CONNECTION_FAIL:
                return MC_BT_DEVICE_CONNECTION_FAIL;
            case BT_DEVICE_NOT_CONNECTED:
                return MC_BT_DEVICE_NOT_CONNECTED;
            case BT_DEVICE_MODE_NOT_COMPATIBLE:
                return MC_BT_DEVICE_MODE_NOT_COMPATIBLE;
            case BT_DEVICE_NOT_FOUND:
                return MC_BT_DEVICE_NOT_FOUND;
            case BT_CMD_FAILED:
                return MC_BT_CMD_FAILED;
            case BT_CMD_FAILED_FOR_TIMEOUT:
                return MC_BT_CMD_FAILED_FOR_TIMEOUT;
            case BT_DEVICE_ALREADY_CONNECTED:
                return MC_BT_DEVICE_ALREADY_CONNECTED;
            case KEYCHAIN_CREDENTIAL_NOT_FOUND:
                return MC_KEYCHAIN_CREDENTIAL_NOT_FOUND;
            case KEYCHAIN_DELETE_FAILED:
                return MC_KEYCHAIN_DELETE_FAILED;
            case KEYCHAIN_WRITE_FAILED:
                return MC_KEYCHAIN_WRITE_FAILED;
            case KEYCHAIN_NOT_UPDATED:
                return MC_KEYCHAIN_NOT_UPDATED;
            // The V364_API_ codes keep that inner prefix, so the result reads MC_V364_API_..., for
            // example V364_API_EMPTY_RESPONSE becomes MC_V364_API_EMPTY_RESPONSE.
            case V364_API_CMD_FAILED:
                return MC_V364_API_CMD_FAILED;
            case V364_API_EMPTY_RESPONSE:
                return MC_V364_API_EMPTY_RESPONSE;
            case V364_API_INVALID_INIT_CODE:
                return MC_V364_API_INVALID_INIT_CODE;
            case V364_API_DEVICE_ALREADY_INITIALIZED:
                return MC_V364_API_DEVICE_ALREADY_INITIALIZED;
            case V364_API_INVITATION_CODE_NOT_VALID:
                return MC_V364_API_INVITATION_CODE_NOT_VALID;
            case V364_API_INVITATION_CODE_ALREADY_USED:
                return MC_V364_API_INVITATION_CODE_ALREADY_USED;
            case V364_API_INVALID_CREDENTIAL_PERMISSION:
                return MC_V364_API_INVALID_CREDENTIAL_PERMISSION;
            case V364_API_DEVICE_NOT_FOUND:
                return MC_V364_API_DEVICE_NOT_FOUND;
            case FIRMWARE_FILE_ERROR:
                return MC_FIRMWARE_FILE_ERROR;
            case FIRMWARE_SAME_VERSION_ERROR:
                return MC_FIRMWARE_SAME_VERSION_ERROR;

            // As in the Argo method, a V364SdkErrorCode without a case here throws
            // UnsupportedOperationException naming the constant. A new SDK code therefore needs
            // both an MC_ constant in DeviceIoFailureCode and a case in this switch.
            default:
                throw new UnsupportedOperationException(errorCode.name() + " not supported");
        }
    }

    /**
     * Convert from ErrorCode (VEGA) to our IoFailureCode
     */
    public static DeviceIoFailureCode createFromVegaErrorCode(final ErrorCode errorCode) {
        // The VEGA source names are single run-together words. Each result adds VEGA_ and puts an
        // underscore between the words, for example WRONGCUSTOMERID becomes VEGA_WRONG_CUSTOMER_ID
        // and OUTOFTIMERANGE becomes VEGA_OUT_OF_TIME_RANGE. The word breaks are written by hand
        // in each return, not computed, so a new code needs its result constant spelled out
        // explicitly.
        switch (errorCode) {
            case WRONGCUSTOMERID:
                return VEGA_WRONG_CUSTOMER_ID;
            case WRONGSITECODE:
                return VEGA_WRONG_SITE_CODE;
            case GATEINVALID:
                return VEGA_GATE_INVALID;
            case OUTOFDATEVALIDITY:
                return VEGA_OUT_OF_DATE_VALIDITY;
            case NOTVALIDATED:
                return VEGA_NOT_VALIDATED;
            case SUSPENDED:
                return VEGA_SUSPENDED;
            case UNKNOWNVALIDATION:
                return VEGA_UNKNOWN_VALIDATION;
            case OUTOFTIMERANGE:
                return VEGA_OUT_OF_TIME_RANGE;
            case PRIVACYON:
                return VEGA_PRIVACY_ON;
            case PROFILEOUTOFDATEVALIDITY:
                return VEGA_PROFILE_OUT_OF_DATE_VALIDITY;
            case INVALIDFUNCTION:
                return VEGA_INVALID_FUNCTION;
            case INHIBITEDFUNCTION:
                return VEGA_INHIBITED_FUNCTION;
            case USELESSFUNCTION:
                return VEGA_USELESS_FUNCTION;
            // BLACKLISTED and BLACKLISTFULL look alike but map to different constants,
            // VEGA_BLACKLISTED and VEGA_BLACKLIST_FULL. Keep them apart when editing nearby cases.
            case BLACKLISTED:
                return VEGA_BLACKLISTED;
            case BLACKLISTFULL:
                return VEGA_BLACKLIST_FULL;
            case WRONGOWNERSHIP:
                return VEGA_WRONG_OWNERSHIP;
            case INVALIDATEDCARD:
                return VEGA_INVALIDATED_CARD;
            case LOGERROR:
                return VEGA_LOG_ERROR;
            case LOGFULL:
                return VEGA_LOG_FULL;
            case INVALIDCREDENTIAL:
                return VEGA_INVALID_CREDENTIAL;
            case UNKNOWNCREDENTIAL:
                return VEGA_UNKNOWN_CREDENTIAL;
            // GENERICERROR maps to its own VEGA_GENERIC_ERROR. Like INTERNAL_ERROR in the Argo
            // method, it is not a fallback for codes that have no case.
            case GENERICERROR:
                return VEGA_GENERIC_ERROR;

            // An ErrorCode with no case above throws UnsupportedOperationException with its name()
            // in the message. Nothing maps it quietly to VEGA_GENERIC_ERROR, so callers must be
            // ready for this exception when the VEGA enum has codes not listed here.
            default:
                throw new UnsupportedOperationException(errorCode.name() + " not supported");
        }
    }

}
