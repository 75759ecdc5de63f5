/*
 * Returns the topics read from the repository as they are; it takes no input, so callers pass
 * null.
 */
package es.seldatro.android.asistencia.interactor;

import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.repositorio.Repositorio;

import java.util.List;

public class DoLoadTopicsFromDB extends UseCase<List<Topic>, Void> {
    public DoLoadTopicsFromDB(Repositorio repositorio) {
        super(repositorio);
    }

    @Override
    public List<Topic> execute(Void parametro) {
        List<Topic> actividades = repositorio.leerTopics();
        actividades.size();
        return actividades;
    }
}
