/*
 * Attendance modes, each with an integer code; valueOf(int) looks the code up in a map built once
 * in the static initializer and returns null for an unknown code such as 3.
 */
package es.seldatro.android.asistencia.modelo;

import java.util.HashMap;
import java.util.Map;

public enum ModoAsistencia {

    MODO_ASISTENCIA_DESCONOCIDO(0),
    MODO_ASISTENCIA_PRESENCIAL(1),
    MODO_ASISTENCIA_A_DISTANCIA(2);
    public static ModoAsistencia valueOf(int value) {
        return map.get(value);
    }
    private static final Map<Integer, ModoAsistencia> map;
    static {
        map = new HashMap<>();
        for (ModoAsistencia mo : ModoAsistencia.values())
            map.put(mo.value, mo);
    }

    private final int value;
    private ModoAsistencia(int value) {
        this.value = value;
    }
    public int getValue() { return value; }
}
