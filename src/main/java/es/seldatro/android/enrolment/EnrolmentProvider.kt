package es.seldatro.android.enrolment

import android.content.Context
import android.content.Intent
import es.seldatro.android.commons.core.interfaces.IModuleProvider
import es.seldatro.android.enrolment.ui.EnrolmentActivity

/**
 * Proveedor del módulo de alta de la tarjeta, cargado por nombre desde EnrolmentProviderHelper.
 */
class EnrolmentProvider : IModuleProvider {

    override fun show(context: Context, params: Map<String, String>) {
        context.startActivity(Intent(context, EnrolmentActivity::class.java))
    }
}
