package es.seldatro.android.asistencia.network.mappers;

import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.network.objects.AddTopicRequest;

import java.util.Date;

/**
 * Conversor del modelo de Actividad a {@link AddTopicRequest} (objeto usado en las comunicaciones
 * de red).
 * Utilizado para convertir entre los modelos de datos de App y Backend.
 */
public final class AddTopicRequestMapper {

    /**
     * no debe instanciarse.
     */
    private AddTopicRequestMapper() {
        throw new IllegalStateException("No se puede instanciar");
    }

    /**
     * Convierte una actividad al formato de backend.
     */
    public static AddTopicRequest convertirABackend(Topic topic) {
        AddTopicRequest addTopicRequest = new AddTopicRequest();
        addTopicRequest.setNombre(topic.getNombre());
        addTopicRequest.setInfo(topic.getInfo());
        // Copied so later changes to the Topic's Date do not alter the request. A null edit time
        // throws NullPointerException here.
        addTopicRequest.setEditTime((Date) topic.getEditTime().clone());
        addTopicRequest.setAgenda(ConversorBackend.buildAgenda(topic));
        return addTopicRequest;
    }

}
