package es.seldatro.android.tui;

import es.seldatro.android.commons.core.interfaces.IModuleProvider;

import net.cyritro.base.Commons;

/**
 * Helper para invocar el módulo de activación de servicios por QR.
 */
public class QRActivationProviderHelper extends ModuleProviderHelper {

    // APP Constants

    public static final String PROVIDER = "es.seldatro.android.qractivation.QRActivationProvider";

    // Constructor

    public QRActivationProviderHelper() {
        super(PROVIDER);
    }

    // ModuleProviderHelper IMPL

    @Override
    public boolean isModuleEnabled() {
        return Commons.isQrActivationEnabled();
    }

    @Override
    public IModuleProvider createDummyProvider() {
        return ModuleProviderHelper.DummyProvider.createDummyDefault();
    }
}
