/*
 * Holds camera and QR-scan state for a screen that outlives configuration changes.
 * getProcessCameraProvider starts the asynchronous CameraX provider lookup once and publishes the
 * result through LiveData. bindAllCameraUseCases signals the observer of
 * getEventBindUsesObservable to start the camera, and establecerCodigoQRLeido publishes each
 * scanned string through codigoQRLeidoObservable. Both signals are wrapped in Evento and set with
 * value, so they must be called on the main thread.
 */
package es.seldatro.android.asistencia.viewmodel

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import es.seldatro.android.commons.utils.livedata.Evento
import java.util.concurrent.ExecutionException

class CameraXViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Caso de datos para obtener el ProcessCameraProvider
     */
    private var cameraProviderLiveData: MutableLiveData<ProcessCameraProvider>? = null

    /**
     * Evento que indica a la actividad que comience a usar la camara
     * bindAllCameraUseCases(): método que desencadenará el evento eventoInicioCamara
     * getEventBindUsesObservable(): recepción del evento.
     */
    private val eventoInicioCamara: MutableLiveData<Evento<Boolean>> = MutableLiveData()

    /**
     * Caso de datos donde se almacenará el código QR leído
     */
    private val codigoQRLeido: MutableLiveData<Evento<String>> = MutableLiveData()

    fun bindAllCameraUseCases() {
        eventoInicioCamara.value = Evento(true)
    }

    fun establecerCodigoQRLeido(codigoQR: String) {
        codigoQRLeido.value = Evento(codigoQR)
    }

    val codigoQRLeidoObservable: LiveData<Evento<String>>
        get() = codigoQRLeido

    fun getEventBindUsesObservable(): LiveData<Evento<Boolean>> {
        return eventoInicioCamara
    }

    /**
     * Creates the LiveData and requests the provider future only on the first call; later calls
     * return the same LiveData, which emits once the future completes.
     */
    fun getProcessCameraProvider(): LiveData<ProcessCameraProvider> {
        if (cameraProviderLiveData == null) {
            cameraProviderLiveData = MutableLiveData()
            val currentApplication = getApplication<Application>()
            val cameraProviderFuture = ProcessCameraProvider.getInstance(currentApplication)
            // The listener runs on the main executor, so setting value inside
            // deliverCameraProvider happens on the main thread as LiveData requires.
            cameraProviderFuture.addListener({ deliverCameraProvider(this, cameraProviderFuture) }, ContextCompat.getMainExecutor(currentApplication))
        }

        // Not null here because the branch above assigns it on the first call.
        return cameraProviderLiveData!!
    }

    companion object {

        /**
         * If the future fails or the thread is interrupted, the exception is swallowed and the
         * LiveData keeps no value, so observers never receive a provider.
         */
        private fun deliverCameraProvider(model: CameraXViewModel, cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
            try {
                model.cameraProviderLiveData!!.value = cameraProviderFuture.get()
            } catch (ignore: ExecutionException) {
            } catch (ignore: InterruptedException) {
            }

        }

        private const val TAG = "CameraXViewModel"
    }
}
