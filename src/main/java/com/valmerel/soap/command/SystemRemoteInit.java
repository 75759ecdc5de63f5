/*
 * Builds a SystemRemoteInit body from a MAC address, an optional init key and a device name. The
 * device type is always MobileEncoder. The body is made once, in the constructor.
 */
package com.valmerel.soap.command;

import com.valmerel.soap.model.EncoderDeviceType;

public class SystemRemoteInit extends OFLACSRequest {
    private String mMacAddress;
    private String mKey;
    private EncoderDeviceType mDeviceType;
    private String mName;

    public SystemRemoteInit(String macAddress, String name) {
        // Passes a null key, so the InitKey element is left out.
        this(macAddress, null, name);
    }

    public SystemRemoteInit(String macAddress, String key, String name) {
        super("SystemRemoteInit");
        // The MAC and key are upper-cased; a null MAC throws NullPointerException, while a null
        // key stays null.
        mMacAddress = macAddress.toUpperCase();
        if (key != null) {
            mKey = key.toUpperCase();
        } else {
            mKey = null;
        }
        mDeviceType = EncoderDeviceType.MobileEncoder;
        this.mName = name;

        this.xmlBody = generateXML();
    }

    private String generateXML() {
        String requestData = "";

        // When present, InitKey comes before MacAddress; a null name is written as "null".
        if (mKey != null) {
            requestData = "<urn:InitKey>" + mKey + "</urn:InitKey>";
        }

        requestData = new StringBuilder(requestData).append("<urn:MacAddress>").append(mMacAddress).append("</urn:MacAddress><urn:deviceType>").append(mDeviceType).append("</urn:deviceType><urn:deviceName>").append(mName).append("</urn:deviceName>").toString();

        return requestData;
    }

}
