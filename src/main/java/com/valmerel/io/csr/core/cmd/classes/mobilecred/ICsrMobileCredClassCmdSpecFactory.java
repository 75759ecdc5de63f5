/*
 * Declares one creation method per mobile-credential command, each returning a spec typed by its
 * request and response payload. The acknowledge spec uses CsrEmpty in both directions, while the
 * other seven take and return UBytes.
 */
package com.valmerel.io.csr.core.cmd.classes.mobilecred;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.cmd.classes.ICsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;

public interface ICsrMobileCredClassCmdSpecFactory extends ICsrCmdSpecFactory{

	ICsrCmdSpec<CsrEmpty, CsrEmpty> createAckCmdSpec();

	ICsrCmdSpec<UBytes, UBytes> createOpenCmdSpec();

	ICsrCmdSpec<UBytes, UBytes> createSetAlwaysOpenOnCmdSpec();

	ICsrCmdSpec<UBytes, UBytes> createSetAlwaysOpenOffCmdSpec();

	ICsrCmdSpec<UBytes, UBytes> createSetEmergencyOnCmdSpec();

	ICsrCmdSpec<UBytes, UBytes> createSetEmergencyOffCmdSpec();

	ICsrCmdSpec<UBytes, UBytes> createResetOwnershipCmdSpec();

	ICsrCmdSpec<UBytes, UBytes> createEnterMaintenanceModeCmdSpec();
}
