/*
 * Log entry that records a call's class, method and response text, stamped at construction.
 * toString prints the time as epoch milliseconds, then the class and method, then the response on
 * the next line.
 */
package com.valmerel.soap.logger.model;

import java.util.Date;

public class SoapResponseLog implements ISoapLog {

    private String className = null;
    private String methodName = null;
    private String response = null;
    private Date dateTime = null;

    public SoapResponseLog(String className, String methodName, String response) {
        this.className = className;
        this.methodName = methodName;
        this.response = response;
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
        // A null response prints as "null" after the line break.
        return this.dateTime.getTime() + " - SoapResponseLog - " + "class name: " + this.className + " - Method name: " + this.methodName + " - Response: \n" + this.response;
    }

}
