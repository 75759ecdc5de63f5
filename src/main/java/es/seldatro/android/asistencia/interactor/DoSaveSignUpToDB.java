/*
 * Saves one attendance record through the repository and wraps the outcome in a Resource: success
 * when the repository reports true, otherwise an error with a fixed message.
 */
package es.seldatro.android.asistencia.interactor;

import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.utils.livedata.Resource;

public class DoSaveSignUpToDB extends UseCase<Resource<RegistroAsistencia>, RegistroAsistencia> {
    protected DoSaveSignUpToDB() {
        super(null);
    }

    public DoSaveSignUpToDB(Repositorio r) {
        super(r);
    }

    @Override
    public Resource<RegistroAsistencia> execute(RegistroAsistencia registroAsistencia) {
        if (repositorio.guardarNuevaAsistencia(registroAsistencia)) {
            return Resource.success(registroAsistencia);
        } else {
            // Even on failure the record itself is returned, so the caller knows which one failed.
            return Resource.error("Error al guardar una asistencia en la base de datos", registroAsistencia);
        }
    }
}
