/*
 * Where a topic comes from, coded 0 or 1; valueOf(int) maps a code back to its constant through a
 * static lookup table and returns null for any other code.
 */
package es.seldatro.android.asistencia.modelo;

import java.util.HashMap;
import java.util.Map;

public enum TipoOrigenTopic {

    TOPIC_ORIGEN_BACKEND(0),
    TOPIC_ORIGEN_APP_ASISTENCIA(1);

    public static TipoOrigenTopic valueOf(int value) {
        return map.get(value);
    }


    private final static Map<Integer, TipoOrigenTopic> map;
    static {
        map = new HashMap<>();
        for (TipoOrigenTopic toft : TipoOrigenTopic.values())
            map.put(toft.value, toft);
    }

    private final int value;
    private TipoOrigenTopic(int value) {
        this.value = value;
    }
    public int getValue() { return value; }
}
