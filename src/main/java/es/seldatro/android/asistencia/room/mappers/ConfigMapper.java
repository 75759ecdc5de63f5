/*
 * Converts app-wide settings between the GeneralParams model and ConfigDB key/value rows, in both
 * directions. Writing takes a fixed set of eight keys from the params and makes one row per key,
 * so any other key held in the params is not stored. Reading copies back every row's key and
 * value, whatever keys the rows hold.
 */
package es.seldatro.android.asistencia.room.mappers;

import es.seldatro.android.asistencia.modelo.GeneralParams;
import es.seldatro.android.asistencia.room.objects.ConfigDB;

import java.util.ArrayList;
import java.util.List;

public final class ConfigMapper {

    /**
     * Utility holder with only static methods; the throw makes even a reflective instantiation
     * fail.
     */
    private ConfigMapper() {
        throw new IllegalStateException("No se puede instanciar");
    }

    /**
     * Always returns eight rows in the same order, each pairing a key with params.getValor of that
     * same key; params must not be null. To persist a new setting, add another block here, since
     * convertirDeDB restores whatever rows exist.
     */
    public static List<ConfigDB> convertirADB(GeneralParams params) {
        List<ConfigDB> lista = new ArrayList<>();

        ConfigDB versionClave = new ConfigDB();
        versionClave.setClaveValor("attendance.version", params.getValor("attendance.version"));
        lista.add(versionClave);

        ConfigDB minutosVencimientoAsistenciaClave = new ConfigDB();
        minutosVencimientoAsistenciaClave.setClaveValor("attendance.expiration.minutes", params.getValor("attendance.expiration.minutes"));
        lista.add(minutosVencimientoAsistenciaClave);

        ConfigDB segundosEsperaEntreEscaneosBluetoothClave = new ConfigDB();
        segundosEsperaEntreEscaneosBluetoothClave.setClaveValor("attendance.ble.seconds", params.getValor("attendance.ble.seconds"));
        lista.add(segundosEsperaEntreEscaneosBluetoothClave);

        ConfigDB asistenciaObservacionesVisiblesClave = new ConfigDB();
        asistenciaObservacionesVisiblesClave.setClaveValor("attendance.note.visible", params.getValor("attendance.note.visible"));
        lista.add(asistenciaObservacionesVisiblesClave);

        ConfigDB asistenciaObservacionesObligatoriasClave = new ConfigDB();
        asistenciaObservacionesObligatoriasClave.setClaveValor("attendance.note.required", params.getValor("attendance.note.required"));
        lista.add(asistenciaObservacionesObligatoriasClave);

        ConfigDB minutosReaperturaAsistenciaClave = new ConfigDB();
        minutosReaperturaAsistenciaClave.setClaveValor("attendance.reopening.minutes", params.getValor("attendance.reopening.minutes"));
        lista.add(minutosReaperturaAsistenciaClave);

        ConfigDB minutosVisibilidadAsistenciaReabiertaClave = new ConfigDB();
        minutosVisibilidadAsistenciaReabiertaClave.setClaveValor("attendance.reopened.minutes", params.getValor("attendance.reopened.minutes"));
        lista.add(minutosVisibilidadAsistenciaReabiertaClave);

        ConfigDB minutosVisibilidadAsistenciaReabiertaOrganizadorClave = new ConfigDB();
        // Stores the attendance.note.qr.organiser.enabled setting under that same key.
        minutosVisibilidadAsistenciaReabiertaOrganizadorClave.setClaveValor("attendance.note.qr.organiser.enabled", params.getValor("attendance.note.qr.organiser.enabled"));
        lista.add(minutosVisibilidadAsistenciaReabiertaOrganizadorClave);

        return lista;
    }

    /**
     * Adds rows in list order, so the params hold exactly the stored keys. An empty list yields
     * empty params, and a null list throws NullPointerException in the loop.
     */
    public static GeneralParams convertirDeDB(List<ConfigDB> lista) {
        GeneralParams params = new GeneralParams();
        for (ConfigDB configDB : lista) {
            params.setClaveValor(configDB.getClave(), configDB.getValor());
        }
        return params;
    }
}
