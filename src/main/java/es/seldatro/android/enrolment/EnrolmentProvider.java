package es.seldatro.android.enrolment;

import android.content.Context;
import android.content.Intent;

import es.seldatro.android.commons.core.interfaces.IModuleProvider;
import es.seldatro.android.enrolment.ui.EnrolmentActivity;

import java.util.Map;

/**
 * Proveedor del módulo de alta de la tarjeta, cargado por nombre desde EnrolmentProviderHelper.
 * TuiViewer lo llama sin parámetros (null), por eso está escrito en Java.
 */
public class EnrolmentProvider implements IModuleProvider {

    @Override
    public void show(Context context, Map<String, String> params) {
        context.startActivity(new Intent(context, EnrolmentActivity.class));
    }
}
