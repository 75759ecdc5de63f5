/*
 * Defines the kinds of row in the headed list, each with a fixed int code that items return as
 * their view type; valueOf(int) maps a code back to its constant.
 */
package es.seldatro.android.asistencia.adapter.topicinfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Tipo del elemento de la lista
 */
public enum TipoItemLista {
    ITEM_LISTA_CABECERA(0),
    ITEM_LISTA_NORMAL(1);

    private final int value;
    private static final Map<Integer, TipoItemLista> map = new HashMap<>();

    static {
        // Runs after the constants and the map exist, so valueOf(1) yields ITEM_LISTA_NORMAL and
        // an unknown code such as 2 yields null.
        for (TipoItemLista item : TipoItemLista.values()) {
            map.put(item.value, item);
        }
    }

    public static TipoItemLista valueOf(int InfoEventoValor) {
        return map.get(InfoEventoValor);
    }

    TipoItemLista(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
