/*
 * One card in the list of a day's events. It may carry an activity, an attendance record and a
 * schedule entry, and boolean queries tell which of these it has and whether the card can be
 * swiped.
 */
package es.seldatro.android.asistencia.adapter.sucesodiario;

import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.modelo.suceso.Suceso;

/**
 * Una tarjeta de la lista de sucesos de un día.
 */
public interface ISucesoDiarioItem {

    Topic getActividad();

    RegistroAsistencia getRegistroAsistencia();

    Suceso getSuceso();

    boolean tieneHorario();

    boolean esActividad();

    boolean esAsistenciaRegistrada();

    boolean esDeslizable();
}
