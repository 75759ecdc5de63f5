package com.valmerel.io.csr.core.cmd.core;

/**
 * Levels are listed from shortest to longest timeout. The system class uses only SHORT.
 */
public enum ECsrCmdTimeoutLevel {

	/**
	 * short time out
	 */
	SHORT,

	/**
	 * normal time out
	 */
	NORMAL,

	/**
	 * long time out
	 */
	LONG,

	/**
	 * very long time out
	 */
	VERY_LONG;
}
