/*
 * Fetches the configuration from the backend and publishes the outcome as LiveData resources.
 * solicitarConfigBackend emits loading, then runs a GetConfigTask with the registered auth task,
 * the API client and a shared listener. The listener either converts the network response into
 * ConfigParams or turns an ErrorResponse into an error resource. The API client is built once, in
 * the constructor, from a service URL and the auth session helper. Observers receive every state
 * through getResultadoActivacionObservable.
 */
package es.seldatro.android.elatecble.network;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.network.ApiClientBase;
import es.seldatro.android.commons.network.auth.CommonsAuth;
import es.seldatro.android.commons.network.auth.IAuthAsyncTask;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.elatecble.ElatecBLECommons;
import es.seldatro.android.elatecble.modelo.ConfigParams;
import es.seldatro.android.elatecble.network.mappers.ConversorConfigParams;
import es.seldatro.android.elatecble.network.objects.ConfigElatecBLENetwork;
import es.seldatro.android.elatecble.network.task.GetConfigTask;
import es.seldatro.android.elatecble.network.task.IGetConfigTask;

import java.util.Objects;

public class ClienteBackendElatecBLE {

    private static final String TAG = "ElatecVTUI";

    private final ApiClientElatecBLE mApiClientElatecBle;

    private final IGetConfigTask.Listener mGetConfigTaskListener;

    /**
     * Written with setValue, which LiveData allows only on the main thread, so the request and
     * both listener callbacks must run there.
     */
    private final MutableLiveData<Resource<ConfigParams>> configParamsObservable = new MutableLiveData<>();

    private IGetConfigTask.Listener crearGetConfigTaskListener() {
        return new IGetConfigTask.Listener() {

            @Override
            public void onConfigCompleted(@Nullable ConfigElatecBLENetwork configElatecBLENetwork) {
                // A null config emits nothing.
                if (configElatecBLENetwork != null) {
                    configElatecBLENetwork.getFieldToSend();
                    configElatecBLENetwork.getMinimumTransmissionThreshold();
                    configElatecBLENetwork.getReaderSearchTime();
                    // Convertimos los datos recibidos al modelo interno en el cliente
                    ConfigParams configParams = ConversorConfigParams.convertirDeBackend(configElatecBLENetwork);
                    configParamsObservable.setValue(Resource.success(configParams));
                }
            }

            @Override
            public void onLoadError(@Nullable ErrorResponse errorResponse) {
                Objects.toString(errorResponse);
                // Only a non-null error is published, and it uses getMensaje rather than
                // getMensajeCompleto, so the notification params are not included in the resource.
                if (errorResponse != null) {
                    configParamsObservable.setValue(Resource.error(errorResponse.getMensaje(), null));
                }
            }

        };
    }

    public ClienteBackendElatecBLE() {
        // aseguramos el valor del externalServerUrl
        String externalServerUrl = ElatecBLECommons.INSTANCE.getExternalServerUrl();
        // The configured external URL takes precedence, and the session's service URL is only a
        // fallback. If the helper is null or returns null, the client gets a null serviceUrl.
        if (externalServerUrl == null && CommonsAuth.INSTANCE.getAuthSessionHelper() != null) {
            externalServerUrl = CommonsAuth.INSTANCE.getAuthSessionHelper().getServiceUrl();
        }
        // Creamos el cliente para la API (necesario para enviar peticiones al backend)
        mApiClientElatecBle = new ApiClientElatecBLE.Builder()
                .serviceUrl(externalServerUrl)
                .sessionHelper(CommonsAuth.INSTANCE.getAuthSessionHelper())
                .loggingLevel(ApiClientBase.LoggingLevel.BASIC)
                .allowUntrustedServer(CommonsBase.isAllowUntrustedServerEnabled())
                .build();

        // Created once and reused by every GetConfigTask, so all requests from this instance
        // publish into the same observable.
        mGetConfigTaskListener = crearGetConfigTaskListener();
    }

    public LiveData<Resource<ConfigParams>> getResultadoActivacionObservable() {
        return configParamsObservable;
    }

    public void solicitarConfigBackend() {
        configParamsObservable.setValue(Resource.loading(null));

        // Throws NullPointerException when no auth task is registered, outside the try below and
        // after loading has already been emitted.
        IAuthAsyncTask authAyncTask = Objects.requireNonNull(CommonsAuth.INSTANCE.getAuthAsyncTask());

        GetConfigTask getConfigTask = new GetConfigTask(
                authAyncTask,
                mApiClientElatecBle,
                mGetConfigTaskListener
        );

        // Failures here are printed and emitted as an error resource.
        try {
            // Catching Throwable turns any failure thrown synchronously by getConfig into an error
            // resource carrying its message, which may be null.
            getConfigTask.getConfig();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            configParamsObservable.setValue(Resource.error(throwable.getMessage(), null));
        }

    }

}
