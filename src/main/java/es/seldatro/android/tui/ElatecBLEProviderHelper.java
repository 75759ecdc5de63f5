package es.seldatro.android.tui;

import es.seldatro.android.commons.core.interfaces.IModuleProvider;

import net.cyritro.base.Commons;

/**
 * Helper para invocar el módulo de Elatec BLE (tarjeta por Bluetooth).
 */
public class ElatecBLEProviderHelper extends ModuleProviderHelper {

    // APP Constants

    public static final String PROVIDER = "es.seldatro.android.elatecble.ElatecBLEProvider";

    // Constructor

    public ElatecBLEProviderHelper() {
        super(PROVIDER);
    }

    // ModuleProviderHelper IMPL

    @Override
    public boolean isModuleEnabled() {
        return Commons.isElatecBLEEnabled();
    }

    @Override
    public IModuleProvider createDummyProvider() {
        return ModuleProviderHelper.DummyProvider.createDummyDefault();
    }
}
