/*
 * Builds the backend's openEvent request from an event opening. The event type is always set. The
 * topic, start and end times, texts, attendance type and location are set only when the opening
 * carries an attendance record. The attendance type and location go through EventInfoMapper and
 * UbicacionMapper.
 */
package es.seldatro.android.asistencia.network.mappers;

import es.seldatro.android.asistencia.modelo.AperturaEvento;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.TipoEvento;
import es.seldatro.android.asistencia.network.objects.OpenEventRequestNetwork;

/**
 * Convierte la apertura de un evento en la petición openEvent del backend.
 */
public final class OpenEventRequestMapper {

    /**
     * Throws, so the class serves only its static methods.
     */
    private OpenEventRequestMapper() {
        throw new IllegalStateException("No se puede instanciar");
    }

    /**
     * Precondition: aperturaEvento is not null. Without an attendance record, only the event type
     * is set on the request.
     */
    public static OpenEventRequestNetwork convertirABackend(AperturaEvento aperturaEvento) {
        OpenEventRequestNetwork request = new OpenEventRequestNetwork();
        request.setTipoEvento(convertirTipoEvento(aperturaEvento.getTipoEvento()));
        RegistroAsistencia registro = aperturaEvento.getRegistroAsistencia();
        if (registro != null) {
            request.setTopicId(registro.getIdTopic());
            request.setHoraInicio(registro.getHoraInicio());
            request.setHoraFin(registro.getHoraFin());
            request.setInfo(registro.getInfo());
            request.setObservaciones(registro.getObservaciones());
            // A null attendance type or location is skipped, leaving that request field unset. The
            // location converter reads its argument's getters directly.
            if (registro.getTipoAsistencia() != null) {
                request.setTipoAsistencia(EventInfoMapper.convertirTipoAsistencia(registro.getTipoAsistencia()));
            }
            if (registro.getUbicacion() != null) {
                request.setUbicacion(UbicacionMapper.convertirUbicacionABackend(registro.getUbicacion()));
            }
        }
        return request;
    }

    /**
     * Inversa de EventInfoMapper.convertirATipoEvento.
     */
    private static String convertirTipoEvento(TipoEvento tipoEvento) {
        // Any value other than manual or external maps to "NORMAL", null included.
        if (tipoEvento == TipoEvento.EVENTO_MANUAL) return "MANUAL";
        if (tipoEvento == TipoEvento.EVENTO_EXTERNO) return "EXTERNAL";
        return "NORMAL";
    }
}
