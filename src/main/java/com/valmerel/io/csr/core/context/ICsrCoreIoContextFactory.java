package com.valmerel.io.csr.core.context;

/**
 * Creates CSR core I/O contexts.
 */
public interface ICsrCoreIoContextFactory {

    ICsrCoreIoContext createCoreIoContext();

}
