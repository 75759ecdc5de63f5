package es.seldatro.android.asistencia.network.mappers;

import es.seldatro.android.asistencia.modelo.ModoAsistencia;
import es.seldatro.android.asistencia.modelo.SolicitudMarcaje;
import es.seldatro.android.asistencia.network.objects.MarcajeNetwork;

/**
 * Conversor del modelo de SolicitudMarcaje a {@link MarcajeNetwork} (objeto usado en las
 * comunicaciones de red), y de las cadenas de modo de asistencia del backend al modelo local.
 * Utilizado para convertir entre los modelos de datos de Backend y App.
 */
public final class SolicitudMarcajeMapper {

    /**
     * no debe instanciarse.
     */
    private SolicitudMarcajeMapper() {
        throw new IllegalStateException("No se puede instanciar");
    }

    /**
     * Convierte una solicitud de marcaje en un objeto con los datos para la comunicación
     * con el backend.
     */
    public static MarcajeNetwork convertirAMarcajeBackend(SolicitudMarcaje solicitudMarcaje) {
        MarcajeNetwork marcajeNetwork = new MarcajeNetwork();
        // A null attendance type throws NullPointerException in the switch.
        marcajeNetwork.setTipoAsistencia(EventInfoMapper.convertirTipoAsistencia(solicitudMarcaje.getTipoAsistencia()));
        marcajeNetwork.setDocumento(solicitudMarcaje.getDocumento());
        marcajeNetwork.setNotasAsistencia(solicitudMarcaje.getNotasAsistencia());

        // Location is the only optional field; it is left unset when absent.
        if (solicitudMarcaje.getUbicacion() != null) {
            marcajeNetwork.setLocalizacion(UbicacionMapper.convertirUbicacionABackend(solicitudMarcaje.getUbicacion()));
        }

        marcajeNetwork.setCliente(solicitudMarcaje.getOrigen());
        // A null mode throws NullPointerException in the switch.
        marcajeNetwork.setModo(convertirModoAsistencia(solicitudMarcaje.getModoAsistencia()));
        marcajeNetwork.setDistance(solicitudMarcaje.getDistancia());
        return marcajeNetwork;
    }

    /**
     * Extrae el modo de asistencia a partir de la cadena correspondiente. Realiza la conversión desde
     * los atributos utilizados en la comunicación con backend hacia los tipos android.
     */
    public static ModoAsistencia convertirAModoAsistencia(String modoAsistencia) {

        // Matching is exact and case-sensitive. "UNKNOWN", sent for MODO_ASISTENCIA_DESCONOCIDO,
        // falls through to that same constant, so every mode round-trips. Null throws
        // NullPointerException.
        if (modoAsistencia.equals("DISTANCE")) {
            return ModoAsistencia.MODO_ASISTENCIA_A_DISTANCIA;
        }

        if (modoAsistencia.equals("ON_SITE")) {
            return ModoAsistencia.MODO_ASISTENCIA_PRESENCIAL;
        }

        return ModoAsistencia.MODO_ASISTENCIA_DESCONOCIDO;
    }

    /**
     * Obtiene la cadena correspondiente al modo de asistencia. Realiza la conversión desde
     * los tipos android hacia los atributos utilizados en la comunicación con backend.
     */
    private static String convertirModoAsistencia(ModoAsistencia modoAsistencia) {
        // MODO_ASISTENCIA_PRESENCIAL and any unlisted constant are sent as "ON_SITE", which reads
        // back as MODO_ASISTENCIA_PRESENCIAL.
        switch (modoAsistencia) {
            case MODO_ASISTENCIA_A_DISTANCIA:
                return "DISTANCE";

            case MODO_ASISTENCIA_DESCONOCIDO:
                return "UNKNOWN";

            case MODO_ASISTENCIA_PRESENCIAL:
            default:
                return "ON_SITE";
        }
    }

}
