/*
 * Wraps an array of LogMaintenance items in a pLogList element for a LogAppendMobileMaintenance
 * request, building the body once in the constructor.
 */
package com.valmerel.soap.command;

import com.valmerel.soap.model.LogMaintenance;

public class LogAppendMobileMaintenance extends OFLACSRequest {

    private LogMaintenance[] logMaintenance;

    public LogAppendMobileMaintenance(LogMaintenance[] logMaintenance) {
        super("LogAppendMobileMaintenance");
        this.logMaintenance = logMaintenance;

        this.xmlBody = generateXML();
    }

    private String generateXML() {
        String requestData = "<urn:pLogList>";

        // Unlike the access-log request, item ids are left untouched here. An empty array gives an
        // empty pLogList, and a null array or element throws NullPointerException.
        for (int i = 0; i < logMaintenance.length; i++) {
            LogMaintenance log = logMaintenance[i];
            requestData += "<urn:item>";
            requestData += log.toXml();
            requestData += "</urn:item>";
        }

        requestData += "</urn:pLogList>";

        return requestData;
    }

}
