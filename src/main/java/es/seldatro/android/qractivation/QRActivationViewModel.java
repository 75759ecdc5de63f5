/*
 * Sends a scanned QR code, with an optional location, to the activation service and publishes
 * progress and outcome through one LiveData of Resource values. The API client and the task
 * listener are built once in the constructor and reused for every request, while a new service
 * task is created per call. Each request first publishes loading, then success with the mapped
 * result or an error carrying the message.
 */
package es.seldatro.android.qractivation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.network.ApiClientBase;
import es.seldatro.android.commons.network.auth.CommonsAuth;
import es.seldatro.android.commons.network.auth.IAuthAsyncTask;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.qractivation.location.Ubicacion;
import es.seldatro.android.qractivation.network.ApiClientQRActivation;
import es.seldatro.android.qractivation.network.mappers.QRActivationResponseMapper;
import es.seldatro.android.qractivation.network.mappers.UbicacionMapper;
import es.seldatro.android.qractivation.network.objects.QRRequestNetwork;
import es.seldatro.android.qractivation.network.objects.QRResponseNetwork;
import es.seldatro.android.qractivation.network.tasks.IQRActiveServiceTask;
import es.seldatro.android.qractivation.network.tasks.QRActivateServiceTask;
import es.seldatro.android.qractivation.result.QRActivationResult;

import java.util.Objects;

public class QRActivationViewModel extends ViewModel {
    private static final String TAG = "QRActivationService";
    private final ApiClientQRActivation mApiClientQRActivation;
    private final IQRActiveServiceTask.Listener mQRActiveServiceTaskListener;
    /**
     * Written with setValue, so every update, including those from the listener, must happen on
     * the main thread.
     */
    private final MutableLiveData<Resource<QRActivationResult>> qrResultObservable = new MutableLiveData<>();

    private final IQRActiveServiceTask.Listener createQRActivateServiceListener() {
        return new IQRActiveServiceTask.Listener() {
            @Override
            public void onActivationCompleted(QRResponseNetwork response) {
                int responseCode = response.getResponseCode();
                QRActivationResult result = QRActivationResponseMapper.convertirRespuestaQRActivacion(
                        response);
                // Observers receive the mapped activation result rather than the network response.
                qrResultObservable.setValue(Resource.success(result));
            }

            @Override
            public void onError(ErrorResponse error) {
                String mensajeCompleto = error.getMensajeCompleto();
                // Only the short message is published, with no data attached.
                qrResultObservable.setValue(Resource.error(error.getMensaje(), null));
            }
        };
    }

    public QRActivationViewModel() {
        // The service URL comes from the configured external server when one is set, otherwise
        // from the auth session helper, and stays null if neither is available.
        String externalServerUrl = QRActivationCommons.INSTANCE.getExternalServerUrl();
        String serviceUrl = externalServerUrl;
        if (externalServerUrl == null) {
            if (CommonsAuth.INSTANCE.getAuthSessionHelper() != null) {
                serviceUrl = CommonsAuth.INSTANCE.getAuthSessionHelper().getServiceUrl();
            }

        }

        ApiClientQRActivation.Builder builder = new ApiClientQRActivation.Builder()
                .serviceUrl(serviceUrl)
                .sessionHelper(CommonsAuth.INSTANCE.getAuthSessionHelper());
        builder = builder.loggingLevel(ApiClientBase.LoggingLevel.BASIC);
        builder = builder.allowUntrustedServer(CommonsBase.isAllowUntrustedServerEnabled());
        this.mApiClientQRActivation = builder.build();
        this.mQRActiveServiceTaskListener = this.createQRActivateServiceListener();

    }

    public LiveData<Resource<QRActivationResult>> getResultadoActivacionObservable() {
        return this.qrResultObservable;
    }

    public void enviarCodigoQRLeido(String codigoQR, Ubicacion ubicacion) {
        // Loading is published before the request is built, so observers see progress even when
        // starting the task fails.
        this.qrResultObservable.setValue(Resource.loading(null));
        QRRequestNetwork petRequest = new QRRequestNetwork();
        petRequest.setQr(codigoQR);
        // Without a location the request carries only the QR code.
        if (ubicacion != null) {
            petRequest.setLocation(UbicacionMapper.convertirUbicacionANetwork(ubicacion));
        }

        IAuthAsyncTask authAsyncTask = CommonsAuth.INSTANCE.getAuthAsyncTask();
        // Checked outside the try below, so a missing auth task throws NullPointerException to the
        // caller instead of being published as an error.
        Objects.requireNonNull(authAsyncTask);

        QRActivateServiceTask serviceTask = new QRActivateServiceTask(authAsyncTask, this.mApiClientQRActivation, this.mQRActiveServiceTaskListener, petRequest);

        // Exceptions raised while starting the task are logged and published as an error.
        try {
            serviceTask.qrActivateService();
        } catch (Exception e) {
            e.printStackTrace();
            this.qrResultObservable.setValue(Resource.error(e.getMessage(), null));
        }

    }


}
