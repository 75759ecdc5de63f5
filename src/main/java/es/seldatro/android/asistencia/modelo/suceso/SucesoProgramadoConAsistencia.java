/*
 * Represents a current-day scheduled entry that also carries its attendance record. It keeps the
 * topic, suceso and text of SucesoDiarioProgramado, but reports esRegistroAsistencia as true and
 * returns the record instead of throwing.
 */
package es.seldatro.android.asistencia.modelo.suceso;

import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.Topic;

public class SucesoProgramadoConAsistencia extends SucesoDiarioProgramado {
    //region Propiedades
    private final RegistroAsistencia mRegistroAsistencia;
    //endregion

    //region Constructor
    public SucesoProgramadoConAsistencia(Topic sucedioEn, Suceso suceso, RegistroAsistencia registroAsistencia) {
        super(sucedioEn, suceso);
        mRegistroAsistencia = registroAsistencia;
        tipoSuceso = TipoSucesoDiario.TIPO_SUCESO_DIA_ACTUAL;
    }
    //endregion

    //region Gets
    @Override
    public boolean esRegistroAsistencia() {
        return true;
    }

    @Override
    public RegistroAsistencia getRegistroAsistencia() {
        return mRegistroAsistencia;
    }
    //endregion
}
