/*
 * Carries one maintenance log record: an event time, a gate id, an int operation map and a MAC
 * address string. All four are set only by the constructor and read through getters, with no
 * setters.
 */
package com.valmerel.v364sdk.core.keychain;

import java.util.Date;

public class LogMobileMaintenance {
	private Date eventTime;
	private int gateId;
	private int operationMap;
	private String macAddress;

	public LogMobileMaintenance(Date eventTime, int gateId, int operationMap, String macAddress) {
		this.eventTime = eventTime;
		this.gateId = gateId;
		this.operationMap = operationMap;
		this.macAddress = macAddress;
	}

	public Date getEventTime() {
		return eventTime;
	}

	public int getGateId() {
		return gateId;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public int getOperationMap() {
		return operationMap;
	}

}
