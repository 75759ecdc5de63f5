package es.seldatro.android.asistencia.modelo;

/**
 * Forma en que se registró una asistencia.
 */
public enum TipoAsistencia {
    ASISTENCIA_NORMAL,
    ASISTENCIA_MANUAL,
    ASISTENCIA_BLE,
    ASISTENCIA_QR,
    ASISTENCIA_EXTERNA
}
