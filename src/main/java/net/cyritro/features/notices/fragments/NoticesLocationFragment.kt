/*
 * Lets the user pick a point on a map and hands its latitude and longitude back to the hosting
 * NoticesActivity. onCreateView embeds a map fragment and asks for the map asynchronously.
 * onMapReady stores the map, restores a previously chosen point from the activity, and only then
 * wires the buttons, so no click can reach mGoogleMap before it is set. The center button goes
 * through the permission check to GPS updates, and each fix moves the single marker. A tap on the
 * map stops those updates and places the marker by hand, and accept copies the marker's position
 * to the activity and hides the fragments.
 */
package net.cyritro.features.notices.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import net.cyritro.R
import net.cyritro.databinding.NoticesLocationBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.notices.activities.mvvm.view.NoticesActivity
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.PermissionUtils
import net.cyritro.utils.alerts.AlertManager

class NoticesLocationFragment : BaseFragment(), OnMapReadyCallback, LocationListener {

    private lateinit var mBinding: NoticesLocationBinding
    private lateinit var mGoogleMap: GoogleMap
    private lateinit var mMapFragment: SupportMapFragment

    /**
     * The one marker on the map. createMapMarker replaces it, and the accept button reads its
     * position, so accept has no effect until a point exists.
     */
    private var mCurrLocationMarker: Marker? = null

    private val mNoticeLocationActClickListener = object: OnSafeClickListener()
    {
        override fun onSafeClick(v: View)
        {
            val eventId = v.id
            // Any id other than the accept button, which in this layout means the center button,
            // leads to the permission check and GPS tracking.
            when (eventId)
            {
                R.id.btnNoticeAcceptLoc  ->
                {
                    // With no marker yet the click returns here, leaving the activity's
                    // coordinates unchanged.
                    val position = mCurrLocationMarker?.position?: return
                    getNoticesActivity()?.mParamLocationLat = position.latitude
                    getNoticesActivity()?.mParamLocationLong = position.longitude
                    // Calling onDetach here runs the override below, which asks the activity to
                    // hide all fragments.
                    onDetach()
                }

                else -> checkLocationPermission()
            }
        }
    }

    companion object {
        const val TAG = "NoticesLocationFragment"
    }

    /**
     * Shared by map taps, GPS fixes and the restored point. Each path ends by enabling accept,
     * since a marker now exists.
     */
    private fun createMapMarker(latLng: LatLng)
    {
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_MAGENTA))

        // Removing the old marker before adding the new one keeps exactly one marker on the map.
        mCurrLocationMarker?.remove()

        mCurrLocationMarker = mGoogleMap.addMarker(markerOptions)

        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))

        enableAcceptBtn()
    }

    private fun enableAcceptBtn()
    {
        mBinding.btnNoticeAcceptLoc.setButtonEnabled(true)
    }

    /**
     * Keeps the most accurate cached fix among enabled providers, where a smaller getAccuracy
     * radius in meters is better; fixes of 30 and 12 keep the 12. Providers with no cached fix are
     * skipped, and the result is null if none has one.
     */
    private fun getLastKnownLocation(mLocationManager: LocationManager): Location? {
        var location: Location? = null
        val providers = mLocationManager.getProviders(true)
        for (provider in providers) {
            val l: Location = mLocationManager.getLastKnownLocation(provider)?: continue
            if (location == null || l.getAccuracy() < location.getAccuracy()) {
                location = l
            }
        }
        return location
    }

    private fun getNoticesActivity(): NoticesActivity? {
        return getActivity() as NoticesActivity?
    }

    /**
     * Stopping GPS first keeps a later fix from overwriting the point the user tapped.
     */
    private fun onMapClick(point: LatLng) {
        stopUserLocation()
        createMapMarker(LatLng(point.latitude, point.longitude))
    }

    private fun setUpClicks() {
        mBinding.btnNoticeLocCenter.setOnClickListener(mNoticeLocationActClickListener)
        mBinding.btnNoticeAcceptLoc.setOnCustomClickListener(mNoticeLocationActClickListener)
    }

    private fun setUpMap() {
        // The map fragment goes into the mfNotices container through the activity's fragment
        // manager, not through this fragment's child manager.
        mMapFragment = SupportMapFragment.newInstance()
        getNoticesActivity()?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(R.id.mfNotices, mMapFragment)
            ?.commit()

        mMapFragment.getMapAsync(this)
    }

    @SuppressLint("MissingPermission")
    private fun setUpUserLocation() {
        mBinding.btnNoticeLocCenter.setImageResource(R.drawable.ic_location_enabled)
        val mLocationManager = getNoticesActivity()?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A minimum time of 0 and a minimum distance of 0 deliver every GPS fix. Each fix replaces
        // the marker until the user taps a point on the map, which stops the updates.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, this)
        // The cached fix gives an immediate marker. If there is none, the alert about needing
        // location is shown instead, while the GPS request stays active.
        val lastLocation = getLastKnownLocation(mLocationManager)

        lastLocation?.let {
            updateMapLocation(it)
        } ?: showNeedLocationAlert()
    }

    /**
     * Called both on a map tap and when the view is destroyed, so the manager stops delivering
     * fixes to this listener.
     */
    private fun stopUserLocation() {
        (requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(this)
    }

    private fun setupAnalytics() {
        logAnalytics(Bundle().apply { putString("screen_name", "complaintsSystemMap") }, "openScreen")
    }

    /**
     * All three alert callbacks do nothing, so the alert only informs the user.
     */
    private fun showNeedLocationAlert() {
        val alertProperties = object : AppCrueAlert.AppCrueAlertListener {
            override fun onAccept() = Unit
            override fun onCancel() = Unit
            override fun onCustomButtonClicked() = Unit
        }
        AlertManager.getInstance(requireContext())?.getCustomAlert(AlertManager.AlertType.INFO, alertProperties)?.apply {
            setDescText(resources.getString(net.cyritro.ucomillas.R.string.TESA_LOCATION_PERMISSION))
            setButtonOkText(resources.getString(net.cyritro.ucomillas.R.string.BTN_ACCEPT))
            create()?.build()?.showAllowingStateLoss(getNoticesActivity()?.supportFragmentManager?.beginTransaction(), AppCrueAlert.TAG)
        }
    }

    private fun updateMapLocation(location: Location) {
        createMapMarker(LatLng(location.latitude, location.longitude))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.notices_location, container, false)
        setupAnalytics()
        setUpMap()
        return mBinding.root
    }

    /**
     * Stopping updates here keeps GPS fixes from reaching mBinding and the map after the view is
     * gone.
     */
    override fun onDestroyView() {
        stopUserLocation()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        getNoticesActivity()?.hideAllFragments()
    }

    override fun onLocationChanged(location: Location) {
        updateMapLocation(location)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap

        googleMap.uiSettings.isMapToolbarEnabled = false

        mGoogleMap.setOnMapClickListener{ point -> onMapClick(point) }

        // A stored 0.0 counts as no point chosen. A latitude of 40.4 with a longitude of 0.0 is
        // therefore not restored.
        val latitude = getNoticesActivity()?.mParamLocationLat ?: 0.0
        val longitude = getNoticesActivity()?.mParamLocationLong ?: 0.0

        if (latitude != 0.0 && longitude != 0.0)
        {
            createMapMarker(LatLng(latitude, longitude))
        }

        setUpClicks()
    }

    /**
     * The center button's icon follows the provider's state: it shows disabled here and enabled
     * again in onProviderEnabled.
     */
    override fun onProviderDisabled(provider: String) {
        super.onProviderDisabled(provider)
        mBinding.btnNoticeLocCenter.setImageResource(R.drawable.ic_location_disabled)
    }

    override fun onProviderEnabled(provider: String) {
        super.onProviderEnabled(provider)
        mBinding.btnNoticeLocCenter.setImageResource(R.drawable.ic_location_enabled)
    }

    /**
     * Both fine and coarse permissions must already be granted to start tracking. Otherwise the
     * system dialog is requested, and its answer arrives in onRequestPermissionsResult.
     */
    fun checkLocationPermission() {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (PermissionUtils.arePermissionsGranted(getNoticesActivity(), permissions)) {
            setUpUserLocation()
        } else {
            // The request code must match the one checked in onRequestPermissionsResult.
            requestPermissions(permissions, PermissionUtils.LOCATION_PERMISSION_REQUEST_CODE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only grantResults[0] decides, which is the fine location permission here. A denial or an
        // empty result does nothing further, and the screen stays as it is.
        if (requestCode == PermissionUtils.LOCATION_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission granted, check again and set up the user location
            checkLocationPermission()
        }
    }
}
