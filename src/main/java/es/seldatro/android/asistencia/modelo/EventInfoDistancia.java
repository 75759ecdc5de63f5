/*
 * Base event data plus an estimated BLE distance; the constructor copies every base field through
 * the base copy constructor and then stores the given distance.
 */
package es.seldatro.android.asistencia.modelo;

public class EventInfoDistancia extends EventInfoBase {
    private double distanciaEstimadaBLE;

    public EventInfoDistancia(EventInfoBase eib, double distancia) {
        super(eib);
        distanciaEstimadaBLE = distancia;
    }

    public double getDistanciaEstimadaBLE() {
        return distanciaEstimadaBLE;
    }

    public void setDistanciaEstimadaBLE(double distancia) {
        distanciaEstimadaBLE = distancia;
    }
}
