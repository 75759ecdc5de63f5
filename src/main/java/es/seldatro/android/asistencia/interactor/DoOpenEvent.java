/*
 * Opens a new event on the backend as organiser and reports progress through one LiveData of
 * Resource values. crearNuevoEvento publishes loading, converts the AperturaEvento into a network
 * request, registers a new listener on the repository's backend client and then starts the
 * asynchronous call. On success the listener maps the response to an EventInfo, stores the
 * attendance record with the event id on a separate thread, and publishes success. On failure it
 * publishes the backend's error message.
 */
package es.seldatro.android.asistencia.interactor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import es.seldatro.android.asistencia.modelo.AperturaEvento;
import es.seldatro.android.asistencia.modelo.EventInfo;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia;
import es.seldatro.android.asistencia.network.mappers.EventInfoMapper;
import es.seldatro.android.asistencia.network.mappers.OpenEventRequestMapper;
import es.seldatro.android.asistencia.network.objects.AttendanceEvent;
import es.seldatro.android.asistencia.network.objects.OpenEventRequestNetwork;
import es.seldatro.android.asistencia.network.task.IOpenEventTask;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.utils.livedata.Resource;

public class DoOpenEvent {

    public final Repositorio repositorio;
    private final ClienteBackendAsistencia mClienteBackend;
    /**
     * Goes from loading to either success carrying the EventInfo or error carrying only the
     * message.
     */
    private final MutableLiveData<Resource<EventInfo>> mEventoAsistencia;

    public DoOpenEvent(Repositorio repositorio) {
        this.repositorio = repositorio;
        mClienteBackend = repositorio.getClienteBackend();
        mEventoAsistencia = new MutableLiveData<>();
    }

    /**
     * Crea y devuelve un nuevo listener de openEvent
     * @return the new listener
     */
    private IOpenEventTask.Listener crearOpenEventListener(RegistroAsistencia registroAsistencia) {
        return new IOpenEventTask.Listener() {
            private final RegistroAsistencia asistencia;
            {
                // The listener keeps its own copy of the record, and the event id is later set on
                // this copy, not on the caller's object.
                asistencia = new RegistroAsistencia(registroAsistencia);
            }
            @Override
            public void onOpenEventCompleted(AttendanceEvent eventoAbierto) {
                // Mapped as an organiser, because this flow opens the event.
                EventInfo eventInfo = EventInfoMapper.convertirEventoDeBackend(eventoAbierto, TipoUsuario.USUARIO_ORGANIZADOR);
                // The record takes the id the backend assigned, which links the stored attendance
                // to the event.
                asistencia.setEventId(eventInfo.getEventId());
                guardarAsistenciaAsync(asistencia);
                // Success is published without waiting for the save thread. setValue is the
                // main-thread LiveData call, while the error path uses postValue.
                mEventoAsistencia.setValue(Resource.success(eventInfo));
            }

            @Override
            public void onOpenEventError(@NonNull ErrorResponse errorResponse) {
                mEventoAsistencia.postValue(Resource.error(errorResponse.getMensajeCompleto(), null));
            }
        };
    }

    /**
     * Lanza el doOpenEventAsync del cliente de backend
     * @param aperturaEvento La aperturaEvento para obtener la request de openEvent
     */
    private void enviarOpenEventAlBackend(AperturaEvento aperturaEvento) {
        OpenEventRequestNetwork requestNetwork = OpenEventRequestMapper.convertirABackend(aperturaEvento);
        // A new listener is built for each request, so it holds that request's attendance record.
        mClienteBackend.setOpenEventTaskListener(crearOpenEventListener(aperturaEvento.getRegistroAsistencia()));
        mClienteBackend.doOpenEventAsync(requestNetwork);
    }

    /**
     * Inicia una hebra para ejecutar el guardado de asistencia asíncrona
     * @param registroAsistencia La asistencia a guardar de forma asíncrona
     */
    private void guardarAsistenciaAsync(RegistroAsistencia registroAsistencia) {
        // A new thread is started for each save and is never joined.
        Runnable runnable = () -> saveSignUpToDb(registroAsistencia);
        Thread hebraGuardadoAsistencia = new Thread(runnable);
        hebraGuardadoAsistencia.start();
    }

    /**
     * Guarda una nueva asistencia en la base de datos
     * @param registroAsistencia Representa la asistencia a guardar en la base de datos
     */
    private void saveSignUpToDb(RegistroAsistencia registroAsistencia) {
        // The returned Resource is discarded, so a failed save never reaches the observer.
        new DoSaveSignUpToDB(repositorio).execute(registroAsistencia);
    }

    public void crearNuevoEvento(AperturaEvento aperturaEvento) {
        // Set before the request starts, so observers see loading first.
        mEventoAsistencia.setValue(Resource.loading(null));
        enviarOpenEventAlBackend(aperturaEvento);
    }

    public LiveData<Resource<EventInfo>> obtenerEventoObservable() {
        return mEventoAsistencia;
    }
}
