/*
 * Holds what a CSR client needs for one connection: a command spec factory provider, a core I/O
 * context and an opaque lower layer context, all fixed at construction, plus a settings object it
 * creates itself. The model codec factory is not stored; each call fetches it from the provider.
 */
package com.valmerel.io.csr.client.context.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.context.CsrClientCmdIoSettingsDto;
import com.valmerel.io.csr.client.context.ICsrClientContext;
import com.valmerel.io.csr.core.cmd.ICsrCmdSpecFactoryProvider;
import com.valmerel.io.csr.core.context.ICsrCoreIoContext;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;

public class DefaultCsrClientContext implements ICsrClientContext
{
	/**
	 * Created with the context and handed out by reference, so callers change these settings in
	 * place while the reference itself never changes.
	 */
	private final CsrClientCmdIoSettingsDto clientCmdIoSettingsDto= new CsrClientCmdIoSettingsDto();

	private final ICsrCoreIoContext coreIoContext;

	private final ICsrCmdSpecFactoryProvider cmdSpecFactoryProvider;
	
	private final Object lowerLayerContext;

	public DefaultCsrClientContext( ICsrCmdSpecFactoryProvider cmdSpecFactoryProvider, ICsrCoreIoContext coreIoContext, Object lowerLayerContext)
		throws IllegalArgumentException
	{
		// Both checks run before any field is set; lowerLayerContext is not checked, so a null is
		// kept as given.
		ArgUtils.assertNotNull(coreIoContext);
		ArgUtils.assertNotNull(cmdSpecFactoryProvider);
		this.coreIoContext= coreIoContext;
		this.cmdSpecFactoryProvider= cmdSpecFactoryProvider;
		this.lowerLayerContext= lowerLayerContext;
	}

	@Override
	public CsrClientCmdIoSettingsDto getCmdIoSettings()
	{
		return clientCmdIoSettingsDto;
	}

	@Override
	public ICsrCmdSpecFactoryProvider getCmdSpecFactoryProvider() 
	{
		return cmdSpecFactoryProvider;
	}

	@Override
	public ICsrCoreIoContext getCoreIoContext() 
	{
		return coreIoContext;
	}

	@Override
	public Object getLowerLayerContext() {
		return lowerLayerContext;
	}

	@Override
	public ICsrModelCodecFactory getModelCodecFactory() 
	{
		return cmdSpecFactoryProvider.getModelCodecFactory();
	}

}
