package es.seldatro.android.tui;

import es.seldatro.android.commons.core.interfaces.IModuleProvider;

import net.cyritro.base.Commons;

/**
 * Helper para invocar la librería de llaves de Iseo.
 */
public class IseoProviderHelper extends ModuleProviderHelper {

    // APP Constants

    public static final String PROVIDER = "es.seldatro.android.iseolock.IseoProvider";

    // Constructor

    public IseoProviderHelper() {
        super(PROVIDER);
    }

    // ModuleProviderHelper IMPL

    @Override
    public boolean isModuleEnabled() {
        return Commons.isIseoAccessCtrlEnabled();
    }

    @Override
    public IModuleProvider createDummyProvider() {
        // Without the Iseo module, or with it disabled, show() silently does nothing.
        return ModuleProviderHelper.DummyProvider.createDummyDefault();
    }
}
