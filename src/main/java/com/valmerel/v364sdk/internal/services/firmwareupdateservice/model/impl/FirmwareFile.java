/*
 * Holds a firmware file as three strings: name, MD5 and data. The constructor sets them and the
 * class offers no setters, so an instance keeps its values. FirmwareFileCodec creates it from the
 * core file, and FirmwareFileBuilder creates it for callers.
 */
package com.valmerel.v364sdk.internal.services.firmwareupdateservice.model.impl;

import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareFile;

public class FirmwareFile implements IFirmwareFile {

    /**
     * The firmware file name.
     */
    private String mName;

    /**
     * The firmware MD5 identifier.
     */
    private String mMD5;

    /**
     * The firmware Data.
     */
    private String mData;


    /**
     * Constructor with mandatory parameters.
     */
    public FirmwareFile(String name, String md5, String data) {
        mName = name;
        mMD5 = md5;
        mData = data;
    }

    @Override
    public String getData() {
        return mData;
    }

    @Override
    public String getMD5() {
        return mMD5;
    }

    @Override
    public String getName() {
        return mName;
    }
}
