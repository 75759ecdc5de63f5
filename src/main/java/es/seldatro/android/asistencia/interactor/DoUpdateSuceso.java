package es.seldatro.android.asistencia.interactor;

import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.utils.livedata.Resource;

/**
 * Updates a suceso and reports success whenever actualizarSuceso returns without throwing.
 */
public class DoUpdateSuceso extends UseCase<Resource<Suceso>, Suceso>{

    public DoUpdateSuceso(Repositorio r) {
        super(r);
    }

    /**
     * Actualiza un suceso diario especifico
     * @param suceso El suceso que queremos actualizar
     * @return El recurso con el suceso actualizado
     */
    @Override
    public Resource<Suceso> execute(Suceso suceso) {
        repositorio.actualizarSuceso(suceso);
        // The success holds the same instance that was passed in.
        return Resource.success(suceso);
    }
}
