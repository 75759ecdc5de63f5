/*
 * Parses a polling reply into an encoder id, the autonomous and slave-mode flags, a status and a
 * configuration text, each taken from the element of the same name as it closes.
 */
package com.valmerel.soap.webresponse;

import com.valmerel.soap.model.RemoteResponseStatus;

public class SystemPollingResponse extends WebResponse {

    private boolean mEncoderIdTag = false;
    private boolean mAutonomousModeTag = false;
    private boolean mStatusTag = false;
    private boolean mSlaveModeEnabledTag = false;
    private boolean mVarCfgDataTag = false;

    /**
     * Parsed values have no initializers because the base constructor parses before any
     * initializer would run; a missing element leaves 0, false or null.
     */
    private int mEncoderId;
    private boolean autonomousMode;


    private boolean mSlaveModeEnabled;
    private String mVarCfgData;

    // remoteRequest Status
    private RemoteResponseStatus mRemoteResponseStatus;



    public SystemPollingResponse(String xmlString) {
        super(xmlString);

    }

    @Override
    public final void setTagState(String tag, boolean isActive) {
        super.setTagState(tag, isActive);

        if(tag.equalsIgnoreCase("ns:EncoderId"))
            mEncoderIdTag = isActive;

        else if (tag.equalsIgnoreCase("ns:AutonomousMode"))
            mAutonomousModeTag = isActive;

        else if (tag.equalsIgnoreCase("ns:Status"))
            mStatusTag = isActive;

        else if (tag.equalsIgnoreCase("ns:SlaveModeEnabled"))
            mSlaveModeEnabledTag = isActive;

        else if (tag.equalsIgnoreCase("ns:VarCfgData"))
            mVarCfgDataTag = isActive;

    }


    @Override
    public final void applyTagValue() {
        super.applyTagValue();

        // Non-numeric text throws NumberFormatException, which stops the parse and sends the base
        // constructor to its error path while keeping the values stored so far.
        if (mEncoderIdTag)
            mEncoderId = Integer.parseInt(text);

        // Boolean.parseBoolean returns true only for the text true in any letter case; values such
        // as yes or 1 give false.
        if (mAutonomousModeTag)
            autonomousMode = Boolean.parseBoolean(text);

        // The status is rebuilt at each ns:Status end tag, so a later one replaces an earlier one.
        if (mStatusTag) {
            mRemoteResponseStatus = new RemoteResponseStatus(text);
        }

        if (mSlaveModeEnabledTag)
            mSlaveModeEnabled = Boolean.parseBoolean(text);

        if (mVarCfgDataTag)
            mVarCfgData = text;

    }

    public int getEncoderId() {
        return mEncoderId;
    }

    public boolean isAutonomousMode() {
        return autonomousMode;
    }

    public RemoteResponseStatus getRemoteResponseStatus() {
        return mRemoteResponseStatus;
    }

    public boolean isSlaveModeEnabled() {
        return mSlaveModeEnabled;
    }
    public String getVarCfgData() {
        return mVarCfgData;
    }
}
