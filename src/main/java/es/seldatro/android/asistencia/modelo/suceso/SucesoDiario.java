/*
 * Base of the daily agenda entries: each instance starts as a current-day entry, and subclasses or
 * setTipoSuceso may change the type afterwards.
 */
package es.seldatro.android.asistencia.modelo.suceso;

public abstract class SucesoDiario implements ISucesoDiario {
    //region Propiedades
    public TipoSucesoDiario tipoSuceso;
    //endregion

    public SucesoDiario() {
        tipoSuceso = TipoSucesoDiario.TIPO_SUCESO_DIA_ACTUAL;
    }

    //region Sets
    public void setTipoSuceso( TipoSucesoDiario tipoSuceso) {
        this.tipoSuceso = tipoSuceso;
    }
    //endregion
}
