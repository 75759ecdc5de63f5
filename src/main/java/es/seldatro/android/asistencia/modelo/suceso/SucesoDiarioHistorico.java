/*
 * Represents a past-day agenda entry backed only by a RegistroAsistencia, reported as an
 * attendance record with no activity or schedule. Callers must check esActividad and tieneHorario
 * before calling getActividad or getSuceso, because those two throw. The display text comes from
 * the static crearInfoActividad, which other code can also call with any record.
 */
package es.seldatro.android.asistencia.modelo.suceso;

import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.Topic;

public class SucesoDiarioHistorico extends SucesoDiario{
    //region Propiedades
    private final RegistroAsistencia mRegistroAsistencia;
    //endregion

    //region Constructores
    public SucesoDiarioHistorico(RegistroAsistencia registroAsistencia) {
        super();
        mRegistroAsistencia = registroAsistencia;
        // Replaces the current-day default that the superclass constructor sets.
        tipoSuceso = TipoSucesoDiario.TIPO_SUCESO_DIA_PASADO;
    }
    //endregion

    //region Gets
    @Override
    public boolean esActividad() {
        return false;
    }

    @Override
    public boolean esRegistroAsistencia() {
        return true;
    }

    @Override
    public Topic getActividad() {
        throw new RuntimeException( "No tiene asociada una actividad");
    }

    @Override
    public String getInfoActividad() {
        return crearInfoActividad(mRegistroAsistencia);
    }

    /**
     * With hours 09:00 and 10:00 and info "Aula 3" the result is "09:00 - 10:00. Aula 3". Empty
     * info leaves just the hours, and a missing hour returns the info alone, which may be null.
     */
    public static String crearInfoActividad( RegistroAsistencia registroAsistencia) {
        //Preparar el String para el contenido final de la actividad
        String info;
        //Una vez que hemos definido el inicio y finalización
        String inicio = registroAsistencia.getHoraInicio();
        String fin = registroAsistencia.getHoraFin();
        if (inicio != null && fin != null) {
            info = inicio + " - " + fin;
            if (registroAsistencia.getInfo() != null && registroAsistencia.getInfo().length() > 0)
                info = info + ". " + registroAsistencia.getInfo();
        } else {
            info = registroAsistencia.getInfo();
        }
        return info;
    }

    @Override
    public String getNombreActividad() {
        return mRegistroAsistencia.getNombreTopic();
    }

    @Override
    public RegistroAsistencia getRegistroAsistencia() {
        return mRegistroAsistencia;
    }

    @Override
    public Suceso getSuceso() {
        throw new RuntimeException( "No tiene asociado un horario");
    }

    @Override
    public TipoSucesoDiario getTipoSuceso() {
        return tipoSuceso;
    }

    @Override
    public boolean tieneHorario() {
        return false;
    }

    //endregion
}
