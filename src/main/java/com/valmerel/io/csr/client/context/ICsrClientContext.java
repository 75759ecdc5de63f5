/*
 * Supplies what a CSR client takes from its environment: command timeouts, a model codec factory,
 * a core I/O context, command spec factories and an untyped lower-layer context.
 */
package com.valmerel.io.csr.client.context;

import com.valmerel.io.csr.core.cmd.ICsrCmdSpecFactoryProvider;
import com.valmerel.io.csr.core.context.ICsrCoreIoContext;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;

public interface ICsrClientContext {
	Object getLowerLayerContext();
	CsrClientCmdIoSettingsDto getCmdIoSettings();

	ICsrModelCodecFactory getModelCodecFactory();
	ICsrCoreIoContext getCoreIoContext();
	ICsrCmdSpecFactoryProvider getCmdSpecFactoryProvider();
}
