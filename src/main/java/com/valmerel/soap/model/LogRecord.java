/*
 * Holds one log entry made of an id, an event time, a gate id, a credential id, a copy count, an
 * operation and a result code, with a getter and setter for each, and turns it into an XML
 * fragment. The fields are mutable, so toXml reflects whatever the setters last stored.
 */
package com.valmerel.soap.model;

import com.valmerel.soap.Utility;

import java.util.Date;

public class LogRecord {
    private int copy;
    private int credentialId;
    private Date eventTime;
    private int gateId;
    private int id;
    private int operation;
    private int opResCode;

    /**
     * The parameter order (id, eventTime, gateId, credentialId, copy, operation, opResCode)
     * differs from the field declaration order but matches the element order that toXml writes.
     */
    public LogRecord(int id, Date eventTime, int gateId, int credentialId, int copy, int operation, int opResCode) {
        this.id = id;
        this.eventTime = eventTime;
        this.gateId = gateId;
        this.credentialId = credentialId;
        this.copy = copy;
        this.operation = operation;
        this.opResCode = opResCode;
    }

    public int getCopy() {
        return copy;
    }

    public int getCredentialId() {
        return credentialId;
    }

    public Date getEventTime() {
        return eventTime;
    }

    public int getGateId() {
        return gateId;
    }

    public int getId() {
        return id;
    }

    public int getOpResCode() {
        return opResCode;
    }

    public int getOperation() {
        return operation;
    }

    public void setCopy(int copy) {
        this.copy = copy;
    }

    public void setCredentialId(int credentialId) {
        this.credentialId = credentialId;
    }

    public void setEventTime(Date eventTime) {
        this.eventTime = eventTime;
    }

    public void setGateId(int gateId) {
        this.gateId = gateId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpResCode(int opResCode) {
        this.opResCode = opResCode;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    /**
     * Writes seven sibling elements with no enclosing element. Ints print in decimal, so a gateId
     * of 12 yields <urn:GateId>12</urn:GateId>. The event time text comes from
     * Utility.DateToString.
     */
    public String toXml() {
        StringBuilder xml = new StringBuilder();
        xml.append("<urn:Id>").append(id).append("</urn:Id>");
        xml.append("<urn:EventTime>").append(Utility.DateToString(eventTime)).append("</urn:EventTime>");
        xml.append("<urn:GateId>").append(gateId).append("</urn:GateId>");
        xml.append("<urn:CredentialId>").append(credentialId).append("</urn:CredentialId>");
        xml.append("<urn:Copy>").append(copy).append("</urn:Copy>");
        xml.append("<urn:Operation>").append(operation).append("</urn:Operation>");
        xml.append("<urn:OpResCode>").append(opResCode).append("</urn:OpResCode>");
        return xml.toString();
    }
}
