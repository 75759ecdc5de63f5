/*
 * Lets the user pick a point on a Google map and hands it back to the caller as latitude and
 * longitude result extras. Starting coordinates come from the intent, and a marker is placed there
 * once the map is ready. The marker then moves on map taps, or on GPS fixes that start when the
 * centre button is pressed and location permission is held. A tap stops those updates so a later
 * fix cannot move the chosen point. Accept returns the marker position and finishes, while the
 * clear menu item removes the marker and sets a zero result without finishing.
 */
package com.caltemex.features.notices.activities.mvvm.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.caltemex.R;
import com.caltemex.databinding.ActivityNoticesLocationBinding;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;

import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.PermissionUtils;

/**
 * Actividad que muestra la pantalla de ubicación de las noticias.
 * Permite seleccionar una ubicación en el mapa o recuperar la ubicación actual.
 */
public class NoticesLocationActivity extends BaseActivity
        implements LocationListener, OnMapReadyCallback {

    public static final String TAG = "NoticesLocationActivity";

    /**
     * Both keys are used twice: to read the starting point from the incoming intent and to write
     * the chosen point into the result intent.
     */
    public static final String EXTRA_LATITUDE = "latitude";

    public static final String EXTRA_LONGITUDE = "longitude";

    /**
     * Matched in onRequestPermissionsResult so that only this screen's location request restarts
     * the flow.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 140;

    private ActivityNoticesLocationBinding binding;


    /**
     * Zero means no starting point. onMapReady places an initial marker only when both values are
     * non-zero, so a point with either coordinate exactly 0 gets none.
     */
    private Double latitude = 0D;
    private Double longitude = 0D;

    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;
    /**
     * The clear-location item, stored so setAcceptEnabled can show it only while a marker exists.
     */
    private MenuItem menuItem;
    //marker
    private Marker marker;

    /**
     * One listener serves both buttons and branches on the view id. It is attached only in
     * setupMap, after the map is ready.
     */
    private final OnSafeClickListener clickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            final int id = v.getId();
            if (id == R.id.btnNoticeLocCenter) {
                // Re-enters the permission check, which either starts updates at once or asks for
                // permission first.
                checkLocationPermission();
            } else if (id == R.id.btnNoticeAcceptLoc) {
                // Reads the current marker, so a marker must have been placed before accept can
                // run.
                returnLocation(marker.getPosition().latitude, marker.getPosition().longitude, true);
            }
        }
    };

    //<editor-fold desc="Activity Lifecycle">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notices_location);
        initActivity();
        trackScreenOpen();
        setupToolbar();
    }

    //toolbar menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notice_location, menu);
        menuItem = menu.findItem(R.id.menu_clear_location);
        Drawable cancelLocation = DrawableCompat.wrap(menuItem.getIcon());
        // The same colour is used to tint the back arrow in setupToolbar.
        DrawableCompat.setTint(cancelLocation, ContextCompat.getColor(this, R.color.appCrueColorTextAndIcons));

        // The map is created here, not in onCreate, so menuItem is already assigned before any map
        // callback reaches setAcceptEnabled through showMarkerAt.
        setupMapFragment();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.menu_clear_location) {
            // Updates are stopped first so that a later GPS fix cannot put a marker back after the
            // clear.
            stopLocationUpdates();
            clearMarker();
            setAcceptEnabled(false);
            // Sets a 0,0 result but keeps the screen open. A back press then delivers this cleared
            // result, because only accept replaces it.
            returnLocation(0,0, false);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener so the LocationManager does not keep calling back into a
        // destroyed activity.
        stopLocationUpdates();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AppLog.d(TAG, "onRequestPermissionsResult: ");
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // After a successful grant, the check runs again, now takes the granted branch and
            // starts updates. If permission is refused, nothing else happens.
            if (PermissionUtils.checkPermissionsResult(grantResults)) {
                checkLocationPermission();
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Helpers">

    private void initActivity() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Both keys must be present. With only one key, the zero defaults stay and no initial
            // marker is shown.
            if (extras.containsKey(EXTRA_LATITUDE) && extras.containsKey(EXTRA_LONGITUDE)) {
                latitude = extras.getDouble(EXTRA_LATITUDE);
                longitude = extras.getDouble(EXTRA_LONGITUDE);
            }

        }
    }

    @Override
    public void logAnalytics(Bundle params, String... event) {
        // Only the first event name is logged. The call is skipped when params is null or no event
        // is given.
        if (params != null && event != null && event.length > 0) {
            Analytics.getInstance(this).logEvent(event[0], params, "Produccion");
        }
    }

    private void trackScreenOpen() {
        final Bundle bundle = new Bundle();
        bundle.putString("screenName", "complaintsSystemMap");
        logAnalytics(bundle, "openScreen");
    }
    //</editor-fold>

    //<editor-fold desc="NUI">
    private void setupToolbar() {
        setSupportActionBar(binding.tbNoticesLocation);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            final String title = getResources().getString(R.string.NOTICES_MAP_NOTICE_LOCATION);
            actionBar.setTitle(title);
            setTitle(title);

            Drawable back;
            back = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getTheme());
            assert back != null;
            // Tints the back arrow to match the clear icon, so both toolbar icons share the app
            // text and icon colour.
            back.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
            getSupportActionBar().setHomeAsUpIndicator(back);
        }

        // Title colour follows the dark-mode setting: white on dark, black otherwise.
        if (Global.isDarkModeEnabled(this)) {
            binding.tbNoticesLocation.setTitleTextColor(Color.WHITE);
        }
        else {
            binding.tbNoticesLocation.setTitleTextColor(Color.BLACK);
        }


        binding.tbNoticesLocation.setNavigationOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                NoticesLocationActivity.this.onBackPressed();
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="Location">
    public void checkLocationPermission() {

        // Updates start only when both fine and coarse permissions are granted. Otherwise both are
        // requested, and the answer arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else {
            final String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            ActivityCompat.requestPermissions(this, permissions, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    private void startLocationUpdates() {
        // The centre icon switches to the enabled state as soon as updates start.
        // onProviderDisabled switches it back.
        binding.btnNoticeLocCenter.setImageResource(R.drawable.ic_location_enabled);

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With a minimum time of 0 and a minimum distance of 0, every GPS fix is delivered, and
        // each one moves the marker through onLocationChanged.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0F, this);
        // The last known position is shown at once, so a marker appears before the first live fix
        // arrives.
        Location lastKnown = findBestLastLocation(locationManager);
        if (lastKnown != null) {
            showLocation(lastKnown);
        }
    }

    private void stopLocationUpdates() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationManager.removeUpdates(this);
    }

    private Location findBestLastLocation(LocationManager locationManager) {
        Location bestResult = null;
        // Only enabled providers are checked, and the fix with the smallest accuracy radius wins.
        // For example, a 30 m network fix loses to an 8 m GPS fix. If no provider has a fix, null
        // is returned and no marker is shown.
        for (String provider : locationManager.getProviders(true)) {
            Location result = locationManager.getLastKnownLocation(provider);
            if (result != null && (bestResult == null || result.getAccuracy() < bestResult.getAccuracy())) {
                bestResult = result;
            }
        }
        return bestResult;
    }
    //</editor-fold>

    //<editor-fold desc="Map">

    private void setupMapFragment() {
        // The fragment is reused if the menu is created again. Each call still replaces the
        // container and requests the map anew.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.mfNotices, mapFragment).commit();
        mapFragment.getMapAsync(this);
    }

    private void setupMap() {
        setupMapUi();
        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.btnNoticeLocCenter.setOnClickListener(clickListener);
        binding.btnNoticeAcceptLoc.setOnClickListener(clickListener);
    }

    private void setupMapUi() {
        UiSettings uiSettings = googleMap.getUiSettings();

        uiSettings.setZoomControlsEnabled(true);
        // The 15 px top padding pushes the map's own controls below the top edge.
        googleMap.setPadding(0, 15, 0, 0);

        View mapView = mapFragment.getView();

        if (mapView == null) return;

        View locationButton = mapView.findViewById(1);
        // The button is moved only when it is found inside RelativeLayout params. Otherwise its
        // position is left unchanged.
        if (locationButton != null && locationButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
            // position on top|right
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Stored before showMarkerAt runs, because that method adds the marker through this field.
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);

        this.googleMap.setOnMapClickListener(latLng -> {
            onMapTapped(latLng);
        });

        // Shows the starting point passed in the intent, if there was one.
        if (latitude != 0 && longitude != 0 ) {
            showMarkerAt(new LatLng(latitude, longitude));
        }

        // Button listeners are attached only now, so neither button can reach showMarkerAt or the
        // marker before the map exists.
        setupMap();
    }

    private void showMarkerAt(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();

        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_MAGENTA));

        // The previous marker is removed first, so at most one marker is on the map at any time.
        if (marker != null) {
            marker.remove();
        }

        marker = googleMap.addMarker(markerOptions);

        // moveCamera recentres the map on the new point and keeps the current zoom level.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // Any placed marker enables accept and shows the clear item.
        setAcceptEnabled(true);
    }

    private void showLocation(Location lastKnown) {
        showMarkerAt(new LatLng(lastKnown.getLatitude(), lastKnown.getLongitude()));
    }

    private void clearMarker() {
        if (marker != null) {
            marker.remove();
        }
    }

    private void returnLocation(double latitude, double longitude, boolean finish) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_LATITUDE, latitude);
        intent.putExtra(EXTRA_LONGITUDE, longitude);
        // RESULT_OK is set in both cases. The caller can only tell a clear apart by the 0,0
        // coordinates.
        setResult(Activity.RESULT_OK, intent);
        if (finish) {
            finish();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Location Listener">

    @Override
    public void onLocationChanged(@NonNull Location location) {
        showLocation(location);
    }
    //</editor-fold>

    //<editor-fold desc="Custom">

    private void setAcceptEnabled(boolean enabled) {
        // Keeps the clear item and the accept button in step: both are shown or enabled together,
        // and both are hidden or disabled together.
        menuItem.setVisible(enabled);
        binding.btnNoticeAcceptLoc.setEnabled(enabled);
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
        LocationListener.super.onProviderEnabled(provider);

        // GPS is the only provider registered, so only its enabled and disabled events change the
        // centre icon.
        binding.btnNoticeLocCenter.setImageResource(R.drawable.ic_location_enabled);

    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        LocationListener.super.onProviderDisabled(provider);
        binding.btnNoticeLocCenter.setImageResource(R.drawable.ic_location_disabled);
    }


    private void onMapTapped(LatLng latLng) {
        // Stops GPS updates so that the next fix does not move the marker away from the point the
        // user tapped.
        stopLocationUpdates();
        showMarkerAt(new LatLng(latLng.latitude, latLng.longitude));
    }

    //</editor-fold>
}
