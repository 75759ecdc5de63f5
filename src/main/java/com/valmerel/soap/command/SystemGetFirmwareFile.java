/*
 * Request that names one firmware file, sent as a single firmwareName element built at
 * construction.
 */
package com.valmerel.soap.command;

public class SystemGetFirmwareFile extends OFLACSRequest {

    private String firmwareName;

    public SystemGetFirmwareFile(String firmwareName) {
        super("SystemGetFirmwareFile");
        this.firmwareName = firmwareName;

        this.xmlBody = generateXML();
    }

    private String generateXML() {
        String requestData = "";
        // A null name becomes the text "null" through string concatenation.
        requestData = "<urn:firmwareName>" + firmwareName + "</urn:firmwareName>";
        return requestData;
    }

}
