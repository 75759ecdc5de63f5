package com.valmerel.v364sdk.services.validationservice.model;

/**
 * The Enum KeyActivationResultCode.
 */
public enum KeyActivationResultCode {

    
    
	/** The activation success. */
	ACTIVATION_SUCCESS,
	/** The activation pin code not valid. */
	ACTIVATION_PIN_CODE_NOT_VALID,
	/** The activation out of date validity. */
	ACTIVATION_OUT_OF_DATE_VALIDITY,
	/** The activation not validated. */
	ACTIVATION_NOT_VALIDATED,
	/** The activation suspended. */
	ACTIVATION_SUSPENDED,
	/** The activation useless function. */
	ACTIVATION_USELESS_FUNCTION,
	
	/** The activation generic error. */
	ACTIVATION_GENERIC_ERROR;

}
