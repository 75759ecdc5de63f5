/*
 * Creates one SoapLogger on the first call and returns that same instance after that.
 */
package com.valmerel.soap.logger;

public class SoapLoggerFactory {

    private static SoapLogger soapLogger = null;

    public static SoapLogger getSoapLogger() {
        if (soapLogger == null) {
            soapLogger = new SoapLogger();
        }
        return soapLogger;
    }
}
