package com.valmerel.v364sdk.services.validationservice.model;

/**
 * The Enum PinActivationModeCode.
 */
public enum PinActivationModeCode {
	
	/** The activation basic. */
	ACTIVATION_BASIC

}
