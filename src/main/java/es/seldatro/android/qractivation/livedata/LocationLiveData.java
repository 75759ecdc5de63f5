/*
 * Publishes the device location as LocationData values while the LiveData has active observers,
 * using the fused location provider. Becoming active fetches the last known location and then
 * starts periodic updates; becoming inactive removes them. When fine and coarse location
 * permissions are not both granted, a PERMISSION_REQUIRED value with no location is posted
 * instead. Values are sent with postValue, so they may come from any thread.
 */
package es.seldatro.android.qractivation.livedata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

public class LocationLiveData extends LiveData<LocationLiveData.LocationData> {
    private final Context context;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationListener;
    private LocationRequest locationRequest;
    /**
     * Mirrors the LiveData active state, so enable() does nothing beyond removing updates while no
     * observer is active.
     */
    private boolean active = false;

    public LocationLiveData(Context context) {
        this.context = context;
        createLocationListener();
    }

    private void createLocationListener() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

        // Balanced-power updates every 60 seconds, delivered no more often than every 10 seconds.
        locationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 60000).setMinUpdateIntervalMillis(10000).build();

        locationListener = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                // Only the most recent location of a batch is published.
                LocationData locationData = new LocationData(LocationData.Status.LOCATION_ACQUIRED, locationResult.getLastLocation());
                postValue(locationData);
            }
        };
    }

    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        if (hasPermisions()) {
            Task<Location> locationResult = fusedLocationClient.getLastLocation();
            // The success result may be null when the provider has no cached location, in which
            // case LOCATION_ACQUIRED is posted with a null location.
            locationResult.addOnSuccessListener(location -> postLastLocation(location));
        } else {
            postValue(new LocationData(LocationData.Status.PERMISSION_REQUIRED, null));
        }
    }

    private boolean hasPermisions() {
        boolean result;
        // Both permissions must be granted (checkSelfPermission returns 0 for granted); if either
        // is missing, callers post PERMISSION_REQUIRED.
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private void postLastLocation(Location location) {
        postValue(new LocationData(LocationData.Status.LOCATION_ACQUIRED, location));
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if (hasPermisions()) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationListener, null);
        } else {
            postValue(new LocationData(LocationData.Status.PERMISSION_REQUIRED, null));
        }
    }

    public void enable() {
        // Removing first keeps a repeated call from registering the listener twice, so enable()
        // can be called again to restart updates cleanly.
        disable();
        if (active) {
            getLastLocation();
            startLocationUpdates();
        }

    }

    public void disable() {
        fusedLocationClient.removeLocationUpdates(locationListener);
    }

    @Override
    public void onActive() {
        // The flag is set before enable(), which would otherwise only remove updates.
        active = true;
        enable();
    }

    @Override
    public void onInactive() {
        super.onInactive();
        active = false;
        disable();
    }

    public static class LocationData {
        private Status status;
        private Location location;

        public enum Status {PERMISSION_REQUIRED, LOCATION_ACQUIRED}

        private LocationData(Status status, Location location) {
            this.setStatus(status);
            this.setLocation(location);
        }

        public Status getStatus() {
            return status;
        }

        private void setStatus(Status status) {
            this.status = status;
        }

        public Location getLocation() {
            return location;
        }

        private void setLocation(Location location) {
            this.location = location;
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
