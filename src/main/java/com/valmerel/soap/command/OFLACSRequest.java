/*
 * Base for every request: it holds an operation name and a body fragment, and getXML wraps the two
 * in a SOAP envelope under the urn:IseoOFLACS namespace.
 */
package com.valmerel.soap.command;

public class OFLACSRequest {

    public String requestName;
    /**
     * Subclasses assign this after calling super. The empty default gives an operation element
     * with no children.
     */
    public String xmlBody;

    public OFLACSRequest(String requestName) {
        this.requestName = requestName;
        this.xmlBody = "";
    }

    public String getXML() {
        String requestData = "";

        requestData += "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:urn=\"urn:IseoOFLACS\">";
        requestData += "<soapenv:Header/>";
        // For example, requestName "SystemGetVersion" gives
        // <urn:SystemGetVersion>…</urn:SystemGetVersion> around the body.
        requestData += "<soapenv:Body><urn:" + requestName + ">";
        requestData += xmlBody;
        requestData += "</urn:" + requestName + ">";
        requestData += "</soapenv:Body></soapenv:Envelope>";

        return requestData;
    }

}
