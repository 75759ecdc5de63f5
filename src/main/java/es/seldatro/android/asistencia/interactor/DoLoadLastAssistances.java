package es.seldatro.android.asistencia.interactor;

import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.utils.livedata.Resource;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Lee los últimos registros de asistencia del usuario (los de los últimos días), del más reciente al
 * más antiguo.
 */
public class DoLoadLastAssistances extends UseCase<Resource<List<RegistroAsistencia>>, TipoUsuario> {

    /** Días hacia atrás que abarca el histórico. */
    public static final int DIAS_HISTORICO = 30;

    public DoLoadLastAssistances(Repositorio repositorio) {
        super(repositorio);
    }

    @Override
    public Resource<List<RegistroAsistencia>> execute(TipoUsuario tipoUsuario) {
        try {
            Date fin = new Date();
            Calendar inicio = Calendar.getInstance();
            inicio.setTime(fin);
            inicio.add(Calendar.DAY_OF_YEAR, -DIAS_HISTORICO);
            return Resource.success(repositorio.leerAsistenciasEntreFechasDESC(tipoUsuario, inicio.getTime(), fin));
        } catch (RuntimeException e) {
            return Resource.error(e.getMessage(), null);
        }
    }
}
