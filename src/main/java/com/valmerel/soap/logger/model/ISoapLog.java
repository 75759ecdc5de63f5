/*
 * Common view of a log entry: when it was made, plus the class and method names.
 */
package com.valmerel.soap.logger.model;

import java.util.Date;

public interface ISoapLog {

    public Date geDateTime();

    public String getClassName();

    public String getMethodName();

}
