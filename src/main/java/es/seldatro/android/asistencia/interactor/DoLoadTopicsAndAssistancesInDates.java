package es.seldatro.android.asistencia.interactor;

import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.suceso.SucesoDiarioHistorico;
import es.seldatro.android.asistencia.modelo.suceso.SucesoDiarioProgramado;
import es.seldatro.android.asistencia.repositorio.Repositorio;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Merges the activities scheduled on one date with the attendances recorded in a range, in a
 * single untyped list.
 */
class DoLoadTopicsAndAssistancesInDates
{
    private final Repositorio mRepositorio;

    public DoLoadTopicsAndAssistancesInDates(Repositorio repositorio)
    {
        this.mRepositorio = repositorio;
    }

    /**
     * Lee la lista de topics y asistencias registradas entre las fechas
     *
     * @param dIni Fecha inicial
     * @param dFin Fecha final
     * @return Lista de topics y asistencias
     */
    public final ArrayList leerTopicsYAsistenciasEntreFechas(Date dIni, Date dFin)
    {
        // Lee todas las asistencias guardadas que hay entre la fecha inicial y final
        List<RegistroAsistencia> asistencias = mRepositorio.leerAsistenciasProfesorEntreFechas(dIni, dFin);

        // Crea una lista con todos los sucesos de las asistencias
        ArrayList asistenciasHistoricas = new ArrayList<>();

        // Each entry holds both SucesoDiarioHistorico and SucesoDiarioProgramado objects, so
        // callers must check the type of each element.
        for (RegistroAsistencia registro : asistencias)
        {
            asistenciasHistoricas.add(new SucesoDiarioHistorico(registro));
        }

        // Obtiene las actividades programadas en la fecha inicial
        List<SucesoDiarioProgramado> actividades = mRepositorio.obtenerActividadesDeFecha(dIni);

        // Crea la lista con los sucesos y actividades
        ArrayList result = new ArrayList<>();

        // The order is fixed: scheduled activities first, then recorded attendances.
        result.addAll(actividades);
        result.addAll(asistenciasHistoricas);

        return result;
    }
}
