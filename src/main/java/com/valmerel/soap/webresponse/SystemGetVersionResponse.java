/*
 * Reads the text of the ns:Version element and exposes it through getVersion, leaving parsing and
 * the shared result code and description to the base class.
 */
package com.valmerel.soap.webresponse;

public class SystemGetVersionResponse extends WebResponse {

    private String version;
    private boolean mVersionTag = false;

    public SystemGetVersionResponse(String xmlStr) {
        super(xmlStr);

    }

    @Override
    public final void setTagState(String tag, boolean isActive) {
        super.setTagState(tag, isActive);

        if(tag.equalsIgnoreCase("ns:Version"))
            mVersionTag = isActive;

    }

    @Override
    public final void applyTagValue() {
        super.applyTagValue();
        if(mVersionTag)
            version = text;
    }

    /**
     * Null when no ns:Version element was present.
     */
    public String getVersion() {
        return version;
    }
}
