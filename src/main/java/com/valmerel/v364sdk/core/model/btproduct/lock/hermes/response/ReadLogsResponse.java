/*
 * Holds a log read reply: a report type and the list of decoded log entries, both set by
 * ReadLogsResponseCodec only when the result code is 0.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response;

import com.valmerel.v364sdk.core.model.btproduct.lock.log.response.LogResponse;

import java.util.List;

public class ReadLogsResponse extends HermesResponse {


    public int repType;
    /**
     * Raw List that the typed accessors expose as List<LogResponse>; it stays null when the result
     * was nonzero.
     */
    public List logResponseList;


    public List<LogResponse> getLogResponseList() {
        return logResponseList;
    }


    public int getRepType() {
        return repType;
    }


    public void setLogResponseList(List<LogResponse> logResponseList) {
        this.logResponseList = logResponseList;
    }


    public void setRepType(int repType) {
        this.repType = repType;
    }
}
