/*
 * Parses the firmware description string a device returns: a hash sign, a hex device id, an info
 * token, three dotted version numbers and an optional build date. The constructor decodes the
 * bytes as UTF-8, checks them against one regular expression and splits the capture groups into
 * the fields. encode returns the stored string's bytes rather than a string rebuilt from the
 * fields.
 */
package com.valmerel.csr.cmd.Firmware;

import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.utils.CsrUtils;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CsrFirmwareInfo {

    //"#" DEVICE_ID " " FW_INFO " " VERSION_MAJOR "." VERSION_MINOR "." VERSION_BUILD [" " BUILD_DATE]
    private String csrFirmwareString = null;
    private String DeviceID;
    private String FwInfo;
    private int VersionMajor;
    private int VersionMinor;
    private int VersionBuild;
    private Date BuildDateInfo = null;

    public CsrFirmwareInfo(byte[] fwInfo) throws UnknownErrorException {
        try {
            csrFirmwareString = new String(fwInfo, "UTF-8");

            // The whitespace before the trailer is reluctant and matches empty when it can, so
            // group 6 keeps a leading space. Example: "#1F fw-main 2.10.7 x" gives id "1F", info
            // "fw-main", versions 2, 10 and 7, and trailer " x".
            Pattern pattern = Pattern.compile("#(\\p{XDigit}+)\\s([a-z0-9A-Z._-]{5,128})\\s(\\d+)\\.(\\d+)\\.(\\d+)\\s??(.*)");
            Matcher matcher = pattern.matcher(csrFirmwareString);

            if (!matcher.matches())
                throw new UnknownErrorException("CsrFirmwareInfo string does not match regular expression.");

            DeviceID = matcher.group(1);
            FwInfo = matcher.group(2);
            // A digit run too large for an int makes parseInt throw NumberFormatException, which
            // is not wrapped in UnknownErrorException.
            VersionMajor = Integer.parseInt(matcher.group(3));
            VersionMinor = Integer.parseInt(matcher.group(4));
            VersionBuild = Integer.parseInt(matcher.group(5));
            BuildDateInfo = CsrUtils.stringToDate(matcher.group(6));

        } catch (UnsupportedEncodingException e) {
            throw new UnknownErrorException("CsrFirmwareInfo unsupported fwInfo stirng encoding.");
        }

    }

    public byte[] encode() throws UnknownErrorException {
        try {
            return this.csrFirmwareString.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new UnknownErrorException("CsrFirmwareInfo unsupported fwInfo stirng encoding.");
        }
    }

    public Date getBuildDateInfo() {
        return BuildDateInfo;
    }

    public String getCsrFirmwareString() {
        return csrFirmwareString;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getFwInfo() {
        return FwInfo;
    }

    public int getVersionBuild() {
        return VersionBuild;
    }

    public int getVersionMajor() {
        return VersionMajor;
    }

    public int getVersionMinor() {
        return VersionMinor;
    }
}
