/*
 * Fetches a single attendance event from the backend and publishes its state as LiveData. Both
 * public calls publish loading and then issue the same asynchronous request; they differ only in
 * the group flag passed to the client, false for consultarEvento and true for
 * verificarCodigoAsistencia. A listener created for each request either maps a successful response
 * into the domain event or publishes the backend's full error message.
 */
package es.seldatro.android.asistencia.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import es.seldatro.android.asistencia.modelo.EventInfoBase;
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia;
import es.seldatro.android.asistencia.network.mappers.EventInfoMapper;
import es.seldatro.android.asistencia.network.objects.EventNetwork;
import es.seldatro.android.asistencia.network.task.IGetEventTask;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.utils.livedata.Resource;

public class ConsultarEvento {
    private final ClienteBackendAsistencia mClienteBackend;
    private final MutableLiveData<Resource<EventInfoBase>> mEventoAsistencia;

    public ConsultarEvento(Repositorio repositorio) {
        mClienteBackend = repositorio.getClienteBackend();

        mEventoAsistencia = new MutableLiveData<>();
    }

    private void consultarEventoEnBackend(final String codigoAsistencia, final boolean isForGroup) {
        // Replacing the listener on the shared client before each request makes this request's
        // callbacks update this observable.
        mClienteBackend.setGetEventTaskListener(crearGetEventListener());
        mClienteBackend.doGetEventAsync(codigoAsistencia, isForGroup);
    }

    @NonNull
    private IGetEventTask.Listener crearGetEventListener() {
        return new IGetEventTask.Listener() {
            @Override
            public void onGetEventCompleted(@Nullable EventNetwork eventResponse) {
                EventInfoBase evento = EventInfoMapper.convertirEventoBaseDeBackend(eventResponse);
                // Success is set synchronously, which LiveData allows only on the main thread.
                mEventoAsistencia.setValue(Resource.success(evento));
            }

            @Override
            public void onGetEventError(@NonNull ErrorResponse error) {
                // postValue hands the error over to the main thread, so this call works from any
                // thread.
                mEventoAsistencia.postValue(Resource.error(error.getMensajeCompleto(), null));
            }
        };
    }

    public void consultarEvento(final String codigoAsistencia) {
        mEventoAsistencia.setValue(Resource.<EventInfoBase>loading(null));

        consultarEventoEnBackend(codigoAsistencia, false);
    }

    public LiveData<Resource<EventInfoBase>> obtenerEventoObservable() {
        return mEventoAsistencia;
    }

    /**
     * Same flow as consultarEvento, but with the group flag set to true.
     */
    public void verificarCodigoAsistencia(String codigoAsistencia) {
        mEventoAsistencia.setValue(Resource.<EventInfoBase>loading(null));

        consultarEventoEnBackend(codigoAsistencia, true);
    }
}
