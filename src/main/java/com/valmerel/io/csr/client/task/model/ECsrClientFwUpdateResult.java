/*
 * Outcome values of a client firmware update: one success and five error kinds.
 */
package com.valmerel.io.csr.client.task.model;

public enum ECsrClientFwUpdateResult
{
	SUCCESS,
	ERROR_INTERNAL,
	ERROR_DEVICE,
	ERROR_INCOMPATIBLE_FIRMWARE,
	ERROR_FIRMWARE_DECRYPT_FAILED,
	ERROR_IO;
}
