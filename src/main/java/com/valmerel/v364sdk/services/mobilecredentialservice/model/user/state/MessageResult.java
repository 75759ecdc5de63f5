package com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state;

/**
 * The Enum MessageResult.
 */
public enum MessageResult {
    
    /** The mr success. */
    MR_SUCCESS,
    /** The mr logicalerr. */
    MR_LOGICALERR,
    /** The mr physicalerr. */
    MR_PHYSICALERR,
    /** The mr useless. */
    MR_USELESS
}
