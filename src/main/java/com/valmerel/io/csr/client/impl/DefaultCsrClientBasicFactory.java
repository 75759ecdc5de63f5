/*
 * Builds the client-side objects that share one command spec factory provider: command handler
 * factories, handler provider factories and per-connection client contexts. It is built either
 * directly from its three parts or through create, which takes them from a core factory. The
 * no-argument methods chain: createCmdHandlerProviderFactory() calls createCmdHandlerFactory(),
 * which makes a default execution strategy factory and passes it to the one-argument overload.
 * Each createContext call asks the core I/O context factory for a core I/O context, while every
 * context gets the same provider.
 */
package com.valmerel.io.csr.client.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.ICsrClientBasicFactory;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategyFactory;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerFactory;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerProviderFactory;
import com.valmerel.io.csr.client.cmd.impl.DefaultCsrClientCmdExecutionStrategyFactory;
import com.valmerel.io.csr.client.cmd.impl.DefaultCsrClientCmdHandlerFactory;
import com.valmerel.io.csr.client.cmd.impl.LazyCsrClientCmdHandlerProviderFactory;
import com.valmerel.io.csr.client.context.ICsrClientContext;
import com.valmerel.io.csr.client.context.impl.DefaultCsrClientContext;
import com.valmerel.io.csr.core.ICsrCoreFactory;
import com.valmerel.io.csr.core.cmd.ICsrCmdSpecFactoryProvider;
import com.valmerel.io.csr.core.context.ICsrCoreIoContext;
import com.valmerel.io.csr.core.context.ICsrCoreIoContextFactory;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;
import com.valmerel.io.csr.core.model.protocol.CsrErrorCodeMnemonicUtils;

public class DefaultCsrClientBasicFactory implements ICsrClientBasicFactory
{
	/**
	 * All four fields are public and final, so other code can read them directly; only the
	 * constructor sets them.
	 */
	public final ICsrCmdSpecFactoryProvider cmdSpecFactoryProvider;
	
	public final ICsrCoreIoContextFactory coreIoContextFactory;
	
	public final ICsrModelCodecFactory modelCodecFactory;
	
	public final CsrErrorCodeMnemonicUtils errorCodeMnemonicUtils;

	@Override
	public ICsrClientCmdHandlerFactory createCmdHandlerFactory(ICsrClientCmdExecutionStrategyFactory executionStrategyFactory) 
		throws IllegalArgumentException
	{
		// Null is rejected here, before the handler factory is built.
		ArgUtils.assertNotNull(executionStrategyFactory);
		return new DefaultCsrClientCmdHandlerFactory(cmdSpecFactoryProvider, executionStrategyFactory);
	}

	@Override
	public ICsrClientCmdHandlerProviderFactory createCmdHandlerProviderFactory()
	{
		return createCmdHandlerProviderFactory(createCmdHandlerFactory());
	}

	@Override
	public ICsrClientCmdHandlerFactory createCmdHandlerFactory()
	{
		final ICsrClientCmdExecutionStrategyFactory executionStrategyFactory= new DefaultCsrClientCmdExecutionStrategyFactory();
		return createCmdHandlerFactory(executionStrategyFactory);
	}

	/**
	 * The argument is not checked here; it goes straight to the lazy provider factory.
	 */
	@Override
	public ICsrClientCmdHandlerProviderFactory createCmdHandlerProviderFactory(ICsrClientCmdHandlerFactory cmdHandlerFactory)
		throws IllegalArgumentException
	{
		// CsrClientCmdHandlerFactory already knows about CmdSpecFactoryProvider
		return new LazyCsrClientCmdHandlerProviderFactory(cmdHandlerFactory);
	}

	public DefaultCsrClientBasicFactory(ICsrCmdSpecFactoryProvider cmdSpecFactoryProvider, ICsrCoreIoContextFactory coreIoContextFactory, CsrErrorCodeMnemonicUtils errorCodeMnemonicUtils)
		throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(cmdSpecFactoryProvider);
		ArgUtils.assertNotNull(coreIoContextFactory);
		ArgUtils.assertNotNull(errorCodeMnemonicUtils);
		this.cmdSpecFactoryProvider= cmdSpecFactoryProvider;
		this.coreIoContextFactory= coreIoContextFactory;
		// Taken from the provider once instead of passed in, so it is whatever the provider
		// returned at construction time.
		this.modelCodecFactory= cmdSpecFactoryProvider.getModelCodecFactory();
		this.errorCodeMnemonicUtils= errorCodeMnemonicUtils;
	}
	
	public static DefaultCsrClientBasicFactory create(ICsrCoreFactory csrCoreFactory)
		throws IllegalArgumentException
	{
		// Checked before any of the three create calls on the core factory; their results then
		// pass through the constructor's own non-null checks.
		ArgUtils.assertNotNull(csrCoreFactory);
		final ICsrCmdSpecFactoryProvider cmdSpecFactoryProvider= csrCoreFactory.createCmdSpecFactoryProvider();
		final ICsrCoreIoContextFactory coreIoContextFactory= csrCoreFactory.createCoreIoContextFactory();
		final CsrErrorCodeMnemonicUtils errorCodeMnemonicUtils= csrCoreFactory.createErrorCodeMnemonicUtils();
		return new DefaultCsrClientBasicFactory(cmdSpecFactoryProvider, coreIoContextFactory, errorCodeMnemonicUtils);
	}
	
	@Override
	public ICsrClientContext createContext(Object lowerLayerContext)
	{
		// lowerLayerContext is passed through unchecked, and DefaultCsrClientContext keeps a null
		// as given.
		final ICsrCoreIoContext coreIoContext= coreIoContextFactory.createCoreIoContext();
		return new DefaultCsrClientContext(cmdSpecFactoryProvider, coreIoContext, lowerLayerContext);
	}

	@Override
	public CsrErrorCodeMnemonicUtils getErrorCodeMnemonicUtils() {
		return errorCodeMnemonicUtils;
	}

}
