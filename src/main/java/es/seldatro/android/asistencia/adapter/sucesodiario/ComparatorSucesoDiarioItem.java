package es.seldatro.android.asistencia.adapter.sucesodiario;

import es.seldatro.android.asistencia.modelo.TipoOrigenTopic;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

/**
 * Orders day cards by time of day only. An item with no usable start time sorts before an item
 * with one, and two such items compare as equal.
 */
public class ComparatorSucesoDiarioItem implements Comparator<ISucesoDiarioItem> {

    public ComparatorSucesoDiarioItem() {
    }

    @Override
    public int compare(ISucesoDiarioItem sucesoDiario1, ISucesoDiarioItem sucesoDiario2) {
        Date horaItem1;
        try {
            horaItem1 = getHoraInicioItem(sucesoDiario1);
        } catch (ItemSinHorarioException e) {
            // When the first item has no time, it goes before a second item with a time, and two
            // timeless items compare as equal.
            try {
                getHoraInicioItem(sucesoDiario2);
            } catch (ItemSinHorarioException e2) {
                return 0;
            }
            return -1;
        }

        Date horaItem2;
        try {
            horaItem2 = getHoraInicioItem(sucesoDiario2);
        } catch (ItemSinHorarioException e) {
            // Reached only when the first item has a time, so a timeless second item goes before
            // it.
            return 1;
        }

        return horaItem1.compareTo(horaItem2);
    }

    /**
     * An activity with a schedule uses its event start. An activity without a schedule uses the
     * mark time only if its attendance was registered from the attendance app, and otherwise
     * throws ItemSinHorarioException. A non-activity always uses the mark time, so its record must
     * not be null.
     */
    private java.util.Date getHoraInicioItem(ISucesoDiarioItem sucesoDiario) {
        Date hora;

        if (sucesoDiario.esActividad()) {
            if (sucesoDiario.tieneHorario()) {
                hora = sucesoDiario.getSuceso().getHoraInicio();
            }
            else {
                if (sucesoDiario.esAsistenciaRegistrada() && sucesoDiario.getActividad().getTipoOrigen() == TipoOrigenTopic.TOPIC_ORIGEN_APP_ASISTENCIA) {
                    hora = obtenerHoraMarcajeAsistencia(sucesoDiario);
                }
                else {
                    throw new ItemSinHorarioException();
                }
            }
        }
        else {
            hora = obtenerHoraMarcajeAsistencia(sucesoDiario);
        }

        return hora;
    }

    /**
     * Drops the date and keeps the clock time. For example, a mark at 09:15:30 on any day becomes
     * 09:15:30 on the epoch day in the default time zone, so marks from different days compare by
     * hour. Milliseconds end up zero.
     */
    private Date obtenerHoraMarcajeAsistencia(ISucesoDiarioItem sucesoDiario) {
        Date fecha;
        Calendar fechaHoraMarcaje;
        int hora;
        int minuto;
        int segundo;

        fecha = sucesoDiario.getRegistroAsistencia().getFecha();

        // Obtener la hora, los minutos y los segundos del marcaje
        fechaHoraMarcaje = Calendar.getInstance();
        fechaHoraMarcaje.setTimeInMillis(fecha.getTime());
        hora = fechaHoraMarcaje.get(Calendar.HOUR_OF_DAY);
        minuto = fechaHoraMarcaje.get(Calendar.MINUTE);
        segundo = fechaHoraMarcaje.get(Calendar.SECOND);

        // Anular el día, mes y año de la fecha
        fechaHoraMarcaje.setTimeInMillis(0);

        // Aplicar la hora, los minutos y los segundos del marcaje a la fecha vacía
        fechaHoraMarcaje.set(Calendar.HOUR_OF_DAY, hora);
        fechaHoraMarcaje.set(Calendar.MINUTE, minuto);
        fechaHoraMarcaje.set(Calendar.SECOND, segundo);

        return fechaHoraMarcaje.getTime();
    }

    /**
     * Unchecked, so it can leave getHoraInicioItem and be caught in compare, whose signature
     * declares nothing.
     */
    public static class ItemSinHorarioException extends RuntimeException {
    }
}
