package es.seldatro.android.asistencia.network.mappers;

import es.seldatro.android.asistencia.modelo.EventInfo;
import es.seldatro.android.asistencia.modelo.EventInfoBase;
import es.seldatro.android.asistencia.modelo.TipoAsistencia;
import es.seldatro.android.asistencia.modelo.TipoAsistente;
import es.seldatro.android.asistencia.modelo.TipoEvento;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.network.objects.AttendanceEvent;
import es.seldatro.android.asistencia.network.objects.EventNetwork;

import java.util.Date;

/**
 * Métodos estáticos para convertir los eventos obtenidos en la comunicación de red con
 * backend al modelo local de evento.
 */
public final class EventInfoMapper {

    /**
     * no debe instanciarse.
     */
    private EventInfoMapper() {
        throw new IllegalStateException("No se puede instanciar");
    }

    /**
     * Obtiene el tipo de asistencia.
     */
    public static TipoAsistencia convertirATipoAsistencia(String tipoAsistencia) {
        // Switching on a null String throws NullPointerException. Matching is exact and
        // case-sensitive, and "NORMAL" or any unknown value falls to ASISTENCIA_NORMAL.
        switch (tipoAsistencia) {
            case "MANUAL":
                return TipoAsistencia.ASISTENCIA_MANUAL;

            case "QR":
                return TipoAsistencia.ASISTENCIA_QR;

            case "EXTERNAL":
                return TipoAsistencia.ASISTENCIA_EXTERNA;

            case "BLE":
                return TipoAsistencia.ASISTENCIA_BLE;

            default:
                return TipoAsistencia.ASISTENCIA_NORMAL;
        }
    }

    /**
     * Obtiene el tipo de asistente.
     */
    public static TipoAsistente convertirATipoAsistente(String rolAsistido) {
        // Only the exact "ORGANISER" gives the organiser role, and any other value is a normal
        // attendee. Null throws NullPointerException.
        return rolAsistido.equals("ORGANISER")
                ? TipoAsistente.ASISTENTE_ORGANIZADOR
                : TipoAsistente.ASISTENTE_NORMAL;
    }

    /**
     * Obtiene el tipo de evento.
     */
    private static TipoEvento convertirATipoEvento(String tipoEvento) {
        // Only "MANUAL" and "EXTERNAL" are recognised. Every other value, including other casings,
        // gives EVENTO_NORMAL, and null throws NullPointerException.
        if (tipoEvento.equals("MANUAL")) {
            return TipoEvento.EVENTO_MANUAL;
        }
        if (tipoEvento.equals("EXTERNAL")) {
            return TipoEvento.EVENTO_EXTERNO;
        }
        return TipoEvento.EVENTO_NORMAL;
    }

    /**
     * Obtiene el tipo de usuario.
     */
    public static TipoUsuario convertirATipoUsuario(String attendanceRole) {
        return attendanceRole.equals("ORGANISER")
                ? TipoUsuario.USUARIO_ORGANIZADOR
                : TipoUsuario.USUARIO_ASISTENTE;
    }

    /**
     * Opera sobre un objeto eventoNetwork que contiene la información de un evento en el idioma del
     * backend (inglés), obteniendo un nuevo objeto EventInfoBase.
     */
    public static EventInfoBase convertirEventoBaseDeBackend(EventNetwork eventoNetwork) {
        EventInfoBase eventInfo = new EventInfoBase();
        eventInfo.setEventId(eventoNetwork.getEventId());
        // The topic and event type are required: both are dereferenced without a null check.
        eventInfo.setTopic(ConversorBackend.convertirActividadBaseBackend(eventoNetwork.getTopic()));
        // Null hours stay null, and malformed hours throw IllegalArgumentException.
        eventInfo.setHoraInicioHorario(ConversorBackend.convertirStringHoraADate(eventoNetwork.getHoraInicio()));
        eventInfo.setHoraFinHorario(ConversorBackend.convertirStringHoraADate(eventoNetwork.getHoraFinal()));
        eventInfo.setInfoHorarioTopic(eventoNetwork.getInfo());
        eventInfo.setTipoEvento(convertirATipoEvento(eventoNetwork.getEventType()));
        eventInfo.setObservacionesEvento(eventoNetwork.getEventNote());
        eventInfo.setFechaInicioEvento(eventoNetwork.getOpeningTime());
        eventInfo.setFechaReaperturaEvento(eventoNetwork.getReopeningTime());
        eventInfo.setFechaFinEvento(eventoNetwork.getClosingTime());
        eventInfo.setCodigoAsistencia(eventoNetwork.getCode());
        eventInfo.setNumeroAsistentes(eventoNetwork.getAttendancesCount());
        return eventInfo;
    }

    /**
     * Opera sobre un objeto attendanceEvent que contiene la información de un evento en el idioma del
     * backend (inglés), obteniendo un nuevo objeto EventInfo.
     */
    public static EventInfo convertirEventoDeBackend(AttendanceEvent attendanceEvent, TipoUsuario tipoUsuario) {
        // This compiles only because AttendanceEvent is assignable to EventNetwork. Base fields
        // are filled first and attendance fields are added on top.
        EventInfo EventInfo = new EventInfo(convertirEventoBaseDeBackend(attendanceEvent));

        // Member, attendance role, type and mode are required, since each is dereferenced without
        // a null check. Location is the only optional part.
        EventInfo.setMember(ConversorBackend.convertirMemberDeBackend(attendanceEvent.getMember()));
        EventInfo.setTipoUsuario(tipoUsuario);
        EventInfo.setTipoAsistente(convertirATipoAsistente(attendanceEvent.getAttendanceRole()));
        EventInfo.setTipoAsistencia(convertirATipoAsistencia(attendanceEvent.getAttendanceType()));
        EventInfo.setNotasAsistencia(attendanceEvent.getAttendanceNote());
        EventInfo.setOrigen(attendanceEvent.getOrigin());
        EventInfo.setIp(attendanceEvent.getIp());
        EventInfo.setModoAsistencia(SolicitudMarcajeMapper.convertirAModoAsistencia(attendanceEvent.getMode()));

        if (attendanceEvent.getLocation() != null) {
            EventInfo.setUbicacion(UbicacionMapper.convertirUbicacionDeBackend(attendanceEvent.getLocation()));
        }

        // Copied so the event holds its own Date. A null server time throws NullPointerException.
        EventInfo.setServerTime((Date) attendanceEvent.getServerTime().clone());

        return EventInfo;
    }

    /**
     * Obtiene el tipo de asistencia.
     * Realiza la conversión desde los tipos android hacia los atributos utilizados en la
     * comunicación con backend.
     */
    public static String convertirTipoAsistencia(TipoAsistencia tipoAsistencia) {
        // Inverse of convertirATipoAsistencia. ASISTENCIA_NORMAL and any unlisted constant are
        // sent as "NORMAL", which reads back as ASISTENCIA_NORMAL, and null throws
        // NullPointerException.
        switch (tipoAsistencia) {
            case ASISTENCIA_MANUAL:
                return "MANUAL";

            case ASISTENCIA_QR:
                return "QR";

            case ASISTENCIA_EXTERNA:
                return "EXTERNAL";

            case ASISTENCIA_BLE:
                return "BLE";

            case ASISTENCIA_NORMAL:
            default:
                return "NORMAL";
        }
    }

}
