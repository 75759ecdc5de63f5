/*
 * Saves an event through the repository and turns the boolean result into a Resource: an error
 * with a fixed message on false, or a success wrapping the same event on true.
 */
package es.seldatro.android.asistencia.interactor;

import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.utils.livedata.Resource;

public class DoAddSuceso extends UseCase<Resource<Suceso>, Suceso> {
    public DoAddSuceso(Repositorio repositorio) {
        super(repositorio);
    }

    @Override
    public Resource<Suceso> execute(Suceso variable) {
        boolean horarioGuardado = repositorio.annadirSuceso(variable);

        if (!horarioGuardado) {
            return Resource.<Suceso>error("Se ha producido un error al insertar horario en la base de datos", null);
        }
        return Resource.success(variable);
    }
}
