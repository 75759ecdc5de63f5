/*
 * String map of Elatec reader settings, filled by ConversorConfigParams under the four key
 * constants and read back with getValor.
 */
package es.seldatro.android.elatecble.modelo;

import java.util.HashMap;

/**
 * Parámetros de la comunicación con el lector Elatec, por clave ("elatecble.fieldToSend",
 * "elatecble.mobileBadge20Keys", "elatecble.readerSearchTime",
 * "elatecble.minimumTransmissionThreshold").
 */
public class ConfigParams {

    public static final String FIELD_TO_SEND = "elatecble.fieldToSend";
    public static final String MOBILE_BADGE_20_KEYS = "elatecble.mobileBadge20Keys";
    public static final String READER_SEARCH_TIME = "elatecble.readerSearchTime";
    public static final String MINIMUM_TRANSMISSION_THRESHOLD = "elatecble.minimumTransmissionThreshold";

    private final HashMap<String, String> mParametros = new HashMap<>();

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    public String getValor(String clave) {
        return mParametros.get(clave);
    }

    /**
     * A repeated key overwrites the earlier value.
     */
    public void setClaveValor(String clave, String valor) {
        mParametros.put(clave, valor);
    }
}
