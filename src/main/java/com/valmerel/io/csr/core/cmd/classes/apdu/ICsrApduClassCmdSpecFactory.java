/*
 * Typed builders for the two APDU commands: start carries no payload either way, while exchange
 * sends and returns raw bytes.
 */
package com.valmerel.io.csr.core.cmd.classes.apdu;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.cmd.classes.ICsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;

public interface ICsrApduClassCmdSpecFactory extends ICsrCmdSpecFactory
{
	public ICsrCmdSpec<CsrEmpty, CsrEmpty> createApduStartCmdSpec();

	public ICsrCmdSpec<UBytes, UBytes> createApduExchangeCmdSpec();
}
