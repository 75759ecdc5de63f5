/*
 * Collects a readable string for each firmware image the product reports, packaged as a Callable
 * for an executor. It first asks for the list of firmware ids, then sends one info query per id in
 * list order, so the returned strings line up with the id list. Any null reply ends the whole run
 * with BT_CMD_FAILED.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice;

import com.valmerel.csr.cmd.Firmware.CsrFirmwareId;
import com.valmerel.csr.cmd.Firmware.CsrFirmwareInfo;
import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class CsrSysFirmwareInfoTask implements Callable<ArrayList<String>> {
        private BtCsrLegacyProduct btCsrLegacyProduct ;

        public CsrSysFirmwareInfoTask(BtCsrLegacyProduct btCsrLegacyProduct){
            this.btCsrLegacyProduct = btCsrLegacyProduct;
        }
        @Override
        public ArrayList<String> call() throws Exception {
                ArrayList<CsrFirmwareId> CsrFirmwareIdArrayList = btCsrLegacyProduct.csrSysGetFirmwareIds();
                if (CsrFirmwareIdArrayList == null) {
                        throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Csr command Failed csrFirmwareIdArrayList is null");
                }
                // If a failure happens partway through the loop, the strings gathered so far are
                // discarded along with the exception.
                ArrayList<String> strings = new ArrayList<>();
                for (CsrFirmwareId id: CsrFirmwareIdArrayList){
                        CsrFirmwareInfo csrFirmwareInfo  = btCsrLegacyProduct.csrSysFirmwareInfo(id);
                        if (csrFirmwareInfo == null ){
                                throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Csr command Failed csrFirmwareInfo is null");
                        }
                        strings.add(csrFirmwareInfo.getCsrFirmwareString());
                }
                // The list can only be empty here when the id list was empty, so an empty id list
                // is treated as a failure rather than returned as an empty result.
                if (strings.size() == 0) {
                        throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Csr command Failed");
                }
                return  strings;
        }
}
