/*
 * Maps topics between the domain Topic and the Room TopicDB row. Dates are stored as epoch
 * milliseconds and the origin type as an int via getValue/valueOf. Reading treats -1 as "no date",
 * and convertirGrupoDeDB converts a list in order.
 */
package es.seldatro.android.asistencia.room.mappers;

import es.seldatro.android.asistencia.modelo.TipoOrigenTopic;
import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.room.objects.TopicDB;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class TopicMapper {

    private TopicMapper() {
        throw new IllegalStateException("No se puede instanciar");
    }

    public static TopicDB convertirADB(Topic topic) {
        TopicDB db = new TopicDB();
        db.setId(topic.getId());
        db.setIdTopic(topic.getIdTopic());
        db.setNombre(topic.getNombre());
        db.setInfo(topic.getInfo());
        db.setTipoOrigen(topic.getTipoOrigen().getValue());
        // Start and end are written only as a pair. A topic with just one of them stores neither,
        // and the row keeps whatever values TopicDB holds by default.
        if (topic.getFechaInicio() != null && topic.getFechaFin() != null) {
            db.setFechaInicio(topic.getFechaInicio().getTime());
            db.setFechaFin(topic.getFechaFin().getTime());
        }
        db.setSincronizado(topic.getSincronizado());
        if (topic.getEditTime() != null) {
            db.setEditTime(topic.getEditTime().getTime());
        }
        return db;
    }

    public static Topic convertirDeDB(TopicDB db) {
        Topic topic = new Topic();
        topic.setId(db.getId());
        topic.setIdTopic(db.getIdTopic());
        topic.setNombre(db.getNombre());
        topic.setInfo(db.getInfo());
        topic.setTipoOrigen(TipoOrigenTopic.valueOf(db.getTipoOrigen()));
        // -1 marks an absent date; any other value, including 0 (the epoch), becomes a Date.
        if (db.getFechaInicio() != -1L) {
            topic.setFechaInicio(new Date(db.getFechaInicio()));
        }
        if (db.getFechaFin() != -1L) {
            topic.setFechaFin(new Date(db.getFechaFin()));
        }
        topic.setSincronizado(db.getSincronizado());
        // editTime follows the same -1 rule, independently of the start/end pair.
        if (db.getEditTime() != -1L) {
            topic.setEditTime(new Date(db.getEditTime()));
        }
        return topic;
    }

    public static List<Topic> convertirGrupoDeDB(List<TopicDB> topicsDB) {
        List<Topic> topics = new ArrayList<>();
        for (TopicDB topicDB : topicsDB) {
            topics.add(convertirDeDB(topicDB));
        }

        return topics;
    }
}
