/*
 * Backs the manual-activity screen. It loads the stored topics on a background thread and
 * publishes them as a Resource through LiveData. It builds new manual topics and hands them to the
 * CrearNuevaActividad interactor, whose own observable reports the created topic. It also keeps in
 * memory the activity the user picked or is about to create. Loading sets its loading state
 * synchronously, so it must start on the main thread. Whether new activities may be created is
 * read from the general configuration through the repository.
 */
package es.seldatro.android.asistencia.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.seldatro.android.asistencia.interactor.CrearNuevaActividad;
import es.seldatro.android.asistencia.interactor.DoLoadTopicsFromDB;
import es.seldatro.android.asistencia.modelo.TipoOrigenTopic;
import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.utils.livedata.Resource;

import java.util.Calendar;
import java.util.List;

public class AsistenciaManualViewModel extends ViewModel {

    private final MutableLiveData<Resource<List<Topic>>> mActividadesObservable =
            new MutableLiveData<>();

    /**
     * Created once per view model, so every creation reports through the same observable that
     * getNuevaActividadCreada returns.
     */
    private final CrearNuevaActividad mCrearNuevaActividadAsync;
    private final Repositorio mRepositorio;

    /**
     * Null until setActividadManualElegida is first called; the getter hands back whatever was
     * stored.
     */
    private ActividadManualElegida mActividadManualElegida;

    public AsistenciaManualViewModel(Repositorio repositorio) {
        mRepositorio = repositorio;
        mCrearNuevaActividadAsync = new CrearNuevaActividad(mRepositorio);
    }

    private Topic crearNuevoTopicManual(String nombreNuevoTopicManual) {
        Topic nuevoTopicManual = new Topic();
        nuevoTopicManual.setNombre(nombreNuevoTopicManual);
        nuevoTopicManual.setTipoOrigen(TipoOrigenTopic.TOPIC_ORIGEN_APP_ASISTENCIA);
        Calendar fechaActual = Calendar.getInstance();
        // Calendar.getTime returns a fresh Date, so the truncation below leaves the edit time
        // unchanged.
        nuevoTopicManual.setEditTime(fechaActual.getTime());

        // Start and end become the same local midnight. For example, 14:37:12.500 keeps that as
        // the edit time, and both dates become 00:00:00.000 of the same day.
        fechaActual.set(Calendar.MILLISECOND, 0);
        fechaActual.set(Calendar.SECOND, 0);
        fechaActual.set(Calendar.MINUTE, 0);
        fechaActual.set(Calendar.HOUR_OF_DAY, 0);
        nuevoTopicManual.setFechaInicio(fechaActual.getTime());
        nuevoTopicManual.setFechaFin(fechaActual.getTime());
        return nuevoTopicManual;
    }

    private void leerListaActividadesAsync() {
        // setValue is only valid on the main thread, which is why the worker below uses postValue.
        mActividadesObservable.setValue(Resource.loading(null));
        new Thread(() -> {
            // The worker only ever posts a success value, so observers see loading followed by
            // success.
            List<Topic> actividades = new DoLoadTopicsFromDB(mRepositorio).execute(null);
            mActividadesObservable.postValue(Resource.success(actividades));
        }).start();
    }

    public void crearNuevaActividadManual(String nombreNuevoTopicManual) {
        Topic nuevoTopicManual = crearNuevoTopicManual(nombreNuevoTopicManual);
        // The interactor does the creation; the outcome arrives through getNuevaActividadCreada,
        // not as a return value.
        mCrearNuevaActividadAsync.execute(nuevoTopicManual);
    }

    public boolean esCreacionNuevaActividadPermitida() {
        String valor = mRepositorio.obtenerConfigGeneral()
                .getValor("attendance.topic.custom.enabled");
        // The comparison is exact and case-sensitive, so only the value true allows creating
        // activities.
        return valor.equals("true");
    }

    public ActividadManualElegida getActividadManualElegida() {
        return mActividadManualElegida;
    }

    public LiveData<Resource<List<Topic>>> getListaActividadesObservable() {
        return mActividadesObservable;
    }

    /**
     * Observable con el resultado de la llamada al interactor para la creación de una nueva
     * actividad manual
     *
     * @return observable
     */
    public LiveData<Resource<Topic>> getNuevaActividadCreada() {
        return mCrearNuevaActividadAsync.obtenerActividadObservable();
    }

    /**
     * Realiza la lectura de la lista actual de actividades. El resultado nos llega a través del
     * observable {@link #getListaActividadesObservable()}
     */
    public void leerListaActividades() {
        leerListaActividadesAsync();
    }

    /**
     * Asigna la actividad elegida como manual al modelo en memoria.
     *
     * @param actividadManualElegida datos de la actividad seleccionada o creada
     */
    public void setActividadManualElegida(ActividadManualElegida actividadManualElegida) {
        mActividadManualElegida = actividadManualElegida;
    }

    /**
     * Clase que contiene los datos asociados a la actividad elegida como manual.
     */
    public static class ActividadManualElegida {
        private Topic mActividadElegida;
        private boolean esElegidaNuevaActividad;
        private String nombreNuevaActividad;

        /**
         * The no-argument form stands for a new activity still to be created, with no topic and no
         * name yet.
         */
        public ActividadManualElegida() {
            mActividadElegida = null;
            esElegidaNuevaActividad = true;
            nombreNuevaActividad = null;
        }

        /**
         * This form always marks the choice as an existing topic; the flag is false whatever name
         * is passed.
         */
        public ActividadManualElegida(Topic actividadElegida, String nombreNuevaActividad) {
            mActividadElegida = actividadElegida;
            esElegidaNuevaActividad = false;
            this.nombreNuevaActividad = nombreNuevaActividad;
        }

        public boolean esElegidaNuevaActividad() {
            return esElegidaNuevaActividad;
        }

        public Topic getActividadElegida() {
            return mActividadElegida;
        }

        public String getNombreNuevaActividad() {
            return nombreNuevaActividad;
        }

        public void setActividadElegida(Topic actividadElegida) {
            mActividadElegida = actividadElegida;
        }

        public void setEsElegidaNuevaActividad(boolean esElegidaNuevaActividad) {
            this.esElegidaNuevaActividad = esElegidaNuevaActividad;
        }

        public void setNombreNuevaActividad(String nombreNuevaActividad) {
            this.nombreNuevaActividad = nombreNuevaActividad;
        }
    }
}
