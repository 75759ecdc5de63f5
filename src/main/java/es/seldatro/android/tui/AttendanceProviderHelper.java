package es.seldatro.android.tui;

import es.seldatro.android.commons.core.interfaces.IModuleProvider;

import net.cyritro.base.Commons;

/**
 * Helper para invocar el módulo de asistencia (control de asistencia).
 */
public class AttendanceProviderHelper extends ModuleProviderHelper {

    // APP Constants

    public static final String PROVIDER = "es.seldatro.android.asistencia.AttendanceProvider";

    // Constructor

    public AttendanceProviderHelper() {
        super(PROVIDER);
    }

    // ModuleProviderHelper IMPL

    @Override
    public boolean isModuleEnabled() {
        return Commons.isAssistanceEnabled();
    }

    @Override
    public IModuleProvider createDummyProvider() {
        return ModuleProviderHelper.DummyProvider.createDummyDefault();
    }
}
