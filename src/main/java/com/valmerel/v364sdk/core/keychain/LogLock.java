/*
 * Holds one lock log entry as a mutable bean: a plant address, an event time kept both as a Date
 * and as an int of seconds, and integer codes for gate, operation, result, credential and copy
 * number. Instances are either built empty and filled through setters or filled at once by the
 * full constructor. Lists of them pass through IKeyChain's log history methods.
 */
package com.valmerel.v364sdk.core.keychain;

import java.util.Date;

public class LogLock {
	private String plantAddress;
	private Date eventDate;
	private int eventDateSeconds;
	private int gateId;
	private int operation;
	private int result;
	private int credentialId;
	private int copyNumber;

	public LogLock() {
	}

	/**
	 * Copies each argument straight into its field with no checks; eventDate and eventDateSeconds
	 * are passed separately, so nothing here keeps them in step.
	 */
	public LogLock(String plantAddress, Date eventDate, int eventDateSeconds, int gateId, int operation, int result,
			int credentialId, int copyNumber) {
		super();
		this.plantAddress = plantAddress;
		this.eventDate = eventDate;
		this.eventDateSeconds = eventDateSeconds;
		this.gateId = gateId;
		this.operation = operation;
		this.result = result;
		this.credentialId = credentialId;
		this.copyNumber = copyNumber;
	}

	public int getCopyNumber() {
		return copyNumber;
	}

	public int getCredentialId() {
		return credentialId;
	}

	public Date getEventDate() {
		return eventDate;
	}

	public int getEventDateSeconds() {
		return eventDateSeconds;
	}

	public int getGateId() {
		return gateId;
	}

	public int getOperation() {
		return operation;
	}

	public String getPlantAddress() {
		return plantAddress;
	}

	public int getResult() {
		return result;
	}

	public void setCopyNumber(int copyNumber) {
		this.copyNumber = copyNumber;
	}

	public void setCredentialId(int credentialId) {
		this.credentialId = credentialId;
	}

	public void setEventDate(Date eventDate) {
		this.eventDate = eventDate;
	}

	public void setEventDateSeconds(int eventDateSeconds) {
		this.eventDateSeconds = eventDateSeconds;
	}

	public void setGateId(int gateId) {
		this.gateId = gateId;
	}

	public void setOperation(int operation) {
		this.operation = operation;
	}

	public void setPlantAddress(String plantAddress) {
		this.plantAddress = plantAddress;
	}

	public void setResult(int result) {
		this.result = result;
	}

}
