/*
 * Parses a firmware-file reply into a FirmwareFile built from the name, MD5 and data found inside
 * ns:File; the file is assembled in setTagState when ns:File closes.
 */
package com.valmerel.soap.webresponse;

import com.valmerel.soap.model.FirmwareFile;

public class SystemGetFirmwareFileResponse extends WebResponse {

    private boolean fileTag = false;
    private boolean nameTag = false;
    private boolean md5Tag = false;
    private boolean dataTag = false;

    private String name;
    private String md5;
    private String data;

    private FirmwareFile firmwareFile;


    public SystemGetFirmwareFileResponse(String xmlStr) { super(xmlStr); }

    @Override
    public final void setTagState(String tag, boolean isActive) {
        super.setTagState(tag, isActive);

        if(tag.equalsIgnoreCase("ns:File")){
            if(!isActive) { //end tag
                // The base onEndTag stores the text before it clears flags, so the last child
                // value is already saved here; the check skips a closing ns:File that was never
                // opened.
                if(fileTag)
                    firmwareFile = new FirmwareFile(name, md5, data);
            }
            fileTag = isActive;
        }
        else if (tag.equalsIgnoreCase("ns:Name"))
            nameTag = isActive;
        else if (tag.equalsIgnoreCase("ns:MD5"))
            md5Tag = isActive;
        else if (tag.equalsIgnoreCase("ns:Data"))
            dataTag = isActive;
    }

    @Override
    public final void applyTagValue() {
        super.applyTagValue();

        if(fileTag) {
            // Only the first open flag, in this order, takes the text.
            if(nameTag)
                name = text;
            else if(md5Tag)
                md5 = text;
            else if(dataTag)
                data = text;
        }
    }

    /**
     * Null when the reply had no ns:File element.
     */
    public FirmwareFile getFirmwareFile() {
        return firmwareFile;
    }
}
