/*
 * Represents a current-day agenda entry for a scheduled activity, with or without a specific
 * suceso. It builds display text from the suceso hours plus the extra info chosen by getInfoExtra.
 * getRegistroAsistencia throws, so callers check esRegistroAsistencia first.
 */
package es.seldatro.android.asistencia.modelo.suceso;

import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.Topic;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SucesoDiarioProgramado extends SucesoDiario{
    //region Propiedades
    private final Topic mTopic;
    private Suceso mSuceso;
    //endregion

    //region Constructor
    public SucesoDiarioProgramado(Topic topic, Suceso suceso) {
        super();
        mTopic = topic;
        mSuceso = suceso;
        tipoSuceso = TipoSucesoDiario.TIPO_SUCESO_DIA_ACTUAL;
    }

    /**
     * Without a suceso, mSuceso stays null: tieneHorario is false and the info text has no hours.
     */
    public SucesoDiarioProgramado(Topic topic) {
        super();
        mTopic = topic;
        tipoSuceso = TipoSucesoDiario.TIPO_SUCESO_DIA_ACTUAL;
    }
    //endregion

    //region Gets
    @Override
    public boolean esActividad() {
        return true;
    }

    @Override
    public boolean esRegistroAsistencia() {
        return false;
    }

    @Override
    public Topic getActividad() {
        return mTopic;
    }

    @Override
    public String getInfoActividad() {
        // Example: a suceso from 09:00 to 10:00 with empty info, in a topic whose info is "Lab",
        // gives "09:00 - 10:00. Lab". With no suceso and empty topic info the result is null.
        String info = null;
        if (mSuceso != null) {
            DateFormat df = new SimpleDateFormat( "HH:mm", Locale.getDefault());
            info = df.format( mSuceso.getHoraInicio()) + " - " + df.format( mSuceso.getHoraFin());
        }
        String infoExtra = SucesoDiarioProgramado.getInfoExtra( mTopic, mSuceso);
        if (info != null && infoExtra != null && infoExtra.length() > 0)
            info = info + ". " + infoExtra;
        else if (infoExtra != null && infoExtra.length() > 0)
            info = infoExtra;
        return info;
    }

    /**
     * A non-empty suceso info wins over the topic info, and if both are empty the result is null.
     * With no suceso the topic info is returned unchanged, even if empty.
     */
    public static String getInfoExtra(Topic actividad, Suceso suceso) {
        String info = null;
        if (suceso != null) {
            info = suceso.getInfo() != null && suceso.getInfo().length() > 0 ? suceso.getInfo() :
                   actividad.getInfo() != null && actividad.getInfo().length() > 0 ? actividad.getInfo() : null;
        } else {
            info = actividad.getInfo();
        }
        return info;
    }

    @Override
    public String getNombreActividad() {
        return mTopic.getNombre();
    }

    @Override
    public RegistroAsistencia getRegistroAsistencia() {
        throw new RuntimeException( "No tiene asociado un registro de asistencia");
    }

    @Override
    public Suceso getSuceso() {
        return mSuceso;
    }

    @Override
    public TipoSucesoDiario getTipoSuceso() {
        return tipoSuceso;
    }

    @Override
    public boolean tieneHorario() {
        return mSuceso != null;
    }
    //endregion
}
