/*
 * User roles coded 0 and 1; the int overload of valueOf finds the constant through a static map
 * filled when the class loads and returns null for an unknown code.
 */
package es.seldatro.android.asistencia.modelo;

import java.util.HashMap;
import java.util.Map;

public enum TipoUsuario {
    USUARIO_ORGANIZADOR(0),
    USUARIO_ASISTENTE(1);

    public static TipoUsuario valueOf(int value) {
        return map.get(value);
    }
    private static final Map<Integer, TipoUsuario> map;
    static {
        map = new HashMap<>();
        for (TipoUsuario tu : TipoUsuario.values())
            map.put(tu.value, tu);
    }

    private final int value;
    private TipoUsuario(int value) {
        this.value = value;
    }
    public int getValue() { return value; }
}
