/*
 * Converts strings of the form '#', hex device id, name, major.minor.build and an optional build
 * date, separated by single spaces, to CsrFirmwareString and back. decode strips the preamble,
 * splits on spaces and hands each token to a private helper. Each helper rethrows failures as
 * InvalidInputException. A fourth token is read as a date, and a fifth turns it into date plus
 * time. encode writes the same layout, choosing the date format from the object's time flag. Both
 * methods share the two SimpleDateFormat objects held by each instance.
 */
package com.valmerel.io.csr.core.model.info.codec;

import app.text.StringOps;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.model.device.CsrDeviceId;
import com.valmerel.io.csr.core.model.info.CsrFirmwareName;
import com.valmerel.io.csr.core.model.info.CsrFirmwareString;
import com.valmerel.io.csr.core.model.info.CsrVersionInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DefaultCsrFirmwareStringCodec implements
        ISimpleCodec<CsrFirmwareString, String> {

    public static final char PREAMBLE = '#';
    public static final char SEPARATOR = ' ';
    public static final char VERSION_SEPARATOR = '.';

    /**
     * The two-digit year is resolved by SimpleDateFormat's century window when parsing, and the
     * four-digit year is cut to two digits when formatting.
     */
    public static final String SHORT_BUILD_DATE_PATTERN = "dd/MM/yy";
    public static final String LONG_BUILD_DATE_PATTERN = "dd/MM/yy HH:mm:ss";

    private final DateFormat shortBuildDf;
    private final DateFormat longBuildDf;
    
    public DefaultCsrFirmwareStringCodec() {
        this.shortBuildDf = new SimpleDateFormat(SHORT_BUILD_DATE_PATTERN);
        this.longBuildDf = new SimpleDateFormat(LONG_BUILD_DATE_PATTERN);
    }
    
    @Override
    public CsrFirmwareString decode(String fwString)
    throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(fwString);

        // An empty string is reported as incomplete rather than invalid input, unlike a wrong
        // first character below.
        if (fwString.length() < 1) {
            throw new IncompleteInputException("got empty string");
        }

        if (fwString.charAt(0) != PREAMBLE) {
            throw new InvalidInputException("invalid preamble: " + fwString);
        }

        // Splitting on one space means doubled spaces give empty tokens, which then fail in their
        // decoder. Example: '#1A2B myfw_01 1.2.3 05/06/21 12:30:00' yields five parts, with the
        // date and time as the fourth and fifth.
        String[] parts = fwString.substring(1).split(SEPARATOR + "");
        // Fewer than three tokens means device id, name or version is missing; tokens after the
        // fifth are never read.
        if (parts.length < 3) {
            throw new IncompleteInputException("got: " + fwString);
        }

        // decode part
        CsrDeviceId deviceId = doDecodeDeviceId(parts[0]);
        CsrFirmwareName fwName = doDecodeFwName(parts[1]);
        CsrVersionInfo fwVersion = doDecodeFwVersion(parts[2]);

        // build date part
        Date buildDate = null;
        boolean hasTimePart = false;
        // With five or more tokens the fourth and fifth are rejoined and parsed as date plus time;
        // with exactly four, the fourth is parsed as a date alone.
        if (parts.length > 4) {
            
            buildDate = doDecodeLongBuildDate(parts[3], parts[4]);
            hasTimePart = true;
            
        } else if (parts.length > 3) {
            
            buildDate = doDecodeShortBuildDate(parts[3]);
            hasTimePart = false;
        }

        return new CsrFirmwareString(deviceId, fwName, fwVersion, buildDate, hasTimePart);
    }
    
    @Override
    public String encode(CsrFirmwareString fwString)
    throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(fwString);
        
        // without build date
        String hexDeviceId = Long.toHexString(fwString.getDeviceId().getValue()).toUpperCase();
        CsrFirmwareName fwName = fwString.getFwName();
        CsrVersionInfo fwVerIfo = fwString.getFwVersion();
        
        StringBuilder builder = new StringBuilder();
        builder.append(PREAMBLE);
        // Written as upper-case hex without leading zeros; decode accepts either case because it
        // parses with radix 16.
        builder.append(hexDeviceId);
        builder.append(SEPARATOR);
        builder.append(fwName.getValue());
        builder.append(SEPARATOR);

        // Parts are written in decimal, including 65535 for an unknown part, which decode parses
        // back to 0xffff and so to unknown again.
        builder.append(fwVerIfo.getMajor());
        builder.append(VERSION_SEPARATOR);
        builder.append(fwVerIfo.getMinor());
        builder.append(VERSION_SEPARATOR);
        builder.append(fwVerIfo.getBuild());

        // build date
        Date buildDate = fwString.getBuildDateInfo();
        // Without a date nothing more is appended, so the output has three tokens and decodes back
        // to a string without build date.
        if (buildDate != null) {
            builder.append(SEPARATOR);

            if (fwString.isBuildDateWithTime()) {
                builder.append(this.longBuildDf.format(buildDate));
            } else {
                builder.append(this.shortBuildDf.format(buildDate));
            }
        }
        
        return builder.toString();
    }
    
    private CsrDeviceId doDecodeDeviceId(String valueStr)
    throws CodecException {
        
        try {
            
            // Any RuntimeException, such as NumberFormatException for non-hex text or whatever the
            // CsrDeviceId constructor throws at run time, is rethrown below with the cause
            // attached.
            long deviceIdVal = Long.parseLong(valueStr, 16);
            return new CsrDeviceId(deviceIdVal);
            
        } catch (RuntimeException e) {
            throw new InvalidInputException(StringOps.appendString("invalid device code: ", valueStr), e);
        }
        
    }
    
    private CsrFirmwareName doDecodeFwName(String fwInfoStr)
    throws CodecException {
        
        try {
            return new CsrFirmwareName(fwInfoStr);
        } catch (RuntimeException e) {
            throw new InvalidInputException(StringOps.appendString("invalid fw info: ", fwInfoStr), e);
        }
        
    }
    
    private CsrVersionInfo doDecodeFwVersion(String fwVersionStr)
    throws CodecException {

        try {

            String[] parts = fwVersionStr.split("\\" + VERSION_SEPARATOR);
            int major = Integer.parseInt(parts[0]);
            int minor = Integer.parseInt(parts[1]);
            int build = Integer.parseInt(parts[2]);

            return new CsrVersionInfo(major, minor, build);

        } catch (RuntimeException e) {
            throw new InvalidInputException(StringOps.concatThreeStrings("invalid fw version: '", fwVersionStr, "'"), e);
        }

    }

    private Date doDecodeLongBuildDate(String part1, String part2)
    throws CodecException {
        // Declared outside the try so the catch block can put the joined text into its message.
        String dateTimeStr = "";
        
        try {
            
            dateTimeStr = part1 + " " + part2;
            return this.longBuildDf.parse(dateTimeStr);
            
        } catch (Exception e) {
            
            throw new InvalidInputException(StringOps.concatThreeStrings("invalid build date: '", dateTimeStr, "'"), e);
        }
    }

    /**
     * The catch covers the checked ParseException from DateFormat.parse as well as runtime errors.
     * That parse reads from the start of the text and need not consume all of it.
     */
    private Date doDecodeShortBuildDate(String part1)
    throws CodecException {
        try {
            return this.shortBuildDf.parse(part1);
        } catch (Exception e) {
            throw new InvalidInputException(StringOps.concatThreeStrings("invalid build date: '", part1, "'"), e);
        }
    }

}
