package es.seldatro.android.asistencia.repositorio;

import es.seldatro.android.asistencia.modelo.EventInfo;
import es.seldatro.android.asistencia.modelo.GeneralParams;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.TipoAsistente;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.asistencia.modelo.suceso.SucesoDiarioProgramado;
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia;
import es.seldatro.android.asistencia.visor.VisorTopics;

import java.util.Date;
import java.util.List;

/**
 * Repositorio principal de consulta y almacenamiento de la información
 */
public class Repositorio {

    private final RepositorioDB mRepositorioDB;
    private final VisorTopics mVisorTopics;

    /**
     * This stays null until setClienteBackend is called, and onStop dereferences it.
     */
    private ClienteBackendAsistencia mClienteBackend;
    /**
     * Starts as an empty GeneralParams and is never loaded from the database. Until
     * guardarConfigGeneral is called, obtenerConfigGeneral returns that empty instance.
     */
    private GeneralParams mConfigGeneral;
    /**
     * This stays null until setUserId. Every insert and query passes it through unchanged, null
     * included.
     */
    private String mUserId;

    /**
     * @param base El repositorio de la base de datos interna
     */
    public Repositorio(RepositorioDB base, VisorTopics visor) {
        mRepositorioDB = base;
        mVisorTopics = visor;
        // Turned off once, before the visor is given any activity list.
        mVisorTopics.desactivarConflictosHorariosOtrasActividades();
        mConfigGeneral = new GeneralParams();
    }

    /**
     * Actualiza un suceso dentro de una actividad
     *
     * @param suceso Suceso a introducir
     */
    public void actualizarSuceso(Suceso suceso) {
        mRepositorioDB.actualizarSucesoDB(suceso);
        // The visor list is rebuilt from the database after the write. That way it sees the parent
        // topic's new edit time and reloaded sucesos set by RepositorioDB.
        mVisorTopics.setActividades(mRepositorioDB.leerTopicsDB());
    }

    /**
     * Actualiza una actividad en la base de datos
     *
     * @param topic Actividad a actualizar
     */
    public void actualizarTopic(Topic topic) {
        mRepositorioDB.actualizarTopicDB(topic);
        mVisorTopics.setActividades(mRepositorioDB.leerTopicsDB());
    }

    /**
     * Añade un suceso a una actividad existente
     *
     * @param suceso Suceso a añadir
     */
    public boolean annadirSuceso(Suceso suceso) {
        boolean creado = mRepositorioDB.annadirSucesoDB(suceso);

        // Only refresh the visor when Room actually inserted the row.
        if (creado) {
            mVisorTopics.setActividades(mRepositorioDB.leerTopicsDB());
        }
        return creado;
    }

    /**
     * Elimina un suceso existente
     *
     * @param suceso Suceso a eliminar
     */
    public void borrarSuceso(Suceso suceso) {
        mRepositorioDB.borrarSucesoDB(suceso);
        mVisorTopics.setActividades(mRepositorioDB.leerTopicsDB());
    }

    /**
     * Elimina todas las actividades de la base de datos
     */
    public void borrarTopics() {
        // The visor is not refreshed here. It keeps the deleted topics until leerTopics or a
        // suceso or topic update reloads it.
        mRepositorioDB.borrarTopicsDB();
    }

    /**
     * @param topic El topic que se va a utilizar
     * @return El suceso que se pondrá en el conflicto, ninguno si no hay conflicto
     */
    public Suceso crearSucesoNoCoincidente(Topic topic) {
        return mVisorTopics.crearSucesoNoCoincidente(topic);
    }

    /**
     * @return el backend del repositorio
     */
    public ClienteBackendAsistencia getClienteBackend() {
        return mClienteBackend;
    }

    /**
     * Guarda almacena el grupo de actividades que se le pasan por parámetro
     *
     * @param topics Actividades a guardar
     */
    public void guardarActividades(List<Topic> topics) {
        // Like borrarTopics, this leaves the visor list stale until the next reload.
        mRepositorioDB.guardarActividadesDB(topics);
    }

    /**
     * @param param datos a guardar
     */
    public void guardarConfigGeneral(GeneralParams param) {
        // Memory is updated before the database. If the write throws, obtenerConfigGeneral already
        // returns the new params.
        mConfigGeneral = param;
        mRepositorioDB.guardarConfigGeneralDB(param);
    }

    /**
     * Guarda una nueva asistencia en el repositorio de la base de datos.
     *
     * @param nueva La nueva asistencia que se va a guardar
     * @return Ha introducido bien la asistencia
     */
    public boolean guardarNuevaAsistencia(RegistroAsistencia nueva) {
        return mRepositorioDB.guardarNuevaAsistenciaDB(nueva, mUserId);
    }

    /**
     * Guarda una nueva asistencia de un alumno en el repositorio de la base de datos.
     *
     * @param evento La asistencia del evento que se va a guardar
     * @return Ha introducido bien la asistencia
     */
    public boolean guardarNuevaAsistenciaAlumno(EventInfo evento) {
        return mRepositorioDB.guardarNuevaAsistenciaAlumnoDB(evento, mUserId);
    }

    /**
     * Lee todas las actividades de la base de datos que están marcadas como no sincronizadas
     *
     * @return todas las actividades no sincronizadas
     */
    public List<Topic> leerActivicadesNoSyncBD() {
        return mRepositorioDB.leerActividadesNoSyncDB();
    }

    /**
     * @return Las asistencias del tipo de usuario entre las fechas, en orden descendente
     * @see RegistroAsistencia
     */
    public List<RegistroAsistencia> leerAsistenciasEntreFechasDESC(TipoUsuario tipo, Date fechaIni,
        Date fechaFin) {
        return mRepositorioDB.leerAsistenciasEntreFechasDESCDB(mUserId, tipo, fechaIni, fechaFin);
    }

    /**
     * @return Las asistencias como estudiante entre las fechas
     * @see RegistroAsistencia
     */
    public List<RegistroAsistencia> leerAsistenciasEstudianteEntreFechas(Date fechaIni, Date fechaFin) {
        // A student record is a USUARIO_ASISTENTE with ASISTENTE_NORMAL. Both filters apply
        // together.
        return mRepositorioDB.leerAsistenciasPorTipoEntreFechasDB(mUserId,
            TipoUsuario.USUARIO_ASISTENTE, TipoAsistente.ASISTENTE_NORMAL, fechaIni,
            fechaFin);
    }

    /**
     * Función que lee todas las asistencias de profesor entre las fechas que proporciona el
     * usuario.
     *
     * @param fechaIni Fecha de inicio para la búsqueda
     * @param fechaFin Fecha de fin para la búsqueda
     * @return Todas las asistencias como profesor entre fechas
     */
    public List<RegistroAsistencia> leerAsistenciasProfesorEntreFechas(Date fechaIni, Date fechaFin) {
        // A teacher record is a USUARIO_ORGANIZADOR with ASISTENTE_ORGANIZADOR.
        return mRepositorioDB.leerAsistenciasPorTipoEntreFechasDB(mUserId,
            TipoUsuario.USUARIO_ORGANIZADOR, TipoAsistente.ASISTENTE_ORGANIZADOR, fechaIni,
            fechaFin);
    }

    /**
     * Lee todas las actividades contenidas en la base de datos
     *
     * @return La lista de todas las actividades existentes
     */
    public List<Topic> leerTopics() {
        // Reading also replaces the visor's list, so later date and conflict checks use these
        // topics.
        List<Topic> topics = mRepositorioDB.leerTopicsDB();
        mVisorTopics.setActividades(topics);
        return topics;
    }

    /**
     * @param fecha Fecha a la que se buscará el topic
     * @return La lista de sucesos que se dan en esa fecha
     */
    public List<SucesoDiarioProgramado> obtenerActividadesDeFecha(Date fecha) {
        return mVisorTopics.obtenerActividadesDeFecha(fecha);
    }

    /**
     * @return los datos generales
     */
    public GeneralParams obtenerConfigGeneral() {
        return mConfigGeneral;
    }

    /**
     * Detiene el backend del repositorio
     */
    public void onStop() {
        // Throws NullPointerException if no backend was set.
        mClienteBackend.onStop();
    }

    /**
     * Fija el backend que va a usar el repositorio
     *
     * @param clienteBackend el backend.
     */
    public void setClienteBackend(ClienteBackendAsistencia clienteBackend) {
        this.mClienteBackend = clienteBackend;
    }

    /**
     * Fija el id del usuario del repositorio
     *
     * @param userId el id
     */
    public void setUserId(String userId) {
        mUserId = userId;
    }

    /**
     * @param actualizado El nuevo suceso con la información cambiada correspondiente
     */
    public void verificarCambioDeHorario(Suceso actualizado) {
        mVisorTopics.verificarCambioDeHorario(actualizado);
    }

    /**
     * Verifica si existen conflictos de horario dentro de la actividad
     *
     * @param nueva La actividad a verificar
     */
    public void verificarHorariosActividad(Topic nueva) {
        mVisorTopics.verificarHorariosActividad(nueva);
    }
}
