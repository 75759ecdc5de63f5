/*
 * Copies a device location into the backend format field by field: latitude, longitude, the
 * location date as satelliteTime and the horizontal accuracy as accuracy.
 */
package es.seldatro.android.qractivation.network.mappers;

import es.seldatro.android.qractivation.location.Ubicacion;
import es.seldatro.android.qractivation.network.objects.UbicacionNetwork;

/**
 * Convierte la ubicación del dispositivo al formato del backend.
 */
public final class UbicacionMapper {

    private UbicacionMapper() {
        throw new IllegalStateException("No se puede instanciar");
    }

    /**
     * A null ubicacion throws NullPointerException at the first getter.
     */
    public static UbicacionNetwork convertirUbicacionANetwork(Ubicacion ubicacion) {
        UbicacionNetwork network = new UbicacionNetwork();
        network.setLatitude(ubicacion.getLatitud());
        network.setLongitude(ubicacion.getLongitud());
        network.setSatelliteTime(ubicacion.getFecha());
        network.setAccuracy(ubicacion.getExactitudHorizontal());
        return network;
    }
}
