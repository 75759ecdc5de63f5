package es.seldatro.android.asistencia.visor;

import es.seldatro.android.asistencia.modelo.Topic;

/**
 * Excepción que se produce cuando hay colisiones de horarios
 */
public class ColisionHorariosException extends RuntimeException {

    private final Topic mActividad;

    public ColisionHorariosException(Topic actividad) {
        this.mActividad = actividad;
    }

    public Topic getTopic() {
        return this.mActividad;
    }
}
