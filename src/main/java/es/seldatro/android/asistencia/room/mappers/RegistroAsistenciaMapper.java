/*
 * Translates attendance records between the domain model and the Room entity RegistroAsistenciaDB.
 * Two writers build a new entity, either from an existing RegistroAsistencia or from an EventInfo,
 * and stamp the caller's userId; convertirGrupoDeDB turns query results back into models one by
 * one. Enums are stored as ints through getValue and read back with the matching valueOf.
 * Attendance type goes through a private 0–4 code table, and the location is flattened into
 * columns guarded by the hayUbicacion flag.
 */
package es.seldatro.android.asistencia.room.mappers;

import es.seldatro.android.asistencia.modelo.EventInfo;
import es.seldatro.android.asistencia.modelo.ModoAsistencia;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.TipoAsistencia;
import es.seldatro.android.asistencia.modelo.TipoAsistente;
import es.seldatro.android.asistencia.modelo.TipoOrigenTopic;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.modelo.Ubicacion;
import es.seldatro.android.asistencia.room.objects.RegistroAsistenciaDB;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class RegistroAsistenciaMapper {

    private RegistroAsistenciaMapper() {
        throw new IllegalStateException("No se puede instanciar");
    }

    /**
     * Builds a new row without setting id, so Room's autoGenerate assigns one on insert, and
     * leaves sincronizado at its default of true. userId comes from the argument, not from the
     * record. The four enum getters and getTipoAsistencia must be non-null, or the getValue calls
     * and the switch throw NullPointerException.
     */
    public static RegistroAsistenciaDB convertirADB(RegistroAsistencia registroAsistencia, String userId) {
        RegistroAsistenciaDB db = new RegistroAsistenciaDB();
        db.fecha = registroAsistencia.getFecha();
        convertirUbicacion(registroAsistencia.getUbicacion(), db);
        db.idTopic = registroAsistencia.getIdTopic();
        db.nombreTopic = registroAsistencia.getNombreTopic();
        db.horaInicio = registroAsistencia.getHoraInicio();
        db.horaFin = registroAsistencia.getHoraFin();
        db.info = registroAsistencia.getInfo();
        db.observaciones = registroAsistencia.getObservaciones();
        db.tipo = convertirTipoAsistenciaADB(registroAsistencia.getTipoAsistencia());
        db.tipoOrigenTopic = registroAsistencia.getTipoOrigenTopic().getValue();
        db.tipoUsuario = registroAsistencia.getTipoUsuario().getValue();
        db.userId = userId;
        db.eventId = registroAsistencia.getEventId();
        db.modo = registroAsistencia.getModoAsistencia().getValue();
        db.tipoAsistente = registroAsistencia.getTipoAsistente().getValue();

        return db;
    }

    /**
     * Same row shape as the other writer, but the record time is the event's server time and the
     * topic fields come from eventInfo.getTopic(), which must be non-null.
     */
    public static RegistroAsistenciaDB convertirADB(EventInfo eventInfo, String userId) {
        RegistroAsistenciaDB db = new RegistroAsistenciaDB();
        db.fecha = eventInfo.getServerTime();
        convertirUbicacion(eventInfo.getUbicacion(), db);
        db.idTopic = eventInfo.getTopic().getIdTopic();
        db.nombreTopic = eventInfo.getTopic().getNombre();
        // Hours are kept only when both schedule ends exist; otherwise horaInicio and horaFin stay
        // null. Formatting uses the device time zone, e.g. a start Date at 9:05 local time becomes
        // "09:05".
        if (eventInfo.getHoraInicioHorario() != null && eventInfo.getHoraFinHorario() != null) {
            DateFormat df = new SimpleDateFormat("HH:mm", Locale.getDefault());
            db.horaInicio = df.format(eventInfo.getHoraInicioHorario());
            db.horaFin = df.format(eventInfo.getHoraFinHorario());
        }
        db.info = eventInfo.getTopic().getInfo();
        db.observaciones = eventInfo.getNotasAsistencia();
        db.tipo = convertirTipoAsistenciaADB(eventInfo.getTipoAsistencia());
        db.tipoOrigenTopic = eventInfo.getTopic().getTipoOrigen().getValue();
        db.tipoUsuario = eventInfo.getTipoUsuario().getValue();
        db.userId = userId;
        db.eventId = eventInfo.getEventId();
        db.modo = eventInfo.getModoAsistencia().getValue();
        db.tipoAsistente = eventInfo.getTipoAsistente().getValue();

        return db;
    }

    /**
     * Cloning fecha keeps the model from sharing the entity's mutable Date; fecha must be non-null
     * here. sincronizado is not carried into the model.
     */
    private static RegistroAsistencia convertirDeDB(RegistroAsistenciaDB db) {
        RegistroAsistencia registroAsistencia = new RegistroAsistencia();
        registroAsistencia.setId(db.id);
        registroAsistencia.setFecha((Date) db.fecha.clone());
        // Without the flag the location columns hold only default values, so no Ubicacion is built
        // and the model's location is left unset.
        if (db.hayUbicacion) {
            registroAsistencia.setUbicacion(convertirUbicacionDeDB(db));
        }
        registroAsistencia.setIdTopic(db.idTopic);
        registroAsistencia.setNombreTopic(db.nombreTopic);
        registroAsistencia.setHoraInicio(db.horaInicio);
        registroAsistencia.setHoraFin(db.horaFin);
        registroAsistencia.setInfo(db.info);
        registroAsistencia.setObservaciones(db.observaciones);
        registroAsistencia.setTipoAsistencia(convertirTipoAsistenciaDeDB(db.tipo));
        // Each int goes back through the enum's valueOf(int), so any change to a getValue code
        // must keep that pairing, or stored rows read back differently.
        registroAsistencia.setTipoOrigenTopic(TipoOrigenTopic.valueOf(db.tipoOrigenTopic));
        registroAsistencia.setTipoUsuario(TipoUsuario.valueOf(db.tipoUsuario));
        registroAsistencia.setEventId(db.eventId);
        registroAsistencia.setModoAsistencia(ModoAsistencia.valueOf(db.modo));
        registroAsistencia.setTipoAsistente(TipoAsistente.valueOf(db.tipoAsistente));
        return registroAsistencia;
    }

    public static List<RegistroAsistencia> convertirGrupoDeDB(List<RegistroAsistenciaDB> registroAsistenciasDB) {
        List<RegistroAsistencia> registroAsistencias = new ArrayList<>();
        for (RegistroAsistenciaDB registroAsistenciaDB : registroAsistenciasDB) {
            registroAsistencias.add(convertirDeDB(registroAsistenciaDB));
        }
        return registroAsistencias;
    }

    /**
     * Codes 1 to 4 cover the four listed types; every other constant, such as ASISTENCIA_NORMAL,
     * is stored as 0. A null type throws NullPointerException at the switch.
     */
    private static int convertirTipoAsistenciaADB(TipoAsistencia tipoAsistencia) {
        switch (tipoAsistencia) {
            case ASISTENCIA_MANUAL:
                return 1;
            case ASISTENCIA_BLE:
                return 2;
            case ASISTENCIA_QR:
                return 3;
            case ASISTENCIA_EXTERNA:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Inverse of the table above: any int outside 1–4, e.g. 0 or a stray 7, reads back as
     * ASISTENCIA_NORMAL.
     */
    private static TipoAsistencia convertirTipoAsistenciaDeDB(int tipoAsistencia) {
        return tipoAsistencia == 1 ? TipoAsistencia.ASISTENCIA_MANUAL :
                tipoAsistencia == 2 ? TipoAsistencia.ASISTENCIA_BLE :
                        tipoAsistencia == 3 ? TipoAsistencia.ASISTENCIA_QR :
                                tipoAsistencia == 4 ? TipoAsistencia.ASISTENCIA_EXTERNA : TipoAsistencia.ASISTENCIA_NORMAL;
    }

    private static void convertirUbicacion(Ubicacion ubicacion, RegistroAsistenciaDB db) {
        if (ubicacion != null) {
            db.hayUbicacion = true;
            db.fechaUbicacion = ubicacion.getFecha();
            db.latitud = ubicacion.getLatitud();
            db.longitud = ubicacion.getLongitud();
            db.exactitud = ubicacion.getExactitudHorizontal();
        } else {
            // Only the flag is set; on a new entity latitud, longitud and exactitud stay 0 and
            // fechaUbicacion stays null.
            db.hayUbicacion = false;
        }
    }

    private static Ubicacion convertirUbicacionDeDB(RegistroAsistenciaDB db) {
        Ubicacion ubicacion = new Ubicacion();
        ubicacion.setFecha(db.fechaUbicacion);
        ubicacion.setLatitud(db.latitud);
        ubicacion.setLongitud(db.longitud);
        // This later call wins, so the location gets its own copy of fechaUbicacion, or null when
        // none was stored.
        ubicacion.setFecha(db.fechaUbicacion == null ? null : (Date) db.fechaUbicacion.clone());
        ubicacion.setExactitudHorizontal(db.exactitud);
        return ubicacion;
    }
}
