/*
 * Ties the enrolment module, located by the class name in PROVIDER, into the ModuleProviderHelper
 * lookup, which counts it as enabled when Commons.isEnrolmentEnabled returns true. When the module
 * cannot be used, its fallback provider opens TuiCondensedSelectorActivity instead of doing
 * nothing.
 */
package es.seldatro.android.tui;

import android.content.Context;
import android.content.Intent;

import es.seldatro.android.commons.core.interfaces.IModuleProvider;
import es.seldatro.android.tui.ui.TuiCondensedSelectorActivity;

import net.cyritro.base.Commons;

import java.util.Map;

public final class EnrolmentProviderHelper extends ModuleProviderHelper {

    // APP Constants

    public static final String PROVIDER = "es.seldatro.android.enrolment.EnrolmentProvider";

    // Constructor

    public EnrolmentProviderHelper() {
        super(PROVIDER);
    }

    // MODULE IMPLEMENTATION

    @Override public boolean isModuleEnabled() {
        return Commons.isEnrolmentEnabled();
    }

    @Override public IModuleProvider createDummyProvider() {
        // extras is ignored, and context must be able to start an activity directly.
        return new DummyProvider() { @Override public void show(Context context, Map<String, String> extras) {
                context.startActivity(new Intent(context, TuiCondensedSelectorActivity.class));
            }
        };
    }
}
