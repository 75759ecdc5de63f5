/*
 * Log entry that records a call's class, method and parameter text, stamped at construction.
 * toString prints the time as epoch milliseconds, then the class and method, then the parameters
 * on the next line.
 */
package com.valmerel.soap.logger.model;

import java.util.Date;

public class SoapRequestLog implements ISoapLog {
    private String className = null;
    private String methodName = null;
    private String params = null;
    private Date dateTime = null;

    public SoapRequestLog(String className, String methodName, String params) {
        this.className = className;
        this.methodName = methodName;
        this.params = params;
        this.dateTime = new Date();
    }

    @Override
    public Date geDateTime() {
        return this.dateTime;
    }

    @Override
    public String getClassName() {
        return this.className;
    }

    @Override
    public String getMethodName() {
        return this.methodName;
    }

    @Override
    public String toString() {
        // A null params value prints as "null" after the line break.
        return this.dateTime.getTime() + " - SoapRequestLog - " + "class name: " + this.className + " - Method name: " + this.methodName + " - Params: \n" + this.params;
    }
}
