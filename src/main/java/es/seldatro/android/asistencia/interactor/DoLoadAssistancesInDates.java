package es.seldatro.android.asistencia.interactor;

import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;
import es.seldatro.android.asistencia.modelo.suceso.SucesoDiarioHistorico;
import es.seldatro.android.asistencia.repositorio.Repositorio;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Reads recorded attendances and turns each one into a historical daily suceso.
 */
public class DoLoadAssistancesInDates {
    private final Repositorio mRepositorio;

    public DoLoadAssistancesInDates(Repositorio repositorio) {
        this.mRepositorio = repositorio;
    }

    /**
     * Crea una lista de sucesos con las asistencias registradas en la lista
     *
     * @param registrosAsistencias Lista con las asistencias registradas
     * @return Lista de sucesos con las asistencias
     */
    private List<SucesoDiarioHistorico> crearSucesosRegistrados(List<RegistroAsistencia> registrosAsistencias) {
        List<SucesoDiarioHistorico> result = new ArrayList<>();

        for (RegistroAsistencia registro : registrosAsistencias) {
            result.add(new SucesoDiarioHistorico(registro));
        }

        return result;
    }

    /**
     * Truncates the calendar in place to local midnight. For example, 14:35:20.500 becomes
     * 00:00:00.000 on the same day.
     */
    private void eliminarDatosHora(Calendar fecha) {
        fecha.set(Calendar.MILLISECOND, 0);
        fecha.set(Calendar.SECOND, 0);
        fecha.set(Calendar.MINUTE, 0);
        fecha.set(Calendar.HOUR_OF_DAY, 0);
    }

    /**
     * Lee la lista de asistencias de estudiante en el día de la fecha
     *
     * @param date Fecha del día
     * @return Lista de asistencias de estudiante entre el inicio de ese día y el del siguiente
     */
    private List<RegistroAsistencia> leerAsistenciasEstudiantesEnFecha(Date date) {
        // Uses the device's default time zone, so "the day" is the local day.
        Calendar dia = Calendar.getInstance();
        dia.setTime(date);
        eliminarDatosHora(dia);
        Date dateIniClean = dia.getTime();

        // The day is added before truncating, so the range runs from midnight of the date to
        // midnight of the next day. Calendar carries past month and year ends.
        Calendar build = Calendar.getInstance();
        build.setTime(date);
        build.add(Calendar.DAY_OF_YEAR, 1);
        eliminarDatosHora(build);
        Date dateEndClean = build.getTime();

        return mRepositorio.leerAsistenciasEstudianteEntreFechas(dateIniClean, dateEndClean);
    }

    /**
     * Unlike the student query, these bounds are passed on unchanged, with no truncation.
     */
    public final List<SucesoDiarioHistorico> leerSucesosProfesorEntreFechas(Date dIni, Date dFin) {
        return crearSucesosRegistrados(mRepositorio.leerAsistenciasProfesorEntreFechas(dIni, dFin));
    }

    /**
     * Obtiene las asistencias registradas a un alumno en la fecha
     *
     * @param fecha Fecha en la que se quieren obtener las asistencias
     * @return Lista de sucesos diarios con las asistencias
     */
    public List<ISucesoDiario> leerAsistenciasEstudiante(Date fecha) {
        // Lee las asistencias del estudiante en la fecha
        List<RegistroAsistencia> asistencias = leerAsistenciasEstudiantesEnFecha(fecha);

        // Obtiene los sucesos con las asistencias
        List<SucesoDiarioHistorico> historicos = crearSucesosRegistrados(asistencias);

        // Cambia el estado a dia pasado y lo devuelve
        for (SucesoDiarioHistorico historico : historicos) {
            // Every entry is marked as a past day, whatever the date requested.
            historico.setTipoSuceso(ISucesoDiario.TipoSucesoDiario.TIPO_SUCESO_DIA_PASADO);
        }
        // This is a new list typed as ISucesoDiario. Later changes to it do not affect the
        // historical list.
        return new ArrayList<ISucesoDiario>(historicos);
    }
}
