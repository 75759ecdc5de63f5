/*
 * Pairs a firmware description with its raw image bytes for the IFB_RAW file type. Both parts are
 * required and are stored as passed.
 */
package com.valmerel.io.csr.core.model.fwupdate;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class CsrFuIfbRawFirmware extends AbstractSimplePojo {

    // private instance data
    private final CsrFuFirmwareInfo info;
    private final UBytes data;


    // public interface
    public CsrFuIfbRawFirmware(CsrFuFirmwareInfo info, UBytes data)
            throws IllegalArgumentException {

        ArgUtils.assertNotNull(info);
        ArgUtils.assertNotNull(data);

        this.info = info;
        // The UBytes reference is kept as given, with no copy made here.
        this.data = data;
    }

    public UBytes getData() {
        return data;
    }

    public CsrFuFirmwareInfo getInfo() {
        return info;
    }
}
