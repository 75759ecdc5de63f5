/*
 * Copies a location field by field between the module's Ubicacion and the backend's
 * UbicacionNetwork. Both directions use the same four fields: latitude, longitude, date and
 * horizontal accuracy.
 */
package es.seldatro.android.asistencia.network.mappers;

import es.seldatro.android.asistencia.modelo.Ubicacion;
import es.seldatro.android.asistencia.network.objects.UbicacionNetwork;

/**
 * Conversión de ubicaciones entre el modelo del módulo y el del backend.
 */
public final class UbicacionMapper {

    private UbicacionMapper() {
        throw new IllegalStateException("No se puede instanciar");
    }

    /**
     * The argument must not be null, since its getters are called directly. A new field in either
     * class has to be added to both methods.
     */
    public static Ubicacion convertirUbicacionDeBackend(UbicacionNetwork network) {
        Ubicacion ubicacion = new Ubicacion();
        ubicacion.setLatitud(network.getLatitud());
        ubicacion.setLongitud(network.getLongitud());
        ubicacion.setFecha(network.getFecha());
        ubicacion.setExactitudHorizontal(network.getExactitudHorizontal());
        return ubicacion;
    }

    /**
     * Same fields as the reverse direction. OpenEventRequestMapper calls it only after checking
     * that the location is not null.
     */
    public static UbicacionNetwork convertirUbicacionABackend(Ubicacion ubicacion) {
        UbicacionNetwork network = new UbicacionNetwork();
        network.setLatitud(ubicacion.getLatitud());
        network.setLongitud(ubicacion.getLongitud());
        network.setFecha(ubicacion.getFecha());
        network.setExactitudHorizontal(ubicacion.getExactitudHorizontal());
        return network;
    }
}
