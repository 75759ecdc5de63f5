package es.seldatro.android.asistencia.modelo;

/**
 * Tipo de evento de asistencia: normal (con horario), manual o externo.
 */
public enum TipoEvento {
    EVENTO_NORMAL,
    EVENTO_MANUAL,
    EVENTO_EXTERNO
}
