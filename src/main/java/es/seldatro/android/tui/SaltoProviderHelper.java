/*
 * Binds the shared ModuleProviderHelper logic to the SALTO lock provider class name, takes the
 * enabled state from Commons and returns the base class's default dummy provider from
 * createDummyProvider.
 */
package es.seldatro.android.tui;

import es.seldatro.android.commons.core.interfaces.IModuleProvider;

import net.cyritro.base.Commons;

/**
 * Helper para invocar el módulo de cerraduras SALTO.
 */
public class SaltoProviderHelper extends ModuleProviderHelper {

    // APP Constants

    public static final String PROVIDER = "es.seldatro.android.saltolock.SaltoProvider";

    // Constructor

    public SaltoProviderHelper() {
        super(PROVIDER);
    }

    // ModuleProviderHelper IMPL

    @Override
    public boolean isModuleEnabled() {
        // Read from Commons on every call; nothing is cached here.
        return Commons.isSaltoAccessCtrlEnabled();
    }

    @Override
    public IModuleProvider createDummyProvider() {
        return ModuleProviderHelper.DummyProvider.createDummyDefault();
    }
}
