/*
 * Refuses a scan start and carries the timestamp from which a scan may start again; the only
 * constructor stores it once in a final field.
 */
package com.valmerel.io.btle.api.exception;

public class BtleAdapterExcessiveScanningException extends BtleAdapterOpNotPermittedException {
	private static final long serialVersionUID = 1L;

	/**
	 * Stored exactly as passed in; the class neither checks the value nor fixes its time unit.
	 */
	private final long nextPossibleScanStartTs;
	
	public BtleAdapterExcessiveScanningException(long nextPossibleScanStartTs, String message) {
		super(message);
		this.nextPossibleScanStartTs = nextPossibleScanStartTs;
	}
	
	
	/**
	 * The timestamp of next possible scan start.
	 */
	public long getNextPossibleScanStartTs() {
		return this.nextPossibleScanStartTs;
	}
}
