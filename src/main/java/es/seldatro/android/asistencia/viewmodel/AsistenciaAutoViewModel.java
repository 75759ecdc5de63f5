package es.seldatro.android.asistencia.viewmodel;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.seldatro.android.asistencia.adapter.sucesodiario.SucesoDiarioItem;
import es.seldatro.android.asistencia.interactor.CerrarEvento;
import es.seldatro.android.asistencia.interactor.ConsultarAsistenciasEvento;
import es.seldatro.android.asistencia.interactor.ConsultarEvento;
import es.seldatro.android.asistencia.interactor.DoLoadAssistancesInDates;
import es.seldatro.android.asistencia.interactor.DoOpenEvent;
import es.seldatro.android.asistencia.interactor.DoReadTopics;
import es.seldatro.android.asistencia.interactor.EnviarAsistenciaAlBackend;
import es.seldatro.android.asistencia.interactor.ReabrirEvento;
import es.seldatro.android.asistencia.interactor.SincronizadorBackend;
import es.seldatro.android.asistencia.interactor.SolicitarConfigBackend;
import es.seldatro.android.asistencia.modelo.AperturaEvento;
import es.seldatro.android.asistencia.modelo.AsistenciaInfo;
import es.seldatro.android.asistencia.modelo.Device;
import es.seldatro.android.asistencia.modelo.EventInfo;
import es.seldatro.android.asistencia.modelo.EventInfoBase;
import es.seldatro.android.asistencia.modelo.EventInfoDistancia;
import es.seldatro.android.asistencia.modelo.GeneralParams;
import es.seldatro.android.asistencia.modelo.ModoAsistencia;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.SolicitudMarcaje;
import es.seldatro.android.asistencia.modelo.TipoAsistencia;
import es.seldatro.android.asistencia.modelo.TipoAsistente;
import es.seldatro.android.asistencia.modelo.TipoEvento;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.modelo.Ubicacion;
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;
import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.asistencia.modelo.suceso.SucesoDiarioProgramado;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Clase 'ViewModel' desde la que se canalizan los datos usados por los 'Presentadores' asociados
 * a las distintas vistas destinadas a la consulta y registro de las asistencias.
 * <p>
 * Cada 'Interactor' asume la atención de un comportamiento específico del servicio de asistencia
 * y comunica sus resultados a través de objetos LiveData, que este 'ViewModel' pone a disposición
 * de las actividades.
 *
 * @see DoLoadAssistancesInDates
 * @see DoOpenEvent
 * @see DoReadTopics
 */
public class AsistenciaAutoViewModel extends ViewModel {
    /**
     * TAG a utilizar por el logger.
     */
    private static final String TAG = "Asistencia";

    /**
     * Fecha de consulta de las asistencias y de los topics.
     */
    private final MutableLiveData<Date> mFechaAsistencia;

    /**
     * MediatorLiveData que encapsula las actividades (Reuniones, Charlas, etc.) que se pueden
     * asistir durante un día.
     */
    private MediatorLiveData<Resource<List<SucesoDiarioItem>>> mActividadesDia;

    /**
     * Repositorio de datos.
     */
    private final Repositorio mRepositorio;

    /**
     * Interactor encargado de crear un marcaje de asistencia.
     *
     * @see EnviarAsistenciaAlBackend
     */
    private final EnviarAsistenciaAlBackend mEnvioAsistenciaAsync;

    /**
     * Tipo de usuario que se está utilizando en la solicitud de eventos de marcaje.
     * <br/>
     * Puede tomar los valores USUARIO_ASISTENTE - El usuario dispone de un perfil de alumno. o
     * USUARIO_ORGANIZADOR - El usuario dispone de un perfil de gestor.
     */
    private TipoUsuario mTipoUsuario = TipoUsuario.USUARIO_ASISTENTE;

    /**
     * Interactor encargado de solicitar al Backend la creación del evento de marcaje.
     *
     * @see DoOpenEvent
     */
    private final DoOpenEvent mCrearEvento;

    /**
     * Interactor utilizado para cerrar un evento de asistencia.
     *
     * @see CerrarEvento
     */
    private final CerrarEvento mCerrarEvento;

    /**
     * Interactor destinado a consultar el estado de un evento.
     *
     * @see ConsultarEvento
     */
    private final ConsultarEvento mConsultarEvento;

    /**
     * Interactor de consulta de los asistentes registrados en un evento.
     *
     * @see ConsultarAsistenciasEvento
     */
    private final ConsultarAsistenciasEvento mConsultarAsistencias;

    /**
     * Interactor de solicitud de la configuración al Backend.
     *
     * @see SolicitarConfigBackend
     */
    private final SolicitarConfigBackend mSolicitarConfigBackend;

    /**
     * Interactor para solicitar la reapertura de un evento ya existente.
     *
     * @see ReabrirEvento
     */
    private final ReabrirEvento mReabrirEvento;

    /**
     * Interactor utilizado para la sincronización con el Backend de la información de los
     * Topics y de las Transiciones asociadas a cada Sucesos correspondiente al día de trabajo.
     *
     * @see SincronizadorBackend
     */
    private final SincronizadorBackend mSincroBackendAsync;

    /**
     * Temporizador que cierra el evento cuando se agota su tiempo restante.
     */
    private CountDownTimer mTemporizadorTiempoRestante;

    /**
     * Temporizador que consulta cada cierto tiempo el estado del evento.
     */
    private CountDownTimer mTemporizadorConsultaEvento;

    /**
     * Registro de la asistencia a reabrir.
     */
    private RegistroAsistencia mRegistroAReabrir;

    /**
     * Indica si, al recibir el evento consultado con fecha de fin, se debe cerrar. Se desactiva al
     * verificar un código de asistencia.
     */
    private boolean mComprobarSiEventoEstaCerrado = true;

    /**
     * Indican si ya se han solicitado los topics y la configuración al Backend.
     */
    private boolean mEstaSincronizadoYActualizadoConBackend = false;
    private boolean mEstaActualizadoConBackend = false;

    /**
     * Data 'Encapsulated' con la información del nuevo evento (Asistencia normal o Asistencia
     * manual) a crear.
     */
    private AperturaEvento mNuevoEventoAsistencia;

    /**
     * Evento en curso establecido.
     */
    private EventInfoBase mEventoEnCurso;

    /**
     * Observable con el estado del evento en curso.
     */
    private MediatorLiveData<Resource<EventInfoBase>> mEventoEnCursoObservable;

    /**
     * Indica el tipo de registro de asistencia que se utilizará en el evento.
     */
    public TipoRegistroEnEvento tipoRegistroEnEvento;

    /**
     * Indica el modo de asistencia por defecto que se utilizará al registar los alumnos
     */
    private boolean mEsAsistenciaAlumnoRemota;

    /**
     * Tipo de registro de un evento. Puede ser por Bluetooth, código o QR.
     */
    public enum TipoRegistroEnEvento {
        EVENTO_REGISTRO_CON_BLE,
        EVENTO_REGISTRO_CON_CODIGO,
        EVENTO_REGISTRO_CON_QR,
    }

    /**
     * Consturctor único de clase que inicializa los atributos y manda a observar los cambios en
     * los posibles origenes de datos.
     *
     * @param repositorio Repositorio de datos.
     * @param device      Objeto usado para guardar información del dispositivo sobre el que se
     *                    ejecuta la aplicación móvil.
     */
    public AsistenciaAutoViewModel(Repositorio repositorio, Device device) {
        mFechaAsistencia = new MutableLiveData<>();
        // The query date starts as the device's current date and time.
        mFechaAsistencia.setValue(Calendar.getInstance().getTime());

        mRepositorio = repositorio;
        this.mEnvioAsistenciaAsync = new EnviarAsistenciaAlBackend(repositorio);
        this.mCrearEvento = new DoOpenEvent(repositorio);
        this.mCerrarEvento = new CerrarEvento(repositorio);
        this.mConsultarEvento = new ConsultarEvento(repositorio);
        this.mConsultarAsistencias = new ConsultarAsistenciasEvento(repositorio);
        this.mSolicitarConfigBackend = new SolicitarConfigBackend(repositorio, device);
        this.mReabrirEvento = new ReabrirEvento(repositorio);
        this.mSincroBackendAsync = new SincronizadorBackend(repositorio);
        // The defaults are BLE registration and in-person student attendance until the presenter
        // changes them.
        tipoRegistroEnEvento = TipoRegistroEnEvento.EVENTO_REGISTRO_CON_BLE;
        mEsAsistenciaAlumnoRemota = false;

        // Both mediators have to exist before any getter is called or any result is set. The
        // getters return them directly, and procesarActividadesDia and establecerEventoEnCurso
        // write to them without a null check.
        observarRepositorio();
        observarYCerrarEventoAsistenciaEnCurso();
    }

    /**
     * Inicia una operación de almacenamiento de un nuevo marcaje de asistencia por parte de un
     * usuario asistente en un evento de asistencia.
     *
     * @param eventInfo Evento de asistencia al que el asistente realiza el marcaje.
     * @param ubicacion Ubicación desde la que el asistente realiza el registro en el evento.
     * @param notas     Notas añadidas por el usuario en el campo 'Observaciones' del registro.
     */
    private void asistirAsistentePorBLE(EventInfoBase eventInfo, Ubicacion ubicacion,
                                        String notas, double distancia) {
        SolicitudMarcaje solicitud = new SolicitudMarcaje();
        solicitud.setTipoAsistencia(TipoAsistencia.ASISTENCIA_BLE);
        solicitud.setNotasAsistencia(notas);
        solicitud.setUbicacion(ubicacion);
        // BLE attendance is always in person and ignores mEsAsistenciaAlumnoRemota.
        solicitud.setModoAsistencia(ModoAsistencia.MODO_ASISTENCIA_PRESENCIAL);
        solicitud.setDistancia(distancia);
        this.mEnvioAsistenciaAsync.registrarYGuardarAsistencia(eventInfo.getEventId(),
                solicitud, mTipoUsuario);
    }

    /**
     * Inicia una operación de almacenamiento de un nuevo marcaje de asistencia por parte de un
     * usuario asistente en un evento de asistencia.
     *
     * @param eventInfo Evento de asistencia al que el asistente realiza el marcaje.
     * @param ubicacion Ubicación desde la que el asistente realiza el registro en el evento.
     * @param notas     Notas añadidas por el usuario en el campo 'Observaciones' del registro.
     */
    private void asistirAsistentePorCodigo(EventInfoBase eventInfo, Ubicacion ubicacion, String notas) {
        SolicitudMarcaje solicitud = new SolicitudMarcaje();
        // QR mode sends ASISTENCIA_QR. Code mode, and any mode other than QR that reaches this
        // method, sends ASISTENCIA_NORMAL.
        TipoAsistencia tipoAsistencia = tipoRegistroEnEvento == TipoRegistroEnEvento.EVENTO_REGISTRO_CON_QR
                ? TipoAsistencia.ASISTENCIA_QR
                : TipoAsistencia.ASISTENCIA_NORMAL;

        solicitud.setTipoAsistencia(tipoAsistencia);
        solicitud.setNotasAsistencia(notas);
        solicitud.setUbicacion(ubicacion);
        // Only code and QR attendance follow the remote setting, since BLE attendance is always
        // sent as in person.
        solicitud.setModoAsistencia(mEsAsistenciaAlumnoRemota ? ModoAsistencia.MODO_ASISTENCIA_A_DISTANCIA : ModoAsistencia.MODO_ASISTENCIA_PRESENCIAL);
        this.mEnvioAsistenciaAsync.registrarYGuardarAsistencia(eventInfo.getEventId(),
                solicitud, mTipoUsuario);
    }

    /**
     * Construye los items del suceso diario de tipo SucesoDiarioItem a partir de una lista de
     * items de tipo ISucesoDiario. Se crea un objeto ListaEventosDiarios con la configuración
     * general, se le añaden los sucesos, se ordenan y se obtiene la lista de items resultante.
     *
     * @param historialesIds List de tipo ISucesoDiario con los items de suceso diario.
     */
    private List<SucesoDiarioItem> construirSucesoDiarioItems(List<ISucesoDiario> historialesIds) {
        // A new builder is made on every call, so the current general configuration is always
        // applied and no state carries over between lists.
        ListaEventosDiarios generadorListaItems = new ListaEventosDiarios(mRepositorio.obtenerConfigGeneral());

        generadorListaItems.actualizarListaItems(historialesIds);
        generadorListaItems.ordenarListaItems();
        return generadorListaItems.getListaItems();
    }

    /**
     * Inicia el proceso de consulta del estado del evento por parte de un usuario asistente. El
     * proceso se lleva a cabo de forma asíncrona y el resutado se devolverá al presentador o
     * Actividad que invoque al método a través de un objeto observable.
     *
     * @param idEvento Identificador del evento que se quiere consultar.
     */
    private void consultarEvento(String idEvento) {
        // This re-enables closing on an end date, which verificarCodigoAsistencia may have turned
        // off. Without it, a poll that follows a code check would never close an event that has
        // already ended.
        mComprobarSiEventoEstaCerrado = true;
        this.mConsultarEvento.consultarEvento(idEvento);
    }

    /**
     * Crea un nuevo objeto de tipo RegistroAsistencia a partir de un Topic de consulta cargado
     * previamente. El registro conforma un marcaje al Backend, destinado a abrir un evento de
     * asistencia a un topic determinado.
     *
     * @param topic         Topic asociado al evento de asistencia a crear.
     * @param suceso        Suceso implementado a partir por un objeto tipo Suceso.
     * @param notasApertura Notasa la apertura del evento.
     * @return Objeto RegistroAsistencia inicializado.
     */
    private RegistroAsistencia crearRegistroAsistencia(Topic topic, Suceso suceso, String notasApertura) {
        RegistroAsistencia registro = new RegistroAsistencia();
        registro.setTipoAsistencia(TipoAsistencia.ASISTENCIA_NORMAL);
        registro.setTipoUsuario(TipoUsuario.USUARIO_ORGANIZADOR);
        registro.setFecha(Calendar.getInstance().getTime());
        registro.setIdTopic(topic.getIdTopic());
        registro.setNombreTopic(topic.getNombre());
        registro.setTipoOrigenTopic(topic.getTipoOrigen());
        if (suceso != null) {
            // The times are 24-hour "HH:mm" strings, for example 09:05. Without a suceso, as with
            // manual events, no start or end time is set.
            DateFormat formatoHora = new SimpleDateFormat("HH:mm", Locale.getDefault());
            registro.setHoraInicio(formatoHora.format(suceso.getHoraInicio()));
            registro.setHoraFin(formatoHora.format(suceso.getHoraFin()));
        }
        registro.setInfo(SucesoDiarioProgramado.getInfoExtra(topic, suceso));

        // Null or empty notes leave the observations unset, so they are never stored as an empty
        // string.
        if (notasApertura != null && notasApertura.length() > 0) {
            registro.setObservaciones(notasApertura);
        }

        registro.setModoAsistencia(ModoAsistencia.MODO_ASISTENCIA_PRESENCIAL);
        registro.setTipoAsistente(TipoAsistente.ASISTENTE_ORGANIZADOR);
        return registro;
    }

    /**
     * Procesa la consulta asincrónica del estado de los topics que se pueden acceder en el día de
     * hoy y notifica el resultado a través de las actividades del día.
     *
     * @param resource Identificador del objeto Resource con los datos de resultado del operación.
     */
    void procesarActividadesDia(Resource<List<ISucesoDiario>> resource) {
        List<ISucesoDiario> historialesIds = resource.data;
        // Null data from the sync becomes an empty list, so the SUCCESS and ERROR branches never
        // publish a null list.
        List<SucesoDiarioItem> items = historialesIds != null ? construirSucesoDiarioItems(historialesIds) : new ArrayList<>();

        Resource<List<SucesoDiarioItem>> todasActividadesRecurso;
        if (resource.status == Status.SUCCESS) {
            todasActividadesRecurso = Resource.success(items);
        } else if (resource.status == Status.LOADING) {
            // Loading drops any partial items. Observers get null data until the sync finishes.
            todasActividadesRecurso = Resource.loading(null);
        } else {
            // The error keeps whatever items were built, so the list can still be shown next to
            // the message.
            todasActividadesRecurso = Resource.error(resource.message, items);
        }

        // This uses setValue, because MediatorLiveData delivers source changes on the main thread.
        mActividadesDia.setValue(todasActividadesRecurso);
    }

    /**
     * Procesa la información sobre el evento en curso y lo finaliza si ya tiene fecha de fin y
     * se debe comprobar su cierre.
     *
     * @param recurso Identificador del objeto Resource con los datos de resultado del operación.
     */
    void procesarEventoEnCurso(Resource<EventInfoBase> recurso) {
        switch (recurso.status) {
            case ERROR:
                // An error keeps any data that came with it, so the last known event state can
                // still be shown.
                mEventoEnCursoObservable.setValue(Resource.error(recurso.message, recurso.data));
                break;
            case LOADING:
                mEventoEnCursoObservable.setValue(Resource.loading(recurso.data));
                break;
            case SUCCESS:
                mEventoEnCursoObservable.setValue(Resource.success(recurso.data));
                // A returned end date is taken to mean the server has ended the event, so it is
                // closed here, but only while the flag is set. Periodic queries set it to true.
                // Code verification sets it to false so that checking a code never closes the
                // event it finds. The flag is shared, so the most recent call decides how the next
                // result is treated.
                if (recurso.data.getFechaFinEvento() != null && mComprobarSiEventoEstaCerrado) {
                    recurso.data.getEventId();
                    finalizarEvento(recurso.data.getEventId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Finaliza la consulta periódica que se lleva a cabo para determinar el estado de un evento.
     */
    private void finalizarConsultaPeriodicaEvento() {
        // The field stays null until a timer has been started, so cancelling before that does
        // nothing.
        if (mTemporizadorConsultaEvento != null) {
            mTemporizadorConsultaEvento.cancel();
        }
    }

    /**
     * Finaliza el temporizador que se usa para llevar un control del tiempo restante en el evento.
     */
    private void finalizarTemporizadorFinEvento() {
        // The field stays null until a timer has been started, so cancelling before that does
        // nothing.
        if (mTemporizadorTiempoRestante != null) {
            mTemporizadorTiempoRestante.cancel();
        }
    }

    /**
     * Establece un CountDownTimer que nos mida el tiempo de duración del evento en milisegundos y
     * que haga una consulta al backend para comprobar el estado del evento periódicamente.
     *
     * @param milisegundos Tiempo restante del evento en milisegundos.
     * @param idEvento     Identificador del evento a monitorizar.
     */
    private void iniciarTemporizadorConsultaEvento(long milisegundos, final String idEvento) {
        // This polls the event every 15000 ms until the remaining time runs out. For 600000 ms
        // that is about 40 queries. The result comes back through procesarEventoEnCurso, which
        // closes the event if the server already reports an end date.
        mTemporizadorConsultaEvento = new CountDownTimer(milisegundos, 15000) {
            @Override
            public void onTick(long milisegundos) {
                consultarEvento(idEvento);
            }

            @Override
            public void onFinish() {
                // Aquí no se hace nada. Se finaliza el evento cuando la consulta al backend nos
                // devuelva el estado de evento cerrado.
            }
        };
        mTemporizadorConsultaEvento.start();
    }

    /**
     * Establece un CountDownTimer que nos mida el tiempo de duración del evento en milisegundos y
     * ejecute la orden de cierre del evento cuando se detecte que ha llegado a su finalización.
     *
     * @param milisegundos Tiempo restante del evento en milisegundos.
     * @param idEvento     Identificador del evento a monitorizar.
     */
    private void iniciarTemporizadorFinEvento(long milisegundos, final String idEvento) {
        // The 1000 ms interval is not used, because onTick does nothing. Only onFinish matters,
        // and it requests the close once the full duration has passed.
        mTemporizadorTiempoRestante = new CountDownTimer(milisegundos, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // No se hace nada en cada tick; el evento se cierra al terminar el temporizador.
            }

            @Override
            public void onFinish() {
                // This asks the backend to close the event once the local countdown reaches zero,
                // even if no poll has reported an end.
                finalizarEvento(idEvento);
            }
        };
        mTemporizadorTiempoRestante.start();
    }

    /**
     * Carga las asistencias del estudiante para la fecha determinada.
     *
     * @param historialesIds Fecha de consulta de las asistencias del actual estudiante.
     */
    private void cargarAsistenciasEstudianteFecha(Date historialesIds) {
        List<ISucesoDiario> asistenciasDiarias = new DoLoadAssistancesInDates(this.mRepositorio).
                leerAsistenciasEstudiante(historialesIds);
        List<SucesoDiarioItem> items = construirSucesoDiarioItems(asistenciasDiarias);
        // This runs on the worker thread started in
        // solicitarAsistenciasEstudianteRegistradasFecha. LiveData only accepts setValue on the
        // main thread, so the result has to be posted.
        mActividadesDia.postValue(Resource.success(items));
    }

    /**
     * Carga los topics para la fecha determinada.
     *
     * @param fecha Fecha de consulta de las asistencias.
     */
    private void cargarTopicsFecha(Date fecha) {
        List<ISucesoDiario> sucesos = new DoReadTopics(this.mRepositorio).execute(fecha);
        List<SucesoDiarioItem> items = construirSucesoDiarioItems(sucesos);
        // This runs on the worker thread started in solicitarTopicsFecha, so the result must be
        // posted rather than set.
        mActividadesDia.postValue(Resource.success(items));
    }

    /**
     * Establece la observación sobre las actividades del día que se sincronizan con el Backend,
     * de tal forma que los Presentadores se mantengan al tanto de la información que se va
     * produciendo.
     */
    private void observarRepositorio() {
        mActividadesDia = new MediatorLiveData<>();
        // Every change in the sync's activity list is turned into SucesoDiarioItem items before it
        // reaches the presenters.
        mActividadesDia.addSource(mSincroBackendAsync.obtenerActividadesDia(), this::procesarActividadesDia);
    }

    /**
     * Observa los cambios realizados en el estado del evento en desarrollo.
     */
    private void observarYCerrarEventoAsistenciaEnCurso() {
        mEventoEnCursoObservable = new MediatorLiveData<>();
        // Results from both consultarEvento and verificarCodigoAsistencia arrive here and pass
        // through procesarEventoEnCurso.
        mEventoEnCursoObservable.addSource(this.mConsultarEvento.obtenerEventoObservable(), this::procesarEventoEnCurso);
    }

    /**
     * Obtiene los minutos de duración de cualquier evento. El parámetro
     * 'attendance.expiration.minutes' define el periodo de tiempo en el que será posible marcar
     * asistentes en un evento.
     * <p>
     * En el caso de que se solicite el tiempo de duración de un evento reabierto, la duración se
     * calcula en base a un parámetro diferente llamado 'attendance.reopened.minutes'.
     *
     * @param reabierto Indica si se solicita la duración de un evento en vigor o de un
     *                  evento reabierto.
     * @return Tiempo de duración en minutos.
     */
    private int obtenerMinutosDuracionEventosAsistencia(boolean reabierto) {
        GeneralParams parametrosGenerales = mRepositorio.obtenerConfigGeneral();
        String nombreParametro = reabierto ? "attendance.reopened.minutes" : "attendance.expiration.minutes";
        String minutosTexto = parametrosGenerales.getValor(nombreParametro);
        int minutos;
        try {
            // A null or non-numeric parameter makes parseInt throw NumberFormatException. In that
            // case the duration falls back to 15 minutes, so an event always gets a duration.
            minutos = Integer.parseInt(minutosTexto);
        } catch (NumberFormatException e) {
            Log.d(TAG, "Error", e);
            minutos = 15;
        }
        return minutos;
    }

    //-----------------------------------------------------------------------------------------
    // Métodos que implementan el comportamiento general de este objeto ViewModel.
    //-----------------------------------------------------------------------------------------

    /**
     * Recoge las notas añadidas por el usuario en el registro de asistencia del nuevo objeto
     * AperturaEvento.
     *
     * @param notas Notas para un evento a apertura.
     */
    public void actualizarNotasNuevoEventoAsistencia(String notas) {
        // Notes are dropped if no new event has been prepared by iniciarNuevoEventoAsistencia or
        // iniciarNuevoEventoAsistenciaManual.
        if (this.mNuevoEventoAsistencia != null) {
            this.mNuevoEventoAsistencia.getRegistroAsistencia().setObservaciones(notas);
        }
    }

    /**
     * Inicia una operación de almacenamiento de un nuevo marcaje de asistencia por parte de un
     * usuario asistente en un evento de asistencia.
     *
     * @param eventInfo Evento de asistencia al que el asistente realiza el marcaje.
     * @param ubicacion Ubicación desde la que el asistente realiza el registro en el evento.
     * @param notas     Notas añadidas por el usuario en el campo 'Observaciones' del registro.
     */
    public void asistirAsistenteAuto(EventInfoBase eventInfo, Ubicacion ubicacion, String notas) {
        if (tipoRegistroEnEvento == TipoRegistroEnEvento.EVENTO_REGISTRO_CON_BLE) {
            // In BLE mode the event must be an EventInfoDistancia. Any other subtype causes a
            // ClassCastException here.
            double distanciaDispositivos = ((EventInfoDistancia) eventInfo).getDistanciaEstimadaBLE();
            asistirAsistentePorBLE(eventInfo, ubicacion, notas, distanciaDispositivos);
        } else {
            asistirAsistentePorCodigo(eventInfo, ubicacion, notas);
        }
    }

    /**
     * Inicia una operación de almacenamiento de un nuevo marcaje de asistencia por parte de un
     * usuario asistente en un evento de asistencia desde la app del profesor.
     *
     * @param documento      Documento del alumno
     * @param ubicacion      Ubicación desde la que el asistente realiza el registro en el evento.
     * @param notas          Notas añadidas por el usuario en el campo 'Observaciones' del registro.
     * @param asistenciaRemoto Indica si es una asistencia en remoto o no.
     */
    public void asistirAsistenteManualDesdeAppProfesor(String documento, Ubicacion ubicacion, String notas, boolean asistenciaRemoto) {
        SolicitudMarcaje solicitud = new SolicitudMarcaje();
        solicitud.setTipoAsistencia(TipoAsistencia.ASISTENCIA_MANUAL);
        solicitud.setDocumento(documento);
        solicitud.setUbicacion(ubicacion);
        solicitud.setNotasAsistencia(notas);
        solicitud.setModoAsistencia(asistenciaRemoto ? ModoAsistencia.MODO_ASISTENCIA_A_DISTANCIA : ModoAsistencia.MODO_ASISTENCIA_PRESENCIAL);
        String idEvento = null;
        // A manual attendance goes to the event created in this session if there is one, and
        // otherwise to the current event. If neither has data, nothing is sent and nothing is
        // reported.
        Resource<EventInfo> nuevoEvento = mCrearEvento.obtenerEventoObservable().getValue();
        if (nuevoEvento != null && nuevoEvento.data != null) {
            idEvento = nuevoEvento.data.getEventId();
        } else if (mEventoEnCursoObservable.getValue() != null && mEventoEnCursoObservable.getValue().data != null) {
            idEvento = mEventoEnCursoObservable.getValue().data.getEventId();
        }

        if (idEvento != null) {
            // Manual attendance does not send the user type, unlike the automatic attendance
            // paths.
            this.mEnvioAsistenciaAsync.registrarAsistenciaDeAsistente(idEvento, solicitud);
        }
    }

    /**
     * Calcula la fecha de finalización del evento a partir de la hora de apertura o reapertura.
     *
     * @param eventInfo Objeto con información básica de marcaje de un evento.
     * @return Fecha de finalización cuando se cumple el tiempo máximo de apertura del evento.
     */
    public Date calcularFechaFinEvento(EventInfoBase eventInfo) {
        Calendar calendario = Calendar.getInstance();
        // The end is always counted from the reopening date. Whether the event is a reopening only
        // decides which duration parameter is added. For example, a reopening at 10:00 with
        // attendance.reopened.minutes = 5 ends at 10:05.
        calendario.setTime(eventInfo.getFechaReaperturaEvento());

        int minutos = obtenerMinutosDuracionEventosAsistencia(eventInfo.esReapertura());
        calendario.add(Calendar.MINUTE, minutos);

        return calendario.getTime();
    }

    /**
     * Devuelve el tipo de usuario basado en su rol en la App móvil correspondiente.
     *
     * @param rolEnApp Rol que tiene el usuario en el sistema.
     * @return Tipo de usuario reconocido por la app móvil.
     */
    public TipoUsuario calcularTipoUsuarioDeApp(String rolEnApp) {
        // Only the exact, case-sensitive value "ORGANISER" gives the organiser type. Null or any
        // other value gives the assistant type. The result is stored and used by every later
        // attendance request.
        if (rolEnApp != null && rolEnApp.equals("ORGANISER")) {
            mTipoUsuario = TipoUsuario.USUARIO_ORGANIZADOR;
        } else {
            mTipoUsuario = TipoUsuario.USUARIO_ASISTENTE;
        }
        return mTipoUsuario;
    }

    /**
     * Consulta las asistencias registradas en el evento.
     *
     * @param idEvento Identificador único de la convocatoria del evento de asistencia.
     */
    public void consultarAsistenciasEvento(String idEvento) {
        this.mConsultarAsistencias.consultarAsistencias(idEvento);
    }

    /**
     * Crea un nuevo evento mediante su información básica.
     *
     * @param evento Información del evento a crear.
     */
    public void crearNuevoEvento(AperturaEvento evento) {
        mCrearEvento.crearNuevoEvento(evento);
    }

    /**
     * Indica si se debe activar el uso de la cámara para la lectura de códigos de barras o códigos
     * QR a la hora de pasar lista
     *
     * @return Booleano que indica si se tiene que activar la cámara
     */
    public boolean esCapturaCodigoConCamaraHabilitada() {
        // Only the exact lowercase string "true" enables camera capture. Any other value counts as
        // disabled.
        return mRepositorio.obtenerConfigGeneral().getValor("attendance.qr.capture.enabled").equals("true");
    }

    /**
     * Indica si está desactivada la lectura de QR de tipo Nota del Profesor.
     *
     * @return Booleano que indica si no se permite pasar lista con un QR de tipo Nota del Profesor
     */
    public boolean esLecturaQRNotasProfesorDesactivada() {
        // Anything other than exactly "true" means the organiser note QR is treated as disabled.
        return !mRepositorio.obtenerConfigGeneral().getValor("attendance.note.qr.organiser.enabled").equals("true");
    }

    /**
     * Indica si se debe ocultar el modo de asistencia de los alumnos cuando se asisten desde la
     * app del profesor
     *
     * @return Booleano que indica si se tiene que ocultar el modo de asistencia
     */
    public boolean esModoAsistenciaNoVisible() {
        // Anything other than exactly "true" hides the attendance mode.
        return !mRepositorio.obtenerConfigGeneral().getValor("attendance.mode.visible").equals("true");
    }

    /**
     * Indica si se necesita aceptar la política de privacidad para poder usar la app.
     *
     * @return Booleano que indica si se tiene que aceptar la política de datos
     */
    public boolean esNecesarioAceptarTerminosCondiciones() {
        // Only the exact value "true" requires privacy acceptance.
        return mRepositorio.obtenerConfigGeneral().getValor("needPrivacyAcceptance").equals("true");
    }

    /**
     * Indica si el usuario desea registrar la asistencia del alumno en remoto o presencial.
     *
     * @param asistenciaRemota booleano que indica si se registra la asistencia en modo remoto
     *                         (true) o presencial (false)
     */
    public void establecerAsistenciaAlumnoRemota(boolean asistenciaRemota) {
        this.mEsAsistenciaAlumnoRemota = asistenciaRemota;
    }

    /**
     * Establece la información del evento en curso.
     *
     * @param idEvento Información básica del evento en curso.
     */
    public void establecerEventoEnCurso(EventInfoBase idEvento) {
        mEventoEnCurso = idEvento;
        // This publishes the event as a success without querying the backend. mEventoEnCurso
        // changes only here, not when query results arrive.
        mEventoEnCursoObservable.setValue(Resource.success(idEvento));
    }

    /**
     * Establece el registro de asistencia a reabrir.
     *
     * @param registroAsistencia Registro de la asistencia a reabrir.
     */
    public void establecerRegistroAsistenciaAReabrir(RegistroAsistencia registroAsistencia) {
        mRegistroAReabrir = registroAsistencia;
    }

    /**
     * Establece el tipo de registro que se usará en el registro del evento.
     *
     * @param registroEnEvento Tipo de registro en el evento.
     */
    public void establecerTipoRegistroEnEvento(TipoRegistroEnEvento registroEnEvento) {
        tipoRegistroEnEvento = registroEnEvento;
    }

    /**
     * Finaliza el evento cuyo identificador se indica.
     *
     * @param idEvento Identificador único de la convocatoria del evento de asistencia.
     */
    public void finalizarEvento(String idEvento) {
        mCerrarEvento.cerrarEvento(idEvento);
    }

    /**
     * Finaliza la temporización asociada al evento en curso.
     */
    public void finalizarTemporizacionEvento() {
        // Both timers are stopped, polling first and then the end timer. Neither one sends a close
        // request when cancelled.
        finalizarConsultaPeriodicaEvento();
        finalizarTemporizadorFinEvento();
    }

    /**
     * Obtiene el resultado de la operación de consulta de los alumnos asistentes de un evento. El
     * objeto devuelto es de tipo LiveData.
     *
     * @return Objeto LiveData con los datos de las asistencias del evento.
     */
    public LiveData<Resource<List<AsistenciaInfo>>> getAsistenciasEvento() {
        return mConsultarAsistencias.obtenerEventoObservable();
    }

    /**
     * Obtiene el resultado de la operación de consulta de la configuración del backend. El objeto
     * devuelto es de tipo LiveData.
     *
     * @return Objeto LiveData con el resultado de la solicitud.
     */
    public LiveData<Resource<String>> getConfigGeneralObservable() {
        return mSolicitarConfigBackend.getConfigObservable();
    }

    /**
     * Obtiene el resultado de la operación de cierre del evento que se ha invocado previamente.
     * El objeto devuelto es de tipo LiveData.
     *
     * @return Objeto 'LiveData' con el resultado del evento cerrado y el estatus de la operación.
     */
    public LiveData<Evento<Resource<EventInfoBase>>> getEventoCerrado() {
        return mCerrarEvento.obtenerEventoCerradoObservable();
    }

    /**
     * Obtiene la información básica del evento en curso establecido.
     *
     * @return Evento en curso.
     */
    public EventInfoBase getEventoEnCurso() {
        return mEventoEnCurso;
    }

    /**
     * Obtiene el resultado de la operación de consulta del evento en curso.
     *
     * @see ConsultarEvento
     */
    public LiveData<Resource<EventInfoBase>> getEventoEnCursoObservable() {
        return mEventoEnCursoObservable;
    }

    /**
     * Obtiene el resultado de las operaciones de reapertura de un evento. El objeto devuelto es
     * de tipo LiveData.
     *
     * @return Objeto 'LiveData' con el resultado del nuevo evento reabierto.
     */
    public LiveData<Resource<EventInfoBase>> getEventoReabiertoEnCurso() {
        return mReabrirEvento.obtenerEventoAbiertoObservable();
    }

    /**
     * Obtiene el resultado de las operaciones de nuevo evento realizadas del evento asociado al
     * topic que se haya seleccionado. El objeto devuelto es de tipo LiveData.
     *
     * @return Objeto 'LiveData' con el resultado del nuevo evento.
     */
    public LiveData<Resource<EventInfo>> getNuevoEvento() {
        return mCrearEvento.obtenerEventoObservable();
    }

    /**
     * Obtiene el resultado de la asistencia realizada por el asistente.
     *
     * @return Objeto 'LiveData' con el resultado del registro.
     * @see EnviarAsistenciaAlBackend
     */
    public LiveData<Resource<EventInfo>> getRegistroAlumno() {
        return mEnvioAsistenciaAsync.obtenerRegistroObservable();
    }

    /**
     * Inicializa el nuevo evento de asistencia normal a partir de un topic y su suceso.
     *
     * @param topic  de referencia para la consulta al Backend.
     * @param suceso Evento a apertura y asociado a la consulta.
     */
    public void iniciarNuevoEventoAsistencia(Topic topic, Suceso suceso) {
        RegistroAsistencia registroAsistencia = crearRegistroAsistencia(topic, suceso, null);
        // crearRegistroAsistencia already sets ASISTENCIA_NORMAL. This only keeps the type
        // explicit for a normal event.
        registroAsistencia.setTipoAsistencia(TipoAsistencia.ASISTENCIA_NORMAL);
        mNuevoEventoAsistencia = new AperturaEvento(TipoEvento.EVENTO_NORMAL, registroAsistencia);
    }

    /**
     * Inicializa el evento manual que se creará a partir de un topic.
     *
     * @param topic       de referencia para la consulta al Backend.
     * @param notasAsistencia Notas asociadas a la apertura de la asistencia.
     */
    public void iniciarNuevoEventoAsistenciaManual(Topic topic, String notasAsistencia) {
        // A null suceso means the record has no start or end hour.
        RegistroAsistencia registroAsistencia = crearRegistroAsistencia(topic, null, notasAsistencia);
        // This overrides the ASISTENCIA_NORMAL set by crearRegistroAsistencia, so a manual event
        // carries the manual type.
        registroAsistencia.setTipoAsistencia(TipoAsistencia.ASISTENCIA_MANUAL);
        mNuevoEventoAsistencia = new AperturaEvento(TipoEvento.EVENTO_MANUAL, registroAsistencia);
    }

    /**
     * Inicia la temporización para la consulta periódica del estado del evento y finaliza el
     * evento cuando se cumple el tiempo de ejecución del mismo.
     *
     * @param eventInfo Evento al que se canaliza el mensaje.
     */
    public void iniciarTemporizacionEvento(EventInfoBase eventInfo) {
        Date fechaFinEvento = calcularFechaFinEvento(eventInfo);
        Date fechaActual = Calendar.getInstance().getTime();
        // This is the time left until the computed end. For example, an end at 10:15 with the
        // clock at 10:05 gives 600000 ms. Both timers use this same duration.
        long milisegundos = fechaFinEvento.getTime() - fechaActual.getTime();

        // When no time is left, or the end has already passed, no timer is started and the close
        // request is sent straight away.
        if (milisegundos > 0) {
            iniciarTemporizadorConsultaEvento(milisegundos, eventInfo.getEventId());
            iniciarTemporizadorFinEvento(milisegundos, eventInfo.getEventId());
        } else {
            eventInfo.getEventId();
            finalizarEvento(eventInfo.getEventId());
        }
    }

    /**
     * Obtiene el 'LiveData' con las actividades del día.
     *
     * @return Objeto LiveData con la lista de actividades y el estado de la consulta.
     */
    public LiveData<Resource<List<SucesoDiarioItem>>> obtenerActividadesDia() {
        return mActividadesDia;
    }

    /**
     * Obtiene la fecha de consulta de las asistencias y de los topics.
     *
     * @return Objeto LiveData con la fecha de consulta.
     */
    public LiveData<Date> obtenerFechaAsistencia() {
        return mFechaAsistencia;
    }

    /**
     * Obtiene el objeto 'Encapsulated' de tipo AperturaEvento necesario para la creación de un
     * nuevo evento
     *
     * @return Objeto 'Encapsulated' con la información necesaria para la creación de un evento.
     */
    public AperturaEvento obtenerNuevoEventoAsistencia() {
        return mNuevoEventoAsistencia;
    }

    /**
     * Obtiene los parámetros generales de configuración desde el repositorio.
     *
     * @return Parámetros de configuración
     */
    public GeneralParams obtenerParametrosConfiguracion() {
        return mRepositorio.obtenerConfigGeneral();
    }

    /**
     * Obtiene el registro de asistencia a reabrir.
     *
     * @return Registro de asistencia a reabrir.
     */
    public RegistroAsistencia obtenerRegistroAsistenciaAReabrir() {
        return mRegistroAReabrir;
    }

    /**
     * Obtiene el tipo de usuario que se está utilizando en la solicitud de eventos de marcaje.
     *
     * @return Tipo del usuario que marca los datos de la asistencia
     */
    public TipoUsuario obtenerTipoUsuarioDeApp() {
        return mTipoUsuario;
    }

    /**
     * Notifica la parada al repositorio.
     */
    public void onStop() {
        mRepositorio.onStop();
    }

    /**
     * Solicita la reapertura de un evento.
     *
     * @param registro Registro de asistencia a reabrir.
     */
    public void reabrirEvento(RegistroAsistencia registro) {
        // Only the record's event id is sent. The reopened event arrives through
        // getEventoReabiertoEnCurso.
        mReabrirEvento.reabrirEvento(registro.getEventId());
    }

    /**
     * Se sincroniza con el Backend y se obtiene una lista de Topic de acuerdo con la fecha de
     * asistencia. La primera vez se solicitan los topics al Backend; las siguientes, se
     * sincronizan.
     */
    public void sincronizarConBackend() {
        // The date has to be passed before either request so that the sync uses the date currently
        // selected.
        mSincroBackendAsync.setFechaConsultaTranSincro(mFechaAsistencia.getValue());
        // Only the first call asks the backend for the full topic list, and later calls only
        // synchronise. The flag is set before the async request, so a failed first request is not
        // repeated by this method.
        if (mEstaSincronizadoYActualizadoConBackend) {
            mSincroBackendAsync.sincronizarTopicsConBackendAsync();
        } else {
            mEstaSincronizadoYActualizadoConBackend = true;
            mSincroBackendAsync.solicitarTopicsAlBackendAsync();
        }
    }

    /**
     * Carga una el calendario con los sucesos del día anterior.
     */
    public void solicitarAsistenciasEstudianteDiaAnterior() {
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(mFechaAsistencia.getValue());
        // Calendar.DATE rolls over month and year boundaries. The first day of a month moves to
        // the last day of the previous month.
        calendario.add(Calendar.DATE, -1);
        solicitarAsistenciasEstudianteRegistradasFecha(calendario.getTime());
    }

    /**
     * Carga una el calendario con los sucesos del día siguiente.
     */
    public void solicitarAsistenciasEstudianteDiaSiguiente() {
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(mFechaAsistencia.getValue());
        // Month and year boundaries roll over here too. The last day of a month moves to the first
        // day of the next month.
        calendario.add(Calendar.DATE, 1);
        solicitarAsistenciasEstudianteRegistradasFecha(calendario.getTime());
    }

    /**
     * Carga una el calendario con los sucesos de la fecha de asistencia actual.
     */
    public void solicitarAsistenciasEstudianteRegistradas() {
        // This reloads the current query date rather than the device date.
        solicitarAsistenciasEstudianteRegistradasFecha(mFechaAsistencia.getValue());
    }

    /**
     * Carga una el calendario con los sucesos de la fecha indicada.
     *
     * @param fecha Fecha de consulta de las asistencias del actual estudiante.
     */
    public void solicitarAsistenciasEstudianteRegistradasFecha(Date fecha) {
        // This uses setValue, so it must be called from the main thread.
        mFechaAsistencia.setValue(fecha);
        // The date is updated at once on the calling thread, while the list loads in the
        // background. Observers can therefore see the new date before its items arrive. Each call
        // starts its own thread, and results are posted in whatever order they finish.
        new Thread(() -> cargarAsistenciasEstudianteFecha(fecha)).start();
    }

    /**
     * Solicita al backend la configuración una única vez. El proceso se realiza de forma asíncrona
     * por lo que el resultado se comunicará a través del LiveData de configuración.
     */
    public void solicitarDatosConfiguracionBackend() {
        // The configuration is requested at most once per ViewModel instance. The flag is set
        // before execute, so a failed request is not retried by this method.
        if (!mEstaActualizadoConBackend) {
            mEstaActualizadoConBackend = true;
            this.mSolicitarConfigBackend.execute(null);
        }
    }

    /**
     * Carga una el calendario con los sucesos del día anterior.
     */
    public void solicitarTopicsDiaAnterior() {
        Calendar calendario = Calendar.getInstance();
        // This uses the same day arithmetic as the attendance navigation, starting from the
        // current query date.
        calendario.setTime(mFechaAsistencia.getValue());
        calendario.add(Calendar.DATE, -1);
        solicitarTopicsFecha(calendario.getTime());
    }

    /**
     * Carga una el calendario con los sucesos del día siguiente.
     */
    public void solicitarTopicsDiaSiguiente() {
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(mFechaAsistencia.getValue());
        calendario.add(Calendar.DATE, 1);
        solicitarTopicsFecha(calendario.getTime());
    }

    /**
     * Carga una el calendario con los sucesos de la fecha indicada.
     *
     * @param fecha Fecha de consulta para leer los topics.
     */
    public void solicitarTopicsFecha(Date fecha) {
        mFechaAsistencia.setValue(fecha);
        // The same threading applies as for attendances. The date changes immediately and the
        // topic list is posted when the load ends.
        new Thread(() -> cargarTopicsFecha(fecha)).start();
    }

    /**
     * Indica si se pueden editar las actividades desde la app del profesor.
     *
     * @return Booleano que indica si las actividades se puede editar desde la app del profesor o
     * no.
     */
    public boolean sonActividadesEditables() {
        // Topics are editable only when the value is exactly "true".
        return mRepositorio.obtenerConfigGeneral().getValor("attendance.topic.editable").equals("true");
    }

    /**
     * Obtiene si se pueden de apertura eventos manuales en general
     */
    public boolean sonActividadesManualesHabilitadas() {
        // Manual events are enabled only when the value is exactly "true".
        return mRepositorio.obtenerConfigGeneral().getValor("attendance.event.manual.enabled").equals("true");
    }

    /**
     * Obtiene si se pueden añadir notas desde el móvil del alumno para el marcaje asistencia
     */
    public boolean sonNotasAsistenciaAlumnoActivadas() {
        // Student notes are shown only when the value is exactly "true".
        return mRepositorio.obtenerConfigGeneral().getValor("attendance.note.visible").equals("true");
    }

    /**
     * Obtiene si las notas del asistente son obligatorias en el marcaje de asistencia
     */
    public boolean sonNotasAsistenciaAsistenteObligatorias() {
        // Assistant notes are required only when the value is exactly "true".
        return mRepositorio.obtenerConfigGeneral().getValor("attendance.note.required").equals("true");
    }

    /**
     * Comprueba si la apertura de notas en marcajes de asistencia debe ser obligatorias por parte
     * del profesor.
     *
     * @return Indicador de verdadero o falso indicando si es obligatorio la apertura de notas en
     * marcajes de asistencia por parte del profesor.
     */
    public boolean sonNotasAsistenciaOrganizadorObligatorias() {
        // Organiser notes are required only when the value is exactly "true".
        return mRepositorio.obtenerConfigGeneral().getValor("attendance.note.organiser.required").equals("true");
    }

    /**
     * Inicia la verificación de un código de asistencia sin cerrar el evento obtenido. El
     * proceso se lleva a cabo de forma asíncrona y el resutado se devolverá a través del
     * observable del evento en curso.
     *
     * @param codigoEvento Código de asistencia a verificar.
     */
    public void verificarCodigoAsistencia(String codigoEvento) {
        // This must be cleared before the query starts, so a result that carries an end date is
        // only shown and not closed. Any later consultarEvento call sets it back to true.
        mComprobarSiEventoEstaCerrado = false;
        this.mConsultarEvento.verificarCodigoAsistencia(codigoEvento);
    }
}
