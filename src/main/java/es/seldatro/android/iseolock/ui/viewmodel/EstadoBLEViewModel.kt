package es.seldatro.android.iseolock.ui.viewmodel

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task

import es.seldatro.android.commons.utils.livedata.Evento
import es.seldatro.android.commons.utils.log.CrashLogger
import es.seldatro.android.iseolock.ui.settings.EstadoBLESettings

/**
 * View model encargado de avisar sobre el estado de Bluetooth, ubicación, y permisos necesarios
 */
class EstadoBLEViewModel(application: Application) : AndroidViewModel(application)  {

    companion object {
        private const val TAG = "EstadoBLEViewModel"
    }

    /**
     * A new set is published on every actualizarEstadoBluetooth call.
     */
    val estadoBLEObservable = MutableLiveData<Set<EstadoBLE>>()

    /**
     * Solicita los permisos de ubicación al usuario, se llama desde fuera y pasan los permisos en cuestión
     */
    val solicitudPermisosUbicacion = MutableLiveData<Evento<Array<String>>>()
    /**
     * Pide al usuario que active el Bluetooth
     */
    val solicitudActivacionBLE = MutableLiveData<Evento<Boolean>>()

    /**
     * Pide al usuario que active la ubicación del teléfono
     */
    val solicitudActivacionUbicacion = MutableLiveData<Evento<ResolvableApiException>>()

    val solicitudPermisosRechazada = MutableLiveData<Evento<Boolean>>()

    /**
     * Comprueba si el bluetooth está activo (enabled)
     * @return siendo true en caso de estar activo y false en caso contrario
     */
    private fun esBluetoothActivado(): Boolean {
        // The adapter is null on devices without Bluetooth, which is reported as disabled.
        val adapter =
            (getApplication<Application>().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        //Bluetooth activado cuando el adaptador lo lee y responde como activado
        return (adapter != null && adapter.isEnabled)
    }

    /**
     * Comprueba el estado de permisos de los permisos que se le pasan
     * @param permiso Arreglo de Strings con los permisos que hay que comprobar
     * @return true si hay algún permiso denegado, false sino
     */
    private fun esPermisosNoConcedidos(context: Context, permiso: Array<String>): Boolean {
        // Returns true if any listed permission is not granted. An empty array gives false.
        val permisosNoConcedidos = mutableListOf<String>()
        permiso.forEach { item ->
            val nonDeniedLocationsPermission =
                ContextCompat.checkSelfPermission(
                    context,
                    item
                ) == PackageManager.PERMISSION_GRANTED
            if (!nonDeniedLocationsPermission)
                permisosNoConcedidos.add(item)
        }

        permiso.toString()
        permisosNoConcedidos.toString()

        return permisosNoConcedidos.isNotEmpty()
    }

    /**
     * Persisted, so sonPermisosRechazados still sees it after the view model is gone.
     */
    private fun establecerPermisosRechazados() {
        EstadoBLESettings(getApplication()).writePermissionsRefused(true)
    }

    /**
     * Solicita la activación de la ubicación al usuario, [solicitudActivacionUbicacion] si no tiene ya la activación disparada
     */
    private fun solicitarActivacionUbicacionDispositivo() {

        // High accuracy, 10 s interval and 5 s minimum. This request is only given to the settings
        // check, and no location updates are requested here.
        val request: LocationRequest = LocationRequest.Builder(
            LocationRequest.PRIORITY_HIGH_ACCURACY, 10000
        )
            .setMinUpdateIntervalMillis(5000)
            .build()

        val builder = LocationSettingsRequest.Builder().addLocationRequest(request)
        // Marks location as required by the app in the settings resolution dialog.
        builder.setAlwaysShow(true)

        val client: SettingsClient =
            LocationServices.getSettingsClient(getApplication<Application>().applicationContext)
        val task: Task<LocationSettingsResponse> =
            client.checkLocationSettings(builder.build())
        // Maneja el resultado de comprobar la configuración de ubicación del teléfono
        task.addOnCompleteListener { completedTask ->
            try {
                // Throws ApiException when the settings are not satisfied. Otherwise location is
                // usable, so the state is refreshed.
                completedTask.getResult(ApiException::class.java)
                actualizarEstadoBluetooth()
            } catch (e: ApiException) {
                when (e.statusCode) {
                    // The state is refreshed before the resolution is posted, so observers already
                    // see UBICACION_DESACTIVADA when the dialog event arrives.
                    CommonStatusCodes.RESOLUTION_REQUIRED -> {
                        actualizarEstadoBluetooth()
                        solicitudActivacionUbicacion.value =
                            Evento(e as ResolvableApiException)
                    }
                    // No dialog can fix this. It is only logged and the state is left as it was.
                    // Any other status code is ignored.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        CrashLogger.getInstance()
                            .exception(TAG, "Error al obtener la configuración del teléfono", e)
                    }

                }

            }
        }


    }

    /**
     * Actualiza el estado del actual Bluetooth, de la ubicación y de los permisos
     */
    fun actualizarEstadoBluetooth() {
        // From Android 12 (S) the permission pair is the BLE one, and below it the location one.
        val estadoBLE = mutableSetOf<EstadoBLE>()
        val permisos = obtenerPermisosNecesarios()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (esPermisosNoConcedidos(getApplication(), permisos))
                estadoBLE.add(EstadoBLE.SIN_PERMISO_UBICACION)
            else
                estadoBLE.add(EstadoBLE.CON_PERMISO_UBICACION)
        } else {
            if (esPermisosNoConcedidos(getApplication(), permisos))
                estadoBLE.add(EstadoBLE.SIN_PERMISO_BLE)
            else
                estadoBLE.add(EstadoBLE.CON_PERMISO_BLE)
        }
        // Bluetooth and location states are added only with permissions granted, so a denied
        // result holds exactly one value.
        if (!esPermisosNoConcedidos(getApplication(), permisos)) {

            if (esBluetoothActivado())
                estadoBLE.add(EstadoBLE.BLUETOOTH_ACTIVADO)
            else
                estadoBLE.add(EstadoBLE.BLUETOOTH_DESACTIVADO)

            if (esUbicacionActivada())
                estadoBLE.add(EstadoBLE.UBICACION_ACTIVADO)
            else
                estadoBLE.add(EstadoBLE.UBICACION_DESACTIVADA)
        }


        // setValue must run on the main thread. Task listeners added without an executor run
        // there.
        estadoBLEObservable.value = estadoBLE
    }

    /**
     * Comprueba si el módulo de Bluetooth está activo en el dispositivo y los permisos concedidos
     */
    @SuppressLint("MissingPermission")
    fun comprobarBluetoothParaAbrirCerradura(): Boolean {
        // Also publishes a fresh state as a side effect, through comprobarSiPermisosConcedidos.
        return if (comprobarSiPermisosConcedidos()) {
            val adapter =
                (getApplication<Application>().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            adapter != null && adapter.isEnabled
        } else {
            false
        }
    }

    /**
     * Comprueba el estado del bluetooth, solicitando los permisos si no están concedidos
     */
    fun comprobarEstadoBluetooth() {
        if (comprobarSiPermisosConcedidos()) {
            inicializarBluetooth()
        } else {
            solicitarPermisos()
        }
    }

    /**
     * Comprueba el estado de todos los permisos necesarios
     * @return true si tiene concedidos todos los permisos necesarios, false si falta algún permiso
     */
    fun comprobarSiPermisosConcedidos(): Boolean {

        // Observers get an updated state before this returns.
        actualizarEstadoBluetooth()
        val permisos = obtenerPermisosNecesarios()
        if (esPermisosNoConcedidos(getApplication(), permisos)) {
            return false
        } else {
            EstadoBLESettings(getApplication()).writePermissionsRefused(false)
            return true
        }

    }

    /**
     * Reports whether location services are on, regardless of permissions.
     */
    fun esUbicacionActivada(): Boolean =
        LocationManagerCompat.isLocationEnabled(getApplication<Application>().getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /**
     * Solicita la activación del bluetooth si no está activado y, en versiones anteriores a Android 12,
     * la activación de la ubicación cuando el bluetooth ya está activado
     */
    fun inicializarBluetooth() {
        actualizarEstadoBluetooth()
        val adapter =
            (getApplication<Application>().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Below S, BLE scans need location, so location is requested only once Bluetooth is on.
        // This keeps to one prompt at a time. On S and above, only Bluetooth is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (adapter != null && adapter.isEnabled) {
                solicitarActivacionUbicacionDispositivo()
            } else {
                solicitudActivacionBLE.value = Evento(true)
            }
        } else if (adapter == null || !adapter.isEnabled) {
            solicitudActivacionBLE.value = Evento(true)
        }
    }

    /**
     * @return Los permisos necesarios para usar el Bluetooth en función de la versión del sistema
     */
    fun obtenerPermisosNecesarios(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            /**
             * Q to R need fine location for BLE scanning. Older versions accept coarse location.
             */
            arrayOf(BLUETOOTH_SCAN, BLUETOOTH_CONNECT)
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            arrayOf(ACCESS_FINE_LOCATION)
        else
            arrayOf(ACCESS_COARSE_LOCATION)


    fun seAceptaPermiso() {
        actualizarEstadoBluetooth()
    }

    fun seAceptaPermisoDeLocalizacion() {
        // Re-posts the permission request with the permissions for the current version.
        solicitudPermisosUbicacion.value = Evento(obtenerPermisosNecesarios())
        actualizarEstadoBluetooth()
    }

    fun seRechazaPermisoDeBLE() {
        establecerPermisosRechazados()
        solicitudPermisosRechazada.value = Evento(true)
    }

    /**
     * Unlike seRechazaPermisoDeBLE, this also refreshes the published state.
     */
    fun seRechazaPermisoDeLocalizacion() {
        establecerPermisosRechazados()
        solicitudPermisosRechazada.value = Evento(true)
        actualizarEstadoBluetooth()
    }

    fun solicitarPermisos() {
        val permisos = obtenerPermisosNecesarios()
        // Nothing is posted when everything is already granted, so repeated calls never re-prompt.
        if (esPermisosNoConcedidos(getApplication<Application>().applicationContext, permisos)) {
            actualizarEstadoBluetooth()
            solicitudPermisosUbicacion.value = Evento(permisos)
        }

    }

    /**
     * False until a refusal has been recorded through establecerPermisosRechazados, and again once
     * all permissions are found granted.
     */
    fun sonPermisosRechazados(): Boolean {
        return EstadoBLESettings(getApplication()).readPermissionsRefused()
    }

}
