/*
 * Copies the four settings of the backend configuration into a new ConfigParams, each under its
 * matching key constant.
 */
package es.seldatro.android.elatecble.network.mappers;

import es.seldatro.android.elatecble.modelo.ConfigParams;
import es.seldatro.android.elatecble.network.objects.ConfigElatecBLENetwork;

/**
 * Convierte la configuración del backend en los parámetros del módulo.
 */
public final class ConversorConfigParams {

    private ConversorConfigParams() {
        // Throws even when reached by reflection, so the class is only used through its static
        // method.
        throw new IllegalStateException("No se puede instanciar");
    }

    /**
     * A null network throws NullPointerException; a null field is stored as a null value, which
     * getValor cannot tell apart from a missing key.
     */
    public static ConfigParams convertirDeBackend(ConfigElatecBLENetwork network) {
        ConfigParams params = new ConfigParams();
        params.setClaveValor(ConfigParams.FIELD_TO_SEND, network.getFieldToSend());
        params.setClaveValor(ConfigParams.MOBILE_BADGE_20_KEYS, network.getMobileBadge20Keys());
        params.setClaveValor(ConfigParams.READER_SEARCH_TIME, network.getReaderSearchTime());
        params.setClaveValor(ConfigParams.MINIMUM_TRANSMISSION_THRESHOLD, network.getMinimumTransmissionThreshold());
        return params;
    }
}
