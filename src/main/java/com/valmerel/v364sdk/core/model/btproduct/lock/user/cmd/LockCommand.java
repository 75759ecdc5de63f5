/*
 * Command codes for user lock commands. IseoLock sends each one as a single byte, so
 * ENTER_MAINTENANCE_MODE's 0x80 goes out as byte -128, the same bit pattern.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.user.cmd;

public enum LockCommand 
{
	ACK(0x00),
	OPEN(0x01),
	ALWAYS_OPEN_ON(0x02),
	ALWAYS_OPEN_OFF(0x03),
	EMERGENCY_ON(0x04),
	EMERGENCY_OFF(0x05),
	RESET_OWNERSHIP(0x06),
	ENTER_MAINTENANCE_MODE(0x80);

	private int value;

	LockCommand(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
