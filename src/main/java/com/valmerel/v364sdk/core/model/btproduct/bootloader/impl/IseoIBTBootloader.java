/*
 * Drives a CSR-based Bluetooth product in bootloader mode for firmware updates. Each public method
 * after connect delegates to one inherited csr* call on this same object, so the class adds fixed
 * connection timeouts and list assembly for firmware info.
 */
package com.valmerel.v364sdk.core.model.btproduct.bootloader.impl;

import com.valmerel.csr.cmd.Firmware.CsrFirmwareId;
import com.valmerel.csr.cmd.Firmware.CsrFirmwareInfo;
import com.valmerel.v364sdk.core.bluethooth.IBtleV364Device;
import com.valmerel.v364sdk.core.model.btproduct.BTCsrProduct;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IBTBootloader;

import java.util.ArrayList;

/**
 *  BTCsrProduct implementation managing Iseo Bootloader Product
 **/
public class IseoIBTBootloader extends BTCsrProduct implements IBTBootloader {

    private static final String TAG = "IseoBTBootloader";

    /**
     * Connect timeout of 11000 ms and receive timeout of 10000 ms, both passed together to the
     * base connect.
     */
    private static final int TIMEOUT_MILLI_CONN = 11000;
    private static final int RECEIVE_MILLI_TIMEOUT = 10000;

    public IseoIBTBootloader(String name, IBtleV364Device device){
        super(name, device);
    }

    public Boolean connect() {
        return super.connect(TIMEOUT_MILLI_CONN, RECEIVE_MILLI_TIMEOUT);
    }

    private BTCsrProduct getIseoCsrBTLEDevice() {
        return (BTCsrProduct) this;
    }

    public byte[] ping(byte[] ping) {
        return getIseoCsrBTLEDevice().csrPing(ping);
    }

    /**
     * Asks for the firmware id list first, then makes one info request per id, so the result keeps
     * the order of the ids; a null id list gives an empty list.
     */
    public ArrayList<CsrFirmwareInfo> getFirmwareInfos(){

        ArrayList<CsrFirmwareInfo> mFirmwareInfos = new ArrayList<>();

        ArrayList<CsrFirmwareId> firmwareIds = getIseoCsrBTLEDevice().csrSysGetFirmwareIds();
        if (firmwareIds!=null) {
            for (CsrFirmwareId firmwareId : firmwareIds) {
                mFirmwareInfos.add(getIseoCsrBTLEDevice().csrSysFirmwareInfo(firmwareId));
            }
        }
        return mFirmwareInfos;
    }

    public int getMaxPayload(){
        return getIseoCsrBTLEDevice().csrSysGetMaxPayloadSize();
    }

    public boolean initUpload(int imageSize) {
        // The first argument to the base upload-init call is fixed at 1, and only the image size
        // varies.
        return getIseoCsrBTLEDevice().csrFuInitUpload(1, imageSize);
    }

    public boolean uploadBlock(int offset, byte[] buffer) {
        return getIseoCsrBTLEDevice().csrFuUploadBlock(offset, buffer);
    }

    public boolean applyFirmware() {
        return getIseoCsrBTLEDevice().csrFuApply();
    }
}
