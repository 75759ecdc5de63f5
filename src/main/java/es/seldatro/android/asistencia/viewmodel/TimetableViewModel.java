package es.seldatro.android.asistencia.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.seldatro.android.asistencia.interactor.DoAddSuceso;
import es.seldatro.android.asistencia.interactor.DoDeleteSuceso;
import es.seldatro.android.asistencia.interactor.DoUpdateSuceso;
import es.seldatro.android.asistencia.interactor.DoUpdateTopic;
import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.asistencia.visor.ColisionHorariosException;
import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.livedata.Status;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * TimetableViewModel permite crear, editar y gestionar los horarios de un topic debe de realizar las comprobaciones
 * necesarias y lidiar con la serie de posibles errores que se pueden generar al establecer un horario.
 *
 * Cuando Topic particular tiene un horario, un evento muestra la información de forma similar a la forma en que se
 * almacena en el repositorio. El TimetableViewModel se encarga de continuar ocultando el proceso de validación y comprobación
 * de nuevos eventos coincidentes al fragmento.
 */

public class TimetableViewModel extends ViewModel {

    /**
     * Warnings sent to the view wrapped in Evento, so each one is consumed once.
     */
    public enum EstadoAvisos {
        SIN_AVISO,
        LISTA_SUCESOS_VACIA,
        FECHA_INCORRECTA,
        HORA_INCORRECTA,
        COLISION_HORARIOS }

    private final Repositorio mRepositorio;
    private boolean mEsNuevoSuceso;
    private Suceso mSuceso;
    private Topic mTopic;
    private final MutableLiveData<Topic> mTopicObservable;
    private final MutableLiveData<Suceso> mSucesoObservable;
    private final MutableLiveData<Evento<Suceso>> mEventoCambioSuceso;
    private final MutableLiveData<Evento<EstadoAvisos>> mAvisosUI;
    private String mNombreActividadHorarioCoincidente;

    public TimetableViewModel(Repositorio repositorio) {
        mRepositorio = repositorio;
        mTopicObservable = new MutableLiveData<>();
        mSucesoObservable = new MutableLiveData<>();
        mEventoCambioSuceso = new MutableLiveData<>();
        mAvisosUI = new MutableLiveData<>();
        // Starts with SIN_AVISO so an observer gets a value as soon as it subscribes.
        mAvisosUI.setValue(new Evento<>(EstadoAvisos.SIN_AVISO));
        mEsNuevoSuceso = false;
    }

    private void actualizarValorTopicYEstadoOK() {
        mTopicObservable.setValue(mTopic);
        // Uses setValue, so callers must be on the main thread. The cambioEn* variants below run on
        // worker threads and hand their updates to the main thread.
        EstadoAvisos estado = mTopic.getSucesos().size() == 0? EstadoAvisos.LISTA_SUCESOS_VACIA : EstadoAvisos.SIN_AVISO;
        mAvisosUI.setValue(new Evento<>(estado));
    }

    /**
     * Only success updates state. A failed save or delete publishes no warning.
     */
    private void cambioEnSuceso(Resource<Suceso> sucesoResource) {
        if (sucesoResource.status == Status.SUCCESS) {
            // mTopic is replaced by the saved suceso's parent, so the topic shown reflects the
            // repository result.
            new Handler(Looper.getMainLooper()).post(() -> {
                mTopic = sucesoResource.data.getTopicPadre();
                mTopicObservable.setValue(mTopic);
                mSuceso = sucesoResource.data;
                mSucesoObservable.setValue(mSuceso);
                EstadoAvisos estado = mTopic.getSucesos().size() == 0? EstadoAvisos.LISTA_SUCESOS_VACIA : EstadoAvisos.SIN_AVISO;
                mAvisosUI.setValue(new Evento<>(estado));
            });
        }
    }

    private void cambioEnTopic(Resource<Topic> topicUpd) {
        if (topicUpd.status == Status.SUCCESS) {
            new Handler(Looper.getMainLooper()).post(() -> {
                mTopic = topicUpd.data;
                mTopicObservable.setValue(mTopic);
                EstadoAvisos estado = mTopic.getSucesos().size() == 0? EstadoAvisos.LISTA_SUCESOS_VACIA : EstadoAvisos.SIN_AVISO;
                mAvisosUI.setValue(new Evento<>(estado));
            });
        }
    }

    private void guardarSucesoAsync() {
        Thread t = new Thread(this::ejecutarGuardarSucesoAsync);
        t.start();
    }

    private void guardarTopicAsync(Topic t) {
        Thread th = new Thread(() -> ejecutarGuardarTopic(t));
        th.start();
    }

    private void ejecutarBorrarSucesoIndice(int index) {
        List<Suceso> listaSucesos = mTopic.getSucesos();
        // The index refers to mTopic's list as it stands when this worker thread runs. An
        // out-of-range index throws on that thread.
        Suceso sucesoBorrar = listaSucesos.get(index);
        Resource<Topic> topicUpd = new DoDeleteSuceso(mRepositorio).execute(sucesoBorrar);
        cambioEnTopic(topicUpd);
    }

    private void ejecutarGuardarSucesoAsync() {
        Resource<Suceso> sucesoResource;
        // The flag set by crearNuevoSuceso or establecerSuceso chooses between add and update.
        if (mEsNuevoSuceso)
            sucesoResource = new DoAddSuceso(mRepositorio).execute(mSuceso);
        else
            sucesoResource = new DoUpdateSuceso(mRepositorio).execute(mSuceso);
        cambioEnSuceso(sucesoResource);
        // The change event is posted only on success, after topic and suceso have been posted.
        if (sucesoResource.status == Status.SUCCESS)
            mEventoCambioSuceso.postValue(new Evento<>(sucesoResource.data));
    }

    private void ejecutarGuardarTopic(Topic topic) {
        new DoUpdateTopic(mRepositorio).execute(topic);
    }

    /**
     * Realiza un borrado del elemento seleccionado
     * @param index Indice de elemento seleccionado
     */
    public void borrarSuceso(int index) {
        Thread th = new Thread(() -> ejecutarBorrarSucesoIndice(index));
        th.start();
    }

    /**
     * Este método sirve para preparar el proceso de edición para una instancia de suceso nueva que debe de añadirse.
     */
    public void crearNuevoSuceso() {
        mSuceso = mRepositorio.crearSucesoNoCoincidente(mTopic);
        // The parent is set before publishing, and the flag marks the next save as an add.
        mSuceso.setTopicPadre(mTopic);
        mSucesoObservable.setValue(mSuceso);
        mEsNuevoSuceso = true;
    }

    /**
     * Borra las fechas de la actividad que permiten indicar un periodo en el que la actividad está activa.
     */
    public void eliminarFechasActividad() {
        establecerFechasActividad(null, null);
    }

    /**
     * Establece la fecha que marcan el periodo de vigencia de la actividad. Una actividad, topic
     * está activo entre las fechas definidas a lo largo del horario establecido para cada suceso
     * particular.
     */
    public void establecerFechasActividad(Date fechaInicio, Date fechaFin) {
        try {
            // Validation works on a copy, so mTopic stays unchanged if setFechas or the repository
            // check throws.
            Topic t = new Topic(mTopic);
            t.setFechas(fechaInicio, fechaFin);
            mRepositorio.verificarHorariosActividad(t);
            mTopic.setFechas(fechaInicio, fechaFin);
            // The save runs in the background while the view updates at once, without waiting for
            // it.
            guardarTopicAsync(mTopic);
            actualizarValorTopicYEstadoOK();
        } catch (IllegalArgumentException e) {
            mAvisosUI.setValue(new Evento<>(EstadoAvisos.FECHA_INCORRECTA));
        } catch (ColisionHorariosException e) {
            e.getTopic().getNombre();
            // Kept for getNombreActividadColision, which the view reads after COLISION_HORARIOS.
            mNombreActividadHorarioCoincidente = e.getTopic().getNombre();
            mAvisosUI.setValue(new Evento<>(EstadoAvisos.COLISION_HORARIOS));
        }
    }

    /**
     * Establece el suceso actual que se va a editar.
     */
    public void establecerSuceso(Suceso suc) {
        // Edits apply to a copy, so the Suceso passed in is untouched until guardarSuceso.
        mSuceso = new Suceso(suc);
        mSucesoObservable.setValue(mSuceso);
        mEsNuevoSuceso = false;
    }

    /**
     * Establece el topic cuyo horario se muestra. Se produce un aviso a la vista cuando el topic
     * no tiene sucesos.
     */
    public void establecerTopic(Topic topic) {
        mTopic = topic;
        actualizarValorTopicYEstadoOK();
    }

    public LiveData<Evento<EstadoAvisos>> getAvisosUI() {
        return mAvisosUI;
    }

    public List<String> getDiasSemana() {
        return mSuceso.getDiasSemana();
    }

    public LiveData<Evento<Suceso>> getEventoCambioSucesoObservable() {
        return  mEventoCambioSuceso;
    }


    public String getInfoSuceso() {
        return mSuceso.getInfo();
    }

    public String getNombreActividadColision() {
        return mNombreActividadHorarioCoincidente;
    }

    public Suceso getSuceso() {
        return mSuceso;
    }

    public LiveData<Suceso> getSucesoObservable() {
        return  mSucesoObservable;
    }

    /**
     * Realiza comprobaciones sobre el repositorio para detectar colisiones o incidencias con la activa que impidan generar el
     * evento. Si el proceso finaliza con éxito llama a guardarSucesoAsync.
     */
    public void guardarSuceso() {
        try {
            // Checks collisions before starting the save thread. On collision nothing is saved and
            // the other activity's name is kept.
            mRepositorio.verificarCambioDeHorario(mSuceso);
            guardarSucesoAsync();
        } catch (ColisionHorariosException e) {
            e.getTopic().getNombre();
            mNombreActividadHorarioCoincidente = e.getTopic().getNombre();
            mAvisosUI.setValue(new Evento<>(EstadoAvisos.COLISION_HORARIOS));
        }
    }

    /**
     * Prepara las variables necesarias para permitir modificar las fechas de actividad
     */
    public void habilitarNuevasFechasActividad() {
        if (mTopic.tieneFechasDefinidas()) {
            actualizarValorTopicYEstadoOK();
        }
        else {
            // With no dates defined, start and end are both set to now, and they go through the
            // same validation as user dates.
            Date FechaHoy = Calendar.getInstance().getTime();
            establecerFechasActividad(FechaHoy, FechaHoy);
        }
    }

    /**
     * Devuelve la fecha final del periodo que se mantiene una actividad, las actividades pueden establecer
     * una hora de inicio y una hora de finalización limitadas a un intervalo de fecha.
     */
    public Date obtenerFechaFin() {
        return mTopic.getFechaFin();
    }

    /**
     * Devuelve la fecha de inicio del periodo que se mantiene una actividad, las actividades pueden establecer
     * una hora de inicio y una hora de finalización limitadas a un intervalo de fecha.
     */
    public Date obtenerFechaInicio() {
        return mTopic.getFechaInicio();
    }

    public Suceso obtenerSucesoAEditar(int index) {
        List listaSucesos = mTopic.getSucesos();
        // The element is cast from a raw List, so a non-Suceso element would fail here.
        return (Suceso)listaSucesos.get(index);
    }

    public LiveData<Topic> obtenerTopicObservable() {
        return mTopicObservable;
    }

    /**
     * Asigna a los días de la semana las durante los que se mantendrá activo el evento
     * @param diasSemana Lista numérica de los días de la semana que se activará el evento en caso
     *                   de una actividad periódica
     */
    public void setDiasSemana(List<String> diasSemana) {
        mSuceso.setDiasSemana(diasSemana);
    }

    /**
     * Establece la hora de inicio y fin de la actividad.
     */
    public void setHoraInicioFin(Date horaInicio, Date horaFin) {
        try {
            // Validation runs on a copy. On IllegalArgumentException, mSuceso keeps its previous
            // hours and is republished so the view shows them again.
            Suceso suceso = new Suceso(mSuceso);
            suceso.setHoraInicioFin(horaInicio, horaFin);
            // Las comprobaciones previas han sido exitosas, establezco en su prop. local y actualizo la vista.
            mSuceso.setHoraInicioFin(horaInicio, horaFin);
            mSucesoObservable.setValue(mSuceso);
        } catch (IllegalArgumentException e) {
            mAvisosUI.setValue(new Evento<>(EstadoAvisos.HORA_INCORRECTA));
            // Actualizo el valor actual, sin cambiarlo.
            mSucesoObservable.setValue(mSuceso);
        }
    }

    public void setInfoSuceso(String infoSuceso) {
        mSuceso.setInfo(infoSuceso);
    }

}
