/*
 * Log entry for a failure. It holds a class name, method name, message and stack frames, and is
 * stamped with the time it was constructed. toString turns these into a header line followed by
 * one frame per line.
 */
package com.valmerel.soap.logger.model;

import java.util.Date;

public class SoapError implements ISoapLog {
    private String className = null;
    private String methodName = null;
    private String errorMessage = null;
    private StackTraceElement[] stackTraceArr = null;

    private Date dateTime = null;

    public SoapError(String className, String methodName, String errorMessage, StackTraceElement[] stack) {
        this.className = className;
        this.methodName = methodName;
        this.errorMessage = errorMessage;
        this.stackTraceArr = stack;
        // Stamped when this entry is created.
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
        String logString = "";
        // The time is printed as epoch milliseconds from Date.getTime. A null stack array throws
        // NullPointerException in the loop below.
        logString += this.dateTime.getTime() + " - SoapError - " + "Class name: " + this.className + " - Method name: " + this.methodName + " - Error message: " + errorMessage + " - StackTrace: \n";
        for (StackTraceElement stackTraceElement : this.stackTraceArr) {
            logString += stackTraceElement.toString() + "\n";
        }
        return logString;
    }
}
