/*
 * Attendee kinds with the integer codes 0 to 2; valueOf(int) resolves a code through a static map
 * filled from values(), and any other code, such as 7, yields null.
 */
package es.seldatro.android.asistencia.modelo;

import java.util.HashMap;
import java.util.Map;

public enum TipoAsistente {

    ASISTENTE_DESCONOCIDO(0),
    ASISTENTE_ORGANIZADOR(1),
    ASISTENTE_NORMAL(2);

    public static TipoAsistente valueOf(int value) {
        return map.get(value);
    }
    private static final Map<Integer, TipoAsistente> map;
    static {
        map = new HashMap<>();
        for (TipoAsistente ta : TipoAsistente.values())
            map.put(ta.value, ta);
    }

    private final int value;
    private TipoAsistente(int value) {
        this.value = value;
    }
    public int getValue() { return value; }
}
