/*
 * Wraps an array of LogRecord items in a pLogList element for a LogAppendMobileAccess request,
 * with the body built once in the constructor.
 */
package com.valmerel.soap.command;

import com.valmerel.soap.model.LogRecord;

public class LogAppendMobileAccess extends OFLACSRequest {

    private LogRecord[] logs;

    public LogAppendMobileAccess(LogRecord[] logs) {
        super("LogAppendMobileAccess");
        this.logs = logs;

        this.xmlBody = generateXML();
    }

    private String generateXML() {
        String requestData = "<urn:pLogList>";

        int logId = 1;
        for (int i = 0; i < logs.length; i++) {
            LogRecord log = logs[i];
            // Renumbers the caller's records in array order starting at 1, so three records end up
            // with ids 1, 2, 3 whatever ids they had before.
            log.setId(logId++);

            requestData += "<urn:item>";
            requestData += log.toXml();
            requestData += "</urn:item>";
        }

        requestData += "</urn:pLogList>";

        return requestData;
    }


}
