package com.valmerel.v364sdk.internal.exception;

import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;

/**
 * {@link V364ApiErrorCodeMapper} is used to map the return code
 * existing in the V364 api to an {@link V364SdkErrorCode}.
 */
public class V364ApiErrorCodeMapper {

    /**
     * Map the V364 Api error code to V364SDK error code.
     * @param v364Code the V364 Api error code.
     * @return the V364SDK error code.
     */
    public static V364SdkErrorCode getV364ErrorCode(int v364Code){
        switch (v364Code) {
            case -725:
                return V364SdkErrorCode.V364_API_INVALID_INIT_CODE;
            case -720:
                return V364SdkErrorCode.V364_API_DEVICE_NOT_FOUND;
            case -726:
                return V364SdkErrorCode.V364_API_DEVICE_ALREADY_INITIALIZED;
            case -790:
                return V364SdkErrorCode.V364_API_INVITATION_CODE_NOT_VALID;
            case -791:
                return V364SdkErrorCode.V364_API_INVITATION_CODE_ALREADY_USED;
            // Any code not listed above, including zero and positive values, maps to the generic
            // command failure. New API codes need their own case to keep a specific error.
            default:
                return V364SdkErrorCode.V364_API_CMD_FAILED;
        }
    }

}
