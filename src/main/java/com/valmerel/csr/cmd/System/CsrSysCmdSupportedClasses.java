/*
 * Queries the supported command classes with system command 0x01 and an empty request payload,
 * then turns the response payload into an array of CsrClass values.
 */
package com.valmerel.csr.cmd.System;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Frame.CsrFrame;

import java.util.ArrayList;

public class CsrSysCmdSupportedClasses extends CsrCmd {
    public CsrSysCmdSupportedClasses() {
        super();
        this.csrClass = CsrClass.SYSTEM;
        this.cmdId = 0x01;
    }

    public byte[] createRequest() throws UnknownErrorException {
        return doCreateRequestFrame(new byte[0]);
    }

    public CsrClass[] parseResponse(byte[] buffer) throws IseoSDKException {
        CsrFrame csrResponseFrame = doCreateResponseFrame(buffer);
        byte[] data = csrResponseFrame.getPayload().getData();
        ArrayList<CsrClass> returnedValue = new ArrayList<>();
        // One class per payload byte, in order, with duplicates kept; an empty payload yields an
        // empty array.
        for (byte classId : data) {
            returnedValue.add(CsrClass.valueToEnum(classId));
        }
        return (returnedValue.toArray(new CsrClass[0]));
    }
}
