package com.valmerel.v364sdk.services.mobilecredentialservice.model.user;

/**
 * The Enum LockState.
 */
public enum LockState {
    
    /** The idle. */
	IDLE, 
	/** The privacy on. */
	PRIVACY_ON, 
	/** The always open on. */
	ALWAYS_OPEN_ON, 
	/** The emergency on. */
	EMERGENCY_ON,
    /** The lockout on. */
    LOCKOUT_ON
};
