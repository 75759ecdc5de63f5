package com.valmerel.v364sdk.services.validationservice.model;

/**
 * The Enum KeyValidationResultCode.
 */
public enum KeyValidationResultCode {
    
    /** The validation success. */
    VALIDATION_SUCCESS,
    
    /** The validation logical error. */
    VALIDATION_LOGICAL_ERROR,
    
    /** The validation bt physical error. */
    VALIDATION_BT_PHYSICAL_ERROR,
    
    /** The validation http physical error. */
    VALIDATION_HTTP_PHYSICAL_ERROR,

    /** The validation Atlas physical error. */
    VALIDATION_ATLAS_PHYSICAL_ERROR,

    /** The go to boot. */
    GO_TO_BOOT,
    
    /** The no result. */
    NO_RESULT,
    
    /** The update success. */
    UPDATE_SUCCESS

}
