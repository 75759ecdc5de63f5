/*
 * Closes an attendance event on the backend and exposes the outcome as LiveData. cerrarEvento
 * publishes a loading state, registers a fresh listener on the shared backend client and starts
 * the asynchronous close. The listener then publishes either the mapped event as success or the
 * backend's full error message as error, each wrapped in an Evento.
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
import es.seldatro.android.asistencia.network.task.ICloseEventTask;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;

public class CerrarEvento {
    private final ClienteBackendAsistencia mClienteBackend;
    private final MutableLiveData<Evento<Resource<EventInfoBase>>> mEventoCerradoObservable;

    public CerrarEvento(Repositorio repositorio) {
        mClienteBackend = repositorio.getClienteBackend();

        mEventoCerradoObservable = new MutableLiveData<>();
    }

    private void cerrarEventoEnBackend(final String codigoAsistencia) {
        // The listener must be set before the request starts so that its result reaches this
        // instance's observable.
        mClienteBackend.setCloseEventTaskListener(crearCloseEventListener());
        mClienteBackend.doCloseEventAsync(codigoAsistencia);
    }

    @NonNull
    private ICloseEventTask.Listener crearCloseEventListener() {
        return new ICloseEventTask.Listener() {
            @Override
            public void onCloseEventCompleted(@Nullable EventNetwork eventResponse) {
                EventInfoBase evento = EventInfoMapper.convertirEventoBaseDeBackend(eventResponse);
                // LiveData.setValue throws when called off the main thread, so both callbacks must
                // be delivered on it.
                mEventoCerradoObservable.setValue(new Evento<>(Resource.success(evento)));
            }

            @Override
            public void onCloseEventError(@NonNull ErrorResponse error) {
                mEventoCerradoObservable.setValue(new Evento<Resource<EventInfoBase>>(Resource.error(error.getMensajeCompleto(), null)));
            }
        };
    }

    public void cerrarEvento(final String codigoAsistencia) {
        // Loading is published first, so observers see loading before any success or error.
        mEventoCerradoObservable.setValue(new Evento<>(Resource.<EventInfoBase>loading(null)));

        cerrarEventoEnBackend(codigoAsistencia);
    }

    /**
     * Returned as read-only LiveData, so observers cannot publish values themselves.
     */
    public LiveData<Evento<Resource<EventInfoBase>>> obtenerEventoCerradoObservable() {
        return mEventoCerradoObservable;
    }
}
