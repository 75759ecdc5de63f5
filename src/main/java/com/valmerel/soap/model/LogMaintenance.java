/*
 * Holds one maintenance event, made of a time, a gate id, an operation map and a MAC address, and
 * serializes it as urn-prefixed XML elements.
 */
package com.valmerel.soap.model;

import com.valmerel.soap.Utility;

import java.util.Date;

public class LogMaintenance {
    private Date eventTime;
    private int gateId;
    private String macAddress;
    private int operationMap;

    public LogMaintenance(Date eventTime, int gateId, int operationMap, String macAddress) {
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

    /**
     * Returns four sibling elements with no enclosing element, in the order EventTime, GateId,
     * OperationMap, MacAddress. Utility.DateToString formats the time, ints print in decimal, and
     * a null macAddress is appended as the text null.
     */
    public String toXml() {
        StringBuilder xml = new StringBuilder();
        xml.append("<urn:EventTime>").append(Utility.DateToString(eventTime)).append("</urn:EventTime>");
        xml.append("<urn:GateId>").append(gateId).append("</urn:GateId>");
        xml.append("<urn:OperationMap>").append(operationMap).append("</urn:OperationMap>");
        xml.append("<urn:MacAddress>").append(macAddress).append("</urn:MacAddress>");
        return xml.toString();
    }
}
