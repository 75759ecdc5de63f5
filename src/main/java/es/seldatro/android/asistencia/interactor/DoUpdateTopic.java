package es.seldatro.android.asistencia.interactor;

import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.repositorio.Repositorio;

import java.util.Calendar;

/**
 * Updates an existing topic, matched by the id of the topic passed in.
 */
public class DoUpdateTopic extends UseCase<Void, Topic>{
    public DoUpdateTopic(Repositorio r) {
        super(r);
    }

    /**
     * Actualiza un Topic existente con los datos del nuevo Topic
     * El contenido del Topic viejo será sustituido por el nuevo
     * @param topic El topic cuyo id coincide con alguno ya existente.
     * @return null
     */
    @Override
    public Void execute(Topic topic) {
        // Stamps the device's current time on the caller's own Topic object before it is written.
        topic.setEditTime(Calendar.getInstance().getTime());
        repositorio.actualizarTopic(topic);
        return null;
    }
}
