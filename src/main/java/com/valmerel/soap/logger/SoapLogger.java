/*
 * Collects ISoapLog entries in memory while enabled and joins them into one text dump. Logging is
 * off by default, so entries added before setEnable(true) are dropped, not queued.
 */
package com.valmerel.soap.logger;

import com.valmerel.soap.logger.model.ISoapLog;

import java.util.ArrayList;

public class SoapLogger {

    private ArrayList<ISoapLog> soapLogCollector = new ArrayList<ISoapLog>();
    private boolean isEnable = false;

    public void addLog(ISoapLog log) {
        if (this.isEnable) {
            this.soapLogCollector.add(log);
        }
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    @Override
    public String toString() {
        String logResult = "";
        // Each entry's toString is followed by a blank line; an empty collector gives "".
        for (ISoapLog soapLog : this.soapLogCollector) {
            logResult += soapLog.toString() + "\n\n";
        }
        return logResult;
    }
}
