/*
 * Creates the core building blocks of the CSR stack, each from its own factory method: model and
 * frame codec factories, the command-spec factory provider, the error-code mnemonic helper and the
 * I/O context factory.
 */
package com.valmerel.io.csr.core;

import com.valmerel.io.csr.core.cmd.ICsrCmdSpecFactoryProvider;
import com.valmerel.io.csr.core.context.ICsrCoreIoContextFactory;
import com.valmerel.io.csr.core.frame.codec.ICsrFrameCodecFactory;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;
import com.valmerel.io.csr.core.model.protocol.CsrErrorCodeMnemonicUtils;

public interface ICsrCoreFactory
{
	public ICsrModelCodecFactory createModelCodecFactory();

	public ICsrFrameCodecFactory createFrameCodecFactory();

	/**
	 * The returned provider also exposes a model codec factory of its own.
	 */
	public ICsrCmdSpecFactoryProvider createCmdSpecFactoryProvider();

	public CsrErrorCodeMnemonicUtils createErrorCodeMnemonicUtils();

	public ICsrCoreIoContextFactory createCoreIoContextFactory();
}
