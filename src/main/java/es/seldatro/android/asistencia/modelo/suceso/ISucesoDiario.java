package es.seldatro.android.asistencia.modelo.suceso;

import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.Topic;

/**
 * Un suceso de un día del calendario: una actividad programada, un registro de asistencia o ambos.
 */
public interface ISucesoDiario {

    /**
     * Día del suceso respecto al día actual.
     */
    enum TipoSucesoDiario {
        TIPO_SUCESO_DIA_PASADO,
        TIPO_SUCESO_DIA_ACTUAL,
        TIPO_SUCESO_DIA_FUTURO
    }

    TipoSucesoDiario getTipoSuceso();

    boolean esActividad();

    boolean esRegistroAsistencia();

    boolean tieneHorario();

    Topic getActividad();

    Suceso getSuceso();

    RegistroAsistencia getRegistroAsistencia();

    String getNombreActividad();

    String getInfoActividad();
}
