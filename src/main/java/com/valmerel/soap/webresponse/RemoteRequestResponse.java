/*
 * Parses a remote-request SOAP reply. It collects the request data, status, result, result
 * details, and the new firmware type and version, plus an optional firmware file and an optional
 * key record. The base parser calls setTagState when each element opens and onEndTag when it
 * closes. onEndTag here builds the firmware file or key record from the values gathered so far,
 * then passes control to the base, which calls applyTagValue to store the element's text and
 * clears its flag. The flags and the gathered values are fields shared across the whole parse.
 */
package com.valmerel.soap.webresponse;

import com.valmerel.soap.Utility;
import com.valmerel.soap.model.FirmwareFile;
import com.valmerel.soap.model.KeyExtraInfo;
import com.valmerel.soap.model.KeyInfo;
import com.valmerel.soap.model.RemoteResponseResult;
import com.valmerel.soap.model.RemoteResponseStatus;

import java.text.ParseException;
import java.util.Date;

public class RemoteRequestResponse extends WebResponse {

    /**
     * Fields that hold parsed values have no initializers. The base constructor parses before this
     * class's field initializers run, so an initializer would overwrite the parsed value once
     * parsing ends. The tag flags can keep their false initializers because each one is cleared at
     * its end tag anyway.
     */
    private String requestData;

    private RemoteResponseStatus remoteResponseStatus;

    private RemoteResponseResult remoteResponseResult;

    /**
     * Each tag flag is true while its element is open; setTagState sets it and applyTagValue reads
     * it.
     */
    private boolean mRequestDataTag = false;
    private boolean mStatusTag = false;
    private boolean mResultTag = false;

    // fields for firmware
    private boolean mNameTag = false;
    private boolean mMd5Tag = false;
    private boolean mDataTag = false;
    private String mFileName;
    private String mMd5;
    private String mfirmwareData;

    //file structure
    private FirmwareFile firmwareFile;

    // fields for KeyInfo
    private boolean mKeyInfoTag = false;
    private boolean mKeyFamilyTag = false;
    private boolean mKeyTypeTag = false;
    private boolean mKeySerialNumberTag = false;
    private boolean mBatteryLevelTag = false;
    private boolean mFwVerTag = false;

    // fields of Result
    private String mNewFirmwareType;
    private boolean mNewFirmwareTypeTag = false;

    private String mNewFirmwareVersion;
    private boolean mNewFirmwareVersionTag = false;

    private String mResultsDetails;
    private boolean mResultsDetailsTag = false;


    // Fields KeyInfo/ExtraInfo
    private boolean mKeyStatusTag = false;
    private boolean mValidityStartTag = false;
    private boolean mValidityEndTag = false;
    private boolean mValidationEndTag = false;

    /**
     * Key values are gathered one by one and combined into mKeyInfo only when ns:KeyInfo closes;
     * an element missing from the reply leaves its int at 0 or its reference null.
     */
    private int mKeyFamily;
    private int mKeyType;
    private String mKeySerialNumber;
    private int mBatteryLevel;
    private String mFwVersion;

    private String mKeyStatus;
    private Date mValidityStart;
    private Date mValidityEnd;
    private Date mValidationEnd;


    private KeyInfo mKeyInfo;


    public RemoteRequestResponse(String xmlString) {
        super(xmlString);

    }

    @Override
    public final void onEndTag(String element) {

        // This runs before super.onEndTag, so the file is built from the name, MD5 and data
        // already stored by earlier child end tags; a missing child leaves null in that slot.
        if( element.equalsIgnoreCase("ns:firmwareFile")){
            firmwareFile = new FirmwareFile(mFileName, mMd5, mfirmwareData);
        }

        // The key record is built from whatever the fields hold at this point, so if a second
        // ns:KeyInfo appears, any value not repeated in it carries over from the first.
        if(element.equalsIgnoreCase("ns:KeyInfo")){
            KeyExtraInfo keyExtraInfo = new KeyExtraInfo(
                    mKeyStatus,
                    mValidityStart,
                    mValidityEnd,
                    mValidationEnd
            );
            mKeyInfo = new KeyInfo(
                    mKeyFamily,
                    mKeyType,
                    mBatteryLevel,
                    mKeySerialNumber,
                    mFwVersion,
                    keyExtraInfo
            );
        }
        // The base now stores the text for this element and clears its flag, after the objects
        // above are built.
        super.onEndTag(element);
    }

    @Override
    public final void setTagState(String tag, boolean isActive) {
        // The base is called first so the shared ResCode, Description and ApiVersion flags keep
        // working. The chain then matches at most one local tag, case-insensitively and with the
        // literal ns: prefix.
        super.setTagState(tag, isActive);

        if(tag.equalsIgnoreCase("ns:requestData"))
            mRequestDataTag = isActive;
        else if (tag.equalsIgnoreCase("ns:Status"))
            mStatusTag = isActive;
        else if (tag.equalsIgnoreCase("ns:Result"))
            mResultTag = isActive;

        else if (tag.equalsIgnoreCase("ns:Name"))
            mNameTag = isActive;
        else if (tag.equalsIgnoreCase("ns:MD5"))
            mMd5Tag = isActive;
        else if (tag.equalsIgnoreCase("ns:Data"))
            mDataTag = isActive;

        else if (tag.equalsIgnoreCase("ns:KeyInfo"))
            mKeyInfoTag = isActive;
        else if(tag.equalsIgnoreCase("ns:KeyFamily"))
            mKeyFamilyTag = isActive;
        else if(tag.equalsIgnoreCase("ns:KeyType"))
            mKeyTypeTag = isActive;
        else if(tag.equalsIgnoreCase("ns:KeySerialNumber"))
            mKeySerialNumberTag = isActive;
        else if(tag.equalsIgnoreCase("ns:BatteryLevel"))
            mBatteryLevelTag = isActive;
        else if(tag.equalsIgnoreCase("ns:FwVer"))
            mFwVerTag = isActive;

        else if(tag.equalsIgnoreCase("ns:NewFirmwareType"))
            mNewFirmwareTypeTag = isActive;
        else if(tag.equalsIgnoreCase("ns:NewFirmwareVersion"))
            mNewFirmwareVersionTag = isActive;

        else if(tag.equalsIgnoreCase("ns:ResultDetails"))
            mResultsDetailsTag = isActive;

        // Fields KeyInfo/ExtraInfo
        else if(tag.equalsIgnoreCase("ns:KeyStatus"))
            mKeyStatusTag = isActive;
        else if(tag.equalsIgnoreCase("ns:ValidityStart"))
            mValidityStartTag = isActive;
        else if(tag.equalsIgnoreCase("ns:ValidityEnd"))
            mValidityEndTag = isActive;
        else if(tag.equalsIgnoreCase("ns:ValidationEnd"))
            mValidationEndTag = isActive;

    }


    @Override
    public final void applyTagValue() {
        super.applyTagValue();

        // This runs at each end tag, when text holds the characters read since the latest element
        // start, so for a leaf element it is that element's content; for example, an ns:Status
        // holding OK builds remoteResponseStatus from "OK".
        if (mRequestDataTag)
            requestData = text;

        if (mStatusTag)
            remoteResponseStatus = new RemoteResponseStatus(text);

        if (mResultTag)
            remoteResponseResult = new RemoteResponseResult(text);

        if(mNameTag)
            mFileName = text;
        if(mMd5Tag)
            mMd5 = text;
        if(mDataTag)
            mfirmwareData = text;

        if(mNewFirmwareTypeTag)
            mNewFirmwareType = text;
        if(mNewFirmwareVersionTag)
            mNewFirmwareVersion = text;

        // Key fields are taken only while inside ns:KeyInfo, so ns:KeyFamily and similar elements
        // elsewhere are ignored. A non-numeric family, type or battery level throws
        // NumberFormatException, which ends the whole parse in the base constructor.
        if (mKeyInfoTag) {
            if(mKeyFamilyTag)
                mKeyFamily = Integer.parseInt(text);
            if(mKeyTypeTag)
                mKeyType = Integer.parseInt(text);
            if(mKeySerialNumberTag)
                mKeySerialNumber = text;
            if(mBatteryLevelTag)
                mBatteryLevel = Integer.parseInt(text);
            if(mFwVerTag)
                mFwVersion = text;
            if(mKeyStatusTag)
                mKeyStatus = text;
            // A date that Utility.DateToString cannot parse is stored as null instead of failing
            // the parse.
            if(mValidityStartTag) {
                try {
                    mValidityStart = Utility.DateToString(text);
                } catch (ParseException e) {
                    mValidityStart = null;
                }
            }
            if(mValidityEndTag) {
                try {
                    mValidityEnd = Utility.DateToString(text);
                } catch (ParseException e) {
                    mValidityEnd = null;
                }
            }
            if(mValidationEndTag) {
                try {
                    mValidationEnd = Utility.DateToString(text);
                } catch (ParseException e) {
                    mValidationEnd = null;
                }
            }
        }
        // Result details are taken from ns:ResultDetails wherever it appears, unlike the key
        // fields.
        if(mResultsDetailsTag)
            mResultsDetails = text;
    }

    public String getRequestData() {
        return requestData;
    }

    public RemoteResponseStatus getRemoteResponseStatus() {
        return remoteResponseStatus;
    }

    public RemoteResponseResult getRemoteResponseResult() {
        return remoteResponseResult;
    }

    /**
     * Null unless an ns:firmwareFile element was closed.
     */
    public FirmwareFile getFirmwareFile() {
        return firmwareFile;
    }

    /**
     * Null unless an ns:KeyInfo element was closed.
     */
    public KeyInfo getKeyInfo() {
        return mKeyInfo;
    }

    public String getNewFirmwareType() {
        return mNewFirmwareType;
    }

    public String getNewFirmwareVersion() {
        return mNewFirmwareVersion;
    }

    public String getResultsDetails() {
        return mResultsDetails;
    }
}
