/*
 * Deletes an event through the repository and returns the event's parent topic. There is no
 * failure path, so the result is always a success.
 */
package es.seldatro.android.asistencia.interactor;

import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.utils.livedata.Resource;

public class DoDeleteSuceso extends UseCase<Resource<Topic>, Suceso> {
    public DoDeleteSuceso(Repositorio repositorio) {
        super(repositorio);
    }

    @Override
    public Resource<Topic> execute(Suceso variable) {
        repositorio.borrarSuceso(variable);
        // Taken from the in-memory event object after the repository deletion.
        Topic regreso = variable.getTopicPadre();
        return Resource.success(regreso);
    }
}
