/*
 * Reads the text of the ns:data element, matched case-insensitively, and returns it as the
 * version; the base class handles parsing and the shared result code and description.
 */
package com.valmerel.soap.webresponse;

public class SystemGetPackageNameResponse extends WebResponse {

    private String version;
    private boolean mVersionTag = false;

    public SystemGetPackageNameResponse(String xmlStr) {
        super(xmlStr);

    }

    @Override
    public final void setTagState(String tag, boolean isActive) {
        super.setTagState(tag, isActive);

        if(tag.equalsIgnoreCase("ns:data"))
            mVersionTag = isActive;

    }

    @Override
    public final void applyTagValue() {
        super.applyTagValue();
        if(mVersionTag)
            version = text;
    }

    public String getVersion() {
        return version;
    }
}
