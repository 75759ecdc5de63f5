package es.seldatro.android.asistencia.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import es.seldatro.android.asistencia.viewmodel.LocationViewModel;

/**
 * Escucha las actualizaciones de ubicación (GPS y red) y se las entrega al {@link LocationViewModel}.
 */
public class MonitorUbicacion implements LocationListener {

    private static final long INTERVALO_MS = 1000L;

    private final LocationViewModel mViewModel;
    private final LocationManager mLocationManager;

    public MonitorUbicacion(LocationViewModel viewModel) {
        mViewModel = viewModel;
        mLocationManager = (LocationManager) viewModel.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Empieza a escuchar; la última ubicación conocida se entrega en el acto. Sin permiso de
     * ubicación no hace nada.
     */
    @SuppressLint("MissingPermission")
    public void iniciarLocalizacion() {
        if (mLocationManager == null) return;
        try {
            for (String proveedor : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (mLocationManager.isProviderEnabled(proveedor)) {
                    Location ultima = mLocationManager.getLastKnownLocation(proveedor);
                    if (ultima != null) mViewModel.setLocation(ultima);
                    mLocationManager.requestLocationUpdates(proveedor, INTERVALO_MS, 0f, this, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // Sin permisos: el view model informa del error al no recibir ubicación
        }
    }

    public void finalizarLocalizacion() {
        if (mLocationManager != null) mLocationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        mViewModel.setLocation(location);
    }
}
