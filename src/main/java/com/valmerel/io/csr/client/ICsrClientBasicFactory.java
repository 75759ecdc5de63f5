/*
 * Contract for building the client's core parts: command handler factories, provider factories
 * over them, and a client context from a frame channel adapter provider. The one-argument
 * overloads take the inner factory, so custom factories can be chained.
 */
package com.valmerel.io.csr.client;

import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategyFactory;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerFactory;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerProviderFactory;
import com.valmerel.io.csr.client.context.ICsrClientContext;
import com.valmerel.io.csr.core.model.protocol.CsrErrorCodeMnemonicUtils;

public interface ICsrClientBasicFactory {

	public CsrErrorCodeMnemonicUtils getErrorCodeMnemonicUtils();

	public ICsrClientCmdHandlerFactory createCmdHandlerFactory();

	public ICsrClientCmdHandlerFactory createCmdHandlerFactory(
			ICsrClientCmdExecutionStrategyFactory cmdExecStrategyFactory
		) throws IllegalArgumentException;

	public ICsrClientCmdHandlerProviderFactory createCmdHandlerProviderFactory();

	public ICsrClientCmdHandlerProviderFactory createCmdHandlerProviderFactory(
			ICsrClientCmdHandlerFactory cmdHandlerFactory
		) throws IllegalArgumentException;

	/**
	 * The provider is typed Object, so this signature makes no compile-time check on what is
	 * passed.
	 */
	public ICsrClientContext createContext(Object frameChannelAdapterProvider);

}
