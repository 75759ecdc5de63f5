/*
 * An immutable bundle describing one firmware image by its firmware id, name and version. The
 * constructor rejects a null for any of the three parts, so the getters never return null.
 */
package com.valmerel.io.csr.core.model.fwupdate;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;
import com.valmerel.io.csr.core.model.info.CsrFirmwareName;
import com.valmerel.io.csr.core.model.info.CsrVersionInfo;

public class CsrFuFirmwareInfo extends AbstractSimplePojo {

    // private instance data
    private final CsrFirmwareId id;
    private final CsrFirmwareName name;
    private final CsrVersionInfo version;


    // public interface
    public CsrFuFirmwareInfo(
            CsrFirmwareId id,
            CsrFirmwareName name,
            CsrVersionInfo version)
            throws IllegalArgumentException {

        // check input
        ArgUtils.assertNotNull(id);
        // Each part is checked on its own, so a failure points at the argument that was null.
        ArgUtils.assertNotNull(name);
        ArgUtils.assertNotNull(version);

        // The references are stored as passed. Immutability of the whole therefore rests on these
        // three types.
        this.id = id;
        this.name = name;
        this.version = version;
    }

    public CsrFirmwareId getId() {
        return id;
    }

    public CsrFirmwareName getName() {
        return name;
    }

    public CsrVersionInfo getVersion() {
        return version;
    }
}
