/*
 * Builds SystemRemoteRequest bodies, and each constructor picks a RequestType. The two-argument
 * form uses KeyRequest, the firmware-name form uses KeyBootPresentation, and the boolean form uses
 * AppResultNotification. Every form passes through the three-argument constructor, which builds
 * the XML. The other forms then set their extra field and build the XML again so that field is
 * included.
 */
package com.valmerel.soap.command;

import com.valmerel.soap.model.RequestType;

public class SystemRemoteRequest extends OFLACSRequest {
    private String macAddress;
    private RequestType requestType;
    private String requestDataString;
    private boolean appResult;

    /**
     * Only the firmware constructor sets this; while it is null the firmwareName element is
     * omitted.
     */
    private String firmwareName = null;

    public SystemRemoteRequest(String macAddress, String requestData) {
        this(macAddress, requestData, RequestType.KeyRequest);
        this.xmlBody = generateXML();
    }

    public SystemRemoteRequest(String macAddress, String requestData, RequestType requestType) {
        super("SystemRemoteRequest");
        this.macAddress = macAddress.toUpperCase();
        // The MAC and request data are upper-cased; a null for either throws NullPointerException
        // here.
        requestDataString = requestData.toUpperCase();
        this.requestType = requestType;
        this.xmlBody = generateXML();
    }

    public SystemRemoteRequest(String macAddress, String requestData, String firmwareName) {
        // The delegated build runs before firmwareName is set, so the body has to be regenerated
        // below to include it.
        this(macAddress, requestData, RequestType.KeyBootPresentation);
        this.firmwareName = firmwareName;
        this.xmlBody = generateXML();
    }

    public SystemRemoteRequest(String macAddress, String requestData, boolean appResult) {
        this(macAddress, requestData, RequestType.AppResultNotification);
        this.appResult = appResult;

        this.xmlBody = generateXML();
    }

    private String generateXML() {
        String requestData = "<urn:MACAddress>" + macAddress + "</urn:MACAddress><urn:requestType>" + requestType + "</urn:requestType>";

        if (requestDataString != null) {
            requestData = requestData + "<urn:requestData>" + requestDataString + "</urn:requestData>";
        }
        if (firmwareName != null) {
            requestData = requestData + "<urn:firmwareName>" + firmwareName + "</urn:firmwareName>";
        }

        // Only AppResultNotification carries appResult: true maps to 0 and false to -1. The
        // element order is MACAddress, requestType, requestData, firmwareName, appResult.
        if (requestType == RequestType.AppResultNotification) {
            if(appResult)
                requestData += ("<urn:appResult>0</urn:appResult>");
            else
                requestData += ("<urn:appResult>-1</urn:appResult>");
        }

        return requestData;
    }


}
