/*
 * Signals a non-200 HTTP status from a SOAP call and puts the code in its message.
 */
package com.valmerel.soap;

public class SoapException extends Exception {
    public SoapException(int responseCode) {
        super("SoapException response code: " + responseCode);
    }
}
