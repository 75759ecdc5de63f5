/*
 * Builds system class command specs, typed by ICsrCmdSpec's request and response payload
 * parameters: the firmware-ids spec returns CsrFirmwareId values that the firmware-info spec takes
 * one at a time to return a String, the two size queries return Integer, ping sends and receives
 * UBytes, and reset carries CsrEmpty both ways.
 */
package com.valmerel.io.csr.core.cmd.classes.system;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.cmd.classes.ICsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

/**
 * Command specs of the CSR system class (firmware ids and info, supported classes, payload and MTU sizes, ping, reset).
 */
public interface ICsrSystemClassCmdSpecFactory extends ICsrCmdSpecFactory {

    ICsrCmdSpec<CsrEmpty, CsrFirmwareId[]> createGetFirmwareIdsCmdSpec();

    ICsrCmdSpec<CsrFirmwareId, String> createGetFirmwareInfoCmdSpec();

    ICsrCmdSpec<CsrEmpty, Integer> createGetMaxPayloadSizeCmdSpec();

    ICsrCmdSpec<CsrEmpty, CsrClassId[]> createGetSupportedClassesCmdSpec();

    ICsrCmdSpec<CsrEmpty, Integer> createGetSupportedMtuSizeCmdSpec();

    ICsrCmdSpec<UBytes, UBytes> createPingCmdSpec();

    ICsrCmdSpec<CsrEmpty, CsrEmpty> createResetCmdSpec();

}
