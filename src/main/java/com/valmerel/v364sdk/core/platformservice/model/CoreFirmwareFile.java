/*
 * Mutable holder for a firmware file as three strings (name, MD5 and data), set together by the
 * constructor and replaceable one by one; nothing here checks that the MD5 string matches the
 * data.
 */
package com.valmerel.v364sdk.core.platformservice.model;

public class CoreFirmwareFile {

    private String mName;
    private String mMD5;
    private String mData;

    public CoreFirmwareFile(String pName, String pMD5, String pData) {
        this.mName = pName;
        this.mMD5 = pMD5;
        this.mData = pData;
    }

    public String getData() {
        return mData;
    }

    public String getMD5() {
        return mMD5;
    }

    public String getName() {
        return mName;
    }

    public void setData(String pData) {
        this.mData = pData;
    }

    public void setMD5(String pMD5) {
        this.mMD5 = pMD5;
    }

    public void setName(String pName) {
        this.mName = pName;
    }
}
