/*
 * Requests the privacy policy texts from the backend and exposes them as LiveData of
 * Resource<PoliticaPrivacidad>. execute publishes loading, installs a new listener on the client
 * and starts the asynchronous request, then returns null immediately. The listener builds a
 * PoliticaPrivacidad only when both the main text and the acceptance text are present, and
 * otherwise publishes an error with no data.
 */
package es.seldatro.android.asistencia.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.seldatro.android.asistencia.modelo.PoliticaPrivacidad
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia
import es.seldatro.android.asistencia.network.objects.GetPrivacyResponse
import es.seldatro.android.asistencia.network.task.IGetPrivacyTask
import es.seldatro.android.asistencia.repositorio.Repositorio
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.commons.utils.livedata.Resource

class SolicitarPrivacidadBackend(repositorio: Repositorio) : UseCase<Void, Void>(repositorio) {

    /**
     * Nullable. If it is null, execute publishes loading, but no request or callback follows, so
     * the observable stays in loading.
     */
    var mClienteBackend : ClienteBackendAsistencia? = repositorio.clienteBackend
    var mPoliticaPrivacidad = MutableLiveData<Resource<PoliticaPrivacidad>>()

    override fun execute(param: Void?): Void? {
        mPoliticaPrivacidad.value = Resource.loading(null)
        solicitarPrivacidadAlBackend()
        return null
    }

    private fun crearGetPrivacyTaskListener() = object : IGetPrivacyTask.Listener {

        override fun onGetPrivacyCompleted(result : GetPrivacyResponse?) {

            var textoPrincipal: String? = result?.textoPrincipal
            var textoAceptacion: String? = result?.textoAceptacion

            // Both texts are required. A null response, or one with the main text but a null
            // acceptance text, produces the fixed error message instead of a policy.
            if ((textoPrincipal != null) && (textoAceptacion != null)){

                val politica = PoliticaPrivacidad(textoPrincipal, textoAceptacion)

                mPoliticaPrivacidad.value = Resource.success(politica)

            } else {
                mPoliticaPrivacidad.value = Resource.error("La política de privacidad recibida no es correcta", null)
            }
        }

        override fun onGetPrivacyError(error: ErrorResponse?) {
            // The error is unwrapped with !!, so this callback must receive a non-null
            // ErrorResponse or it throws. Like the success path, it sets value and must run on the
            // main thread.
            mPoliticaPrivacidad.value = Resource.error(error!!.mensajeCompleto, null)
        }
    }

    private fun solicitarPrivacidadAlBackend(){

        mClienteBackend?.setGetPrivacyTaskListener(crearGetPrivacyTaskListener())
        mClienteBackend?.doGetPrivacyAsync()
    }

    fun getPrivacidadObservable() : LiveData<Resource<PoliticaPrivacidad>>{
        return mPoliticaPrivacidad
    }

}
