/*
 * Contract of one command class: it reports its class spec and builds a command spec from a
 * command ID.
 */
package com.valmerel.io.csr.core.cmd.classes;

import com.valmerel.io.csr.core.cmd.core.CsrClassSpec;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

public interface ICsrCmdSpecFactory
{
	public CsrClassSpec getClassSpec();

	public ICsrCmdSpec<?, ?> createCmdSpec(CsrCmdId cmdId) throws IllegalArgumentException;
}
