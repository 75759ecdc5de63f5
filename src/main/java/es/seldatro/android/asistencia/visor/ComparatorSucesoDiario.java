package es.seldatro.android.asistencia.visor;

import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

/**
 * Ordena los sucesos de un día por la hora de inicio de su horario; los que no tienen horario van al
 * final.
 */
public class ComparatorSucesoDiario implements Comparator<ISucesoDiario> {

    @Override
    public int compare(ISucesoDiario suceso1, ISucesoDiario suceso2) {
        return Integer.compare(minutoInicio(suceso1), minutoInicio(suceso2));
    }

    private static int minutoInicio(ISucesoDiario suceso) {
        Date inicio = suceso.tieneHorario() && suceso.getSuceso() != null ? suceso.getSuceso().getHoraInicio() : null;
        if (inicio == null) return Integer.MAX_VALUE;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(inicio);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }
}
