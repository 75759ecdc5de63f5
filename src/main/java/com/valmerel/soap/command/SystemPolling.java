/*
 * Builds a SystemPolling body that reports a MAC address, the current local time, support for
 * autonomous mode, the device type and an optional delay. The body is built in the constructor, so
 * the timestamp is the time of construction and not the time of sending.
 */
package com.valmerel.soap.command;

import com.valmerel.soap.model.EncoderDeviceType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SystemPolling extends OFLACSRequest {

    private String macAddress;
    private Boolean supportsAutonomousMode;
    private short delayTime;
    private EncoderDeviceType mDeviceType;

    //delayTime parameter optional (omitted when negative)

    public SystemPolling(String macAddress) {
        // Passes -1, which generateXML treats as "no delayTime element".
        this(macAddress, (short) -1);
    }

    public SystemPolling(String macAddress, short delayTime) {
        super("SystemPolling");
        // A null MAC throws NullPointerException here.
        this.macAddress = macAddress.toUpperCase();
        supportsAutonomousMode = true;
        this.delayTime = delayTime;
        mDeviceType = EncoderDeviceType.MobileEncoder;
        this.xmlBody = generateXML();
    }

    private String generateXML() {
        String requestData = "";
        Calendar currentDateTime = Calendar.getInstance();
        Date date = currentDateTime.getTime();
        // Formats with a space between date and time, then swaps the space for T, giving
        // yyyy-MM-ddTHH:mm:ss in local time with no zone.
        String dateTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date).replace(" ", "T");

        // The Boolean prints as "true", and the device type prints through the enum's toString.
        requestData = new StringBuilder("<urn:MACAddress>").append(macAddress).append("</urn:MACAddress><urn:timeStamp>").append(dateTimeString).append("</urn:timeStamp><urn:supportsAutonomousMode>").append(supportsAutonomousMode).append("</urn:supportsAutonomousMode><urn:deviceType>").append(mDeviceType).append("</urn:deviceType>").toString();
        // Zero is sent as delayTime; only negative values omit the element.
        if (delayTime >= 0) {
            requestData = requestData + "<urn:delayTime>" + delayTime + "</urn:delayTime>";
        }
        return requestData;
    }

}
