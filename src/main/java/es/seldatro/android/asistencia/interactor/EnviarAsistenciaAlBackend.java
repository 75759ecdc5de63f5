package es.seldatro.android.asistencia.interactor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import es.seldatro.android.asistencia.modelo.EventInfo;
import es.seldatro.android.asistencia.modelo.SolicitudMarcaje;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia;
import es.seldatro.android.asistencia.network.mappers.EventInfoMapper;
import es.seldatro.android.asistencia.network.mappers.SolicitudMarcajeMapper;
import es.seldatro.android.asistencia.network.objects.AttendanceEvent;
import es.seldatro.android.asistencia.network.objects.MarcajeNetwork;
import es.seldatro.android.asistencia.network.task.ISignUpTask;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.utils.livedata.Resource;

/**
 * Sends a check-in to the backend by event pin. One flow only publishes the result. The other also
 * saves the attendance locally under a given user type.
 */
public class EnviarAsistenciaAlBackend {
    public final Repositorio repositorio;
    private final ClienteBackendAsistencia mClienteBackend;
    private final MutableLiveData<Resource<EventInfo>> mRegAsistencia;

    public EnviarAsistenciaAlBackend(Repositorio repositorio) {
        this.repositorio = repositorio;
        mClienteBackend = repositorio.getClienteBackend();
        mRegAsistencia = new MutableLiveData<>();
    }

    /**
     * Plain flow: the event is always mapped as USUARIO_ASISTENTE and nothing is stored locally.
     */
    private ISignUpTask.Listener crearSignUpListener() {
        return new ISignUpTask.Listener() {
            @Override
            public void onSignUpCompleted(AttendanceEvent eventoAbierto) {
                // setValue requires the main thread. The error callbacks use postValue, which
                // accepts any thread.
                EventInfo eventInfo = EventInfoMapper.convertirEventoDeBackend(eventoAbierto, TipoUsuario.USUARIO_ASISTENTE);
                mRegAsistencia.setValue(Resource.success(eventInfo));
            }

            @Override
            public void onSignUpError(@NonNull ErrorResponse errorResponse) {
                mRegAsistencia.postValue(Resource.error(errorResponse.getMensajeCompleto(), null));
            }
        };
    }

    /**
     * tipoUsuario is captured per call, so the reply is mapped with the type of the request that
     * installed this listener.
     */
    private ISignUpTask.Listener crearSignUpListenerConAsistencia(final TipoUsuario tipoUsuario) {
        return new ISignUpTask.Listener() {
            @Override
            public void onSignUpCompleted(AttendanceEvent eventoAbierto) {
                EventInfo eventInfo = EventInfoMapper.convertirEventoDeBackend(eventoAbierto, tipoUsuario);
                mRegAsistencia.setValue(Resource.success(eventInfo));
                // The save starts after success is published and runs on its own thread, so
                // observers can be notified before the row exists.
                guardarAsistenciaAsync(eventInfo);
            }

            @Override
            public void onSignUpError(@NonNull ErrorResponse errorResponse) {
                mRegAsistencia.postValue(Resource.error(errorResponse.getMensajeCompleto(), null));
            }
        };
    }

    /**
     * Lanza el clienteBackendAsistencia enviado un registro de asistencia al backend
     * @param pinEvento Pin del evento
     * @param solicitudMarcaje Solicitud de marcaje a enviar
     */
    private void enviarRegistroAlBackend(String pinEvento,
                                         SolicitudMarcaje solicitudMarcaje) {
        MarcajeNetwork marcajeNetwork = SolicitudMarcajeMapper.convertirAMarcajeBackend(solicitudMarcaje);
        // The listener is set before doSignUpAsync starts the request. The two flows differ only
        // in which listener they install.
        mClienteBackend.setSignUpTaskListener(crearSignUpListener());
        mClienteBackend.doSignUpAsync(pinEvento, marcajeNetwork);
    }

    /**
     * Lanza el clienteBackendAsistencia enviado un registro de asistencia al backend, además de setear
     * el tipo de usuario que ha pedido la asistencia a la EventInfo.
     * @param pinEvento Pin del evento
     * @param solicitudMarcaje Solicitud de marcaje a enviar
     * @param tipoUsuario Tipo de usuario que pide la asistencia
     */
    private void enviarRegistroAlBackendYGuardar(String pinEvento,
                                                 SolicitudMarcaje solicitudMarcaje,
                                                 TipoUsuario tipoUsuario) {
        MarcajeNetwork marcajeNetwork = SolicitudMarcajeMapper.convertirAMarcajeBackend(solicitudMarcaje);
        // Same order as the plain flow, with a listener that also saves the attendance locally.
        mClienteBackend.setSignUpTaskListener(crearSignUpListenerConAsistencia(tipoUsuario));
        mClienteBackend.doSignUpAsync(pinEvento, marcajeNetwork);
    }

    /**
     * Inicia una hebra para ejecutar el guardado de asistencia asíncrona
     * @param eventInfo La asistencia a guardar de forma asíncrona
     */
    private void guardarAsistenciaAsync(@NonNull EventInfo eventInfo) {
        // A new thread is started for every save and is never joined, which keeps the repository
        // write off the calling thread.
        Runnable runnable = () -> saveAttendance(eventInfo);
        Thread hebraGuardadoAsistencia = new Thread(runnable);
        hebraGuardadoAsistencia.start();
    }

    /**
     * Guarda en la base de datos la asistencia del alumno
     * @param eventInfo EventInfo que contiene todos los datos sobre una asistencia de alumno a un evento
     */
    private void saveAttendance(@NonNull EventInfo eventInfo) {
        // Stores the mapped EventInfo, so what is saved matches what was just published.
        repositorio.guardarNuevaAsistenciaAlumno(eventInfo);
    }

    public LiveData<Resource<EventInfo>> obtenerRegistroObservable() {
        return mRegAsistencia;
    }

    /**
     * Registra un marcaje para un evento con un pin
     * @param pinEvento Pin del evento al que queremos registrarnos
     * @param solicitudMarcaje Información adicional necesaria para realizar el marcaje
     */
    public void registrarAsistenciaDeAsistente(String pinEvento,
                                               SolicitudMarcaje solicitudMarcaje) {
        // Loading is published synchronously with setValue before the request, so this method must
        // be called on the main thread.
        mRegAsistencia.setValue(Resource.loading(null));
        enviarRegistroAlBackend(pinEvento, solicitudMarcaje);
    }

    /**
     * Registra un marcaje de para un evento y guarda en la base de datos el marcaje
     * @param pinEvento Pin del evento que queremos registrarnos
     * @param solicitudMarcaje Información adicional necesaria para realizar el marcaje
     */
    public void registrarYGuardarAsistencia(String pinEvento,
                                                   SolicitudMarcaje solicitudMarcaje,
                                                   TipoUsuario tipoUsuario) {
        // Same as registrarAsistenciaDeAsistente, but the listener also saves the attendance
        // locally.
        mRegAsistencia.setValue(Resource.loading(null));
        enviarRegistroAlBackendYGuardar(pinEvento, solicitudMarcaje, tipoUsuario);
    }
}
