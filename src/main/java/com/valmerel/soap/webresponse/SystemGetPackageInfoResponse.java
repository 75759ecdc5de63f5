/*
 * Collects the text of every ns:Name inside ns:item into a list while ns:PackageFileInfos is open,
 * then turns that list into an array when the element closes.
 */
package com.valmerel.soap.webresponse;

import java.util.ArrayList;

public class SystemGetPackageInfoResponse extends WebResponse {

    private boolean packageFileInfosTag = false;
    private boolean itemTag = false;
    private boolean nameTag = false;


    private String fwName;
    private ArrayList<String> packageFileInfoList;
    private String [] packageFileInfo;

    public SystemGetPackageInfoResponse(String xmlStr) {
        super(xmlStr);
    }

    @Override
    public final void setTagState(String tag, boolean isActive) {
        super.setTagState(tag, isActive);
        if (tag.equalsIgnoreCase("ns:PackageFileInfos")) {
            if (!isActive) { //end tag
                if (packageFileInfosTag) {
                    // The list is copied into an array sized to match, keeping document order.
                    packageFileInfo = new String[packageFileInfoList.size()];
                    packageFileInfo = packageFileInfoList.toArray(packageFileInfo);
                }
            }
            else {
                // The list is created only when the block opens while it is not already open;
                // names added under ns:item rely on this list existing.
                if(!packageFileInfosTag)
                    packageFileInfoList = new ArrayList<>();
            }
            packageFileInfosTag = isActive;
        }
        else if(tag.equalsIgnoreCase("ns:item"))
            itemTag = isActive;
        else if (tag.equalsIgnoreCase("ns:Name"))
            nameTag = isActive;

    }

    @Override
    public final void applyTagValue() {
        super.applyTagValue();

        if (itemTag) {
            if (nameTag) {
                // Two items named a and b give the array [a, b].
                packageFileInfoList.add(text);
            }
        }
    }

    /**
     * Null if no ns:PackageFileInfos element was closed.
     */
    public String[] getPackageFileInfo() {
        return packageFileInfo;
    }
}
