package es.seldatro.android.asistencia.interactor;

import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;
import es.seldatro.android.asistencia.modelo.suceso.SucesoDiario;
import es.seldatro.android.asistencia.modelo.suceso.SucesoDiarioHistorico;
import es.seldatro.android.asistencia.modelo.suceso.SucesoDiarioProgramado;
import es.seldatro.android.asistencia.repositorio.Repositorio;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Returns the day's entries for a date, typed as past, today or future relative to the device's
 * current date.
 */
public class DoReadTopics extends UseCase<List<ISucesoDiario>, Date>{

    public DoReadTopics(Repositorio r) {
        super(r);
    }

    /**
     * Realiza la lectura de Temas y Asistencias para una fecha específica
     * @return una lista con todos los topics en una fecha específica
     */
    @Override
    public List<ISucesoDiario> execute(Date fechaSeleccionada){
        // 1 means the selected day is before today, 0 means today, and -1 means a later day. For
        // example, with today the 10th, a selection of the 9th gives 1 and goes to the past
        // branch.
        int tipoActividadDiaria = compararFechaConDiaActual(fechaSeleccionada);
        List<ISucesoDiario> actividadesDiarias;
        if (tipoActividadDiaria > 0) {
            actividadesDiarias = leerActividadesDiaPasado(fechaSeleccionada);
        } else if(tipoActividadDiaria == 0) {
            actividadesDiarias = leerActividadesDiaHoy();
        } else {
            List<SucesoDiarioProgramado> sucesosDiaFuturo = leerActividadesDiaFuturo(fechaSeleccionada);
            // A List<SucesoDiarioProgramado> is not a List<ISucesoDiario>, so the items are copied
            // into a list of the interface type.
            actividadesDiarias = new ArrayList<>(sucesosDiaFuturo);
        }
        return actividadesDiarias;
    }

    /**
     * Elimina los datos sobre horas y minutos de una cadena de tipo calendario
     * @param calendario La cadena de calendario de la que se quiere eliminar las horas
     */
    private void eliminarDatosHora(Calendar calendario) {
        // Clears down to midnight in the Calendar's default time zone. HOUR_OF_DAY is used rather
        // than HOUR, so afternoon times also become 0.
        calendario.set(Calendar.MILLISECOND, 0);
        calendario.set(Calendar.SECOND, 0);
        calendario.set(Calendar.MINUTE, 0);
        calendario.set(Calendar.HOUR_OF_DAY, 0);
    }

    /**
     * Compara el día actual con una fecha seleccionada reseteando los datos de hora de las fechas
     * @param fechaSeleccionada La fecha seleccionada
     * @return 1 si la fecha seleccionada es anterior al día actual, 0 si son el mismo día y -1 si es posterior
     */
    private int compararFechaConDiaActual(Date fechaSeleccionada) {
        Calendar calendario1 = Calendar.getInstance();
        Calendar calendario2 = Calendar.getInstance();
        calendario2.setTime(fechaSeleccionada);
        eliminarDatosHora(calendario1);
        eliminarDatosHora(calendario2);
        // Both sides are truncated first, so any two times on the same day compare equal. For
        // example, 00:01 and 23:59 today both give 0.
        return calendario1.compareTo(calendario2);
    }

    /**
     * Lee del repositorio las actividades programadas para un día futuro
     * @param fechaSeleccionada La fecha del día seleccionado en el calendario
     */
    private List<SucesoDiarioProgramado> leerActividadesDiaFuturo(Date fechaSeleccionada) {
        Calendar calendario1 = Calendar.getInstance();
        calendario1.setTime(fechaSeleccionada);
        eliminarDatosHora(calendario1);
        // The repository receives only the start of the selected day, not a range.
        List<SucesoDiarioProgramado> sucesosDiaFuturo = repositorio.obtenerActividadesDeFecha(calendario1.getTime());
        for(SucesoDiarioProgramado suceso : sucesosDiaFuturo) {
            suceso.setTipoSuceso(ISucesoDiario.TipoSucesoDiario.TIPO_SUCESO_DIA_FUTURO);
        }
        return sucesosDiaFuturo;
    }

    /**
     * Lee del repositorio las asistencias para la fecha actual del sistema
     */
    private List<ISucesoDiario> leerActividadesDiaHoy() {
        Calendar calendarioInicioDiaAhora = Calendar.getInstance();
        eliminarDatosHora(calendarioInicioDiaAhora);
        Calendar calendarioDiaSiguiente = Calendar.getInstance();
        // Adding before truncating gives tomorrow's midnight, which ends today's range.
        // DAY_OF_YEAR addition rolls over the year, so Dec 31 + 1 gives Jan 1 of the next year.
        calendarioDiaSiguiente.add(Calendar.DAY_OF_YEAR, 1);
        eliminarDatosHora(calendarioDiaSiguiente);

        DoLoadTopicsAndAssistancesInDates doLoadTopicsAndAssistancesInDates = new DoLoadTopicsAndAssistancesInDates(repositorio);
        ArrayList<SucesoDiario> sucesosDiariosHoy;
        sucesosDiariosHoy = doLoadTopicsAndAssistancesInDates.leerTopicsYAsistenciasEntreFechas(calendarioInicioDiaAhora.getTime(),calendarioDiaSiguiente.getTime());
        for(SucesoDiario suceso : sucesosDiariosHoy) {
            // Every entry for today is marked as the current-day type, whatever the loader
            // returned.
            suceso.setTipoSuceso(ISucesoDiario.TipoSucesoDiario.TIPO_SUCESO_DIA_ACTUAL);
        }
        return new ArrayList<>(sucesosDiariosHoy);
    }

    /**
     * Lee las asistencias para un día del pasado
     * @param fechaSeleccionada Fecha del día seleccionado por el usuario
     * @return La lista de sucesos diarios ya pasados guardados en la base de datos
     */
    private List<ISucesoDiario> leerActividadesDiaPasado(Date fechaSeleccionada) {
        Calendar calendario1 = Calendar.getInstance();
        calendario1.setTime(fechaSeleccionada);
        eliminarDatosHora(calendario1);
        Calendar calendario2 = Calendar.getInstance();
        calendario2.setTime(fechaSeleccionada);
        // Same range as for today, from the selected day's midnight to the next day's midnight.
        calendario2.add(Calendar.DAY_OF_YEAR, 1);
        eliminarDatosHora(calendario2);

        DoLoadAssistancesInDates doLoadAssistancesInDates = new DoLoadAssistancesInDates(repositorio);
        List<SucesoDiarioHistorico> sucesosDiariosPasados = doLoadAssistancesInDates.leerSucesosProfesorEntreFechas(calendario1.getTime(),calendario2.getTime());
        for(SucesoDiarioHistorico suceso : sucesosDiariosPasados) {
            // Only past days are read through the loader for professor entries, and each one is
            // marked as the past type.
            suceso.setTipoSuceso(ISucesoDiario.TipoSucesoDiario.TIPO_SUCESO_DIA_PASADO);
        }
        return new ArrayList<>(sucesosDiariosPasados);
    }
}
