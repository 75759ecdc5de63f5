package es.seldatro.android.asistencia.interactor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import es.seldatro.android.asistencia.modelo.EventInfoBase;
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia;
import es.seldatro.android.asistencia.network.mappers.EventInfoMapper;
import es.seldatro.android.asistencia.network.objects.EventNetwork;
import es.seldatro.android.asistencia.network.task.IReopenEventTask;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.utils.livedata.Resource;

/**
 * Reopens an event by pin. Only the repository's backend client is kept, not the repository
 * itself.
 */
public class ReabrirEvento {

    private final ClienteBackendAsistencia mClienteBackend;
    private final MutableLiveData<Resource<EventInfoBase>> mEventoAbiertoObservable;

    public ReabrirEvento(Repositorio repositorio) {
        mClienteBackend = repositorio.getClienteBackend();
        mEventoAbiertoObservable = new MutableLiveData<>();
    }

    /**
     * Crea y devuelve un nuevo listener de reopenEvent
     * @return the new listener
     */
    private IReopenEventTask.Listener crearReopenEventListener() {
        return new IReopenEventTask.Listener() {
            @Override
            public void onReopenEventCompleted(EventNetwork reopenEvent) {
                // Maps with the base mapper, which takes no user type, unlike opening or checking
                // in.
                EventInfoBase eventInfo = EventInfoMapper.convertirEventoBaseDeBackend(reopenEvent);
                mEventoAbiertoObservable.setValue(Resource.success(eventInfo));
            }

            @Override
            public void onReopenEventError(@NonNull ErrorResponse errorResponse) {
                // Both callbacks use setValue, so both must arrive on the main thread.
                mEventoAbiertoObservable.setValue(Resource.error(errorResponse.getMensajeCompleto(), null));
            }
        };
    }

    /**
     * Lanza el clienteBackend con la respuesta del listener al llamar a doReopenEventAsync
     * @param pinEvento El pin del evento
     */
    private void reabrirEventoEnBackend(String pinEvento) {
        // The listener is installed before doReopenEventAsync starts the request.
        mClienteBackend.setReopenEventTaskListener(crearReopenEventListener());
        mClienteBackend.doReopenEventAsync(pinEvento);
    }

    /**
     * Devuelve el observable para el evento que ha sido reabierto
     * @return el observable con el resultado de haber reabierto el evento
     */
    public LiveData<Resource<EventInfoBase>> obtenerEventoAbiertoObservable() {
        return mEventoAbiertoObservable;
    }

    /**
     * Envía un evento para ser reabierto contra el backend
     * @param pinEvento El pin del evento que queremos reabrir
     */
    public void reabrirEvento(String pinEvento) {
        // Loading is published before the request, so observers see it before any result.
        mEventoAbiertoObservable.setValue(Resource.loading(null));
        reabrirEventoEnBackend(pinEvento);
    }
}
