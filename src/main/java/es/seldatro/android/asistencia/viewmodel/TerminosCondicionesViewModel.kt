/*
 * Drives the privacy-policy screen through two interactors built on the same repository.
 * solicitarPoliticaPrivacidad asks for the policy document and enviarAceptacionPoliticaPrivacidad
 * sends the acceptance with the current time. Each interactor's LiveData is re-exposed as a
 * read-only observable for the view.
 */
package es.seldatro.android.asistencia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import es.seldatro.android.asistencia.interactor.EnviarAceptacionPrivacidad
import es.seldatro.android.asistencia.interactor.SolicitarPrivacidadBackend
import es.seldatro.android.asistencia.modelo.PoliticaPrivacidad
import es.seldatro.android.asistencia.repositorio.Repositorio
import es.seldatro.android.commons.utils.livedata.Resource
import java.util.Calendar
import java.util.TimeZone

class TerminosCondicionesViewModel(repositorio: Repositorio) : ViewModel() {
    private val enviarAceptacionTC: EnviarAceptacionPrivacidad = EnviarAceptacionPrivacidad(repositorio)
    private val solicitarTC: SolicitarPrivacidadBackend = SolicitarPrivacidadBackend(repositorio)

    val resultadoAceptacionObservable: LiveData<Resource<Boolean>>
    val docPrivacidadObservable: LiveData<Resource<PoliticaPrivacidad>>

    init {
        // The identity map exposes each interactor's MutableLiveData as a plain LiveData, so the
        // view can observe but not post values.
        resultadoAceptacionObservable = enviarAceptacionTC.mAceptacionEnviada.map { input -> input }
        docPrivacidadObservable = solicitarTC.mPoliticaPrivacidad.map { input -> input }
    }

    fun enviarAceptacionPoliticaPrivacidad() {
        // calendar.time is the current instant; the time zone only shapes the Calendar fields, not
        // the Date passed to the interactor.
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        enviarAceptacionTC.execute(calendar.time)
    }

    fun solicitarPoliticaPrivacidad(): Void? {
        // The interactor takes no input here, and its result is passed back unchanged to the
        // caller.
        return solicitarTC.execute(null)
    }
}
