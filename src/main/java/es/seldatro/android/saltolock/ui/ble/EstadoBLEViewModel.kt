/*
 * Tracks whether Bluetooth can be used to open a lock and guides the UI through granting
 * permissions, enabling Bluetooth and enabling location. actualizarEstadoBluetooth recomputes the
 * state and publishes it in estadoBLEObservable. Requests to the UI go out as one-shot Evento
 * values, and the UI reports the user's answers back through the seAcepta and seRechaza methods.
 * The usual entry is comprobarEstadoBluetooth: missing permissions lead to a permission request;
 * otherwise Bluetooth is checked, then the location settings. LiveData values are set
 * synchronously, so these methods need the main thread.
 */
package es.seldatro.android.saltolock.ui.ble

import android.Manifest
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
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import es.seldatro.android.commons.utils.livedata.Evento
import es.seldatro.android.commons.utils.log.CrashLogger

class EstadoBLEViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "EstadoBLEViewModel"
    }

    /**
     * Null until the first refresh, then it always holds exactly four entries: both SIN_ or both
     * CON_ permission states, plus one Bluetooth state and one location state. For example,
     * granted permissions with Bluetooth off and location on give CON_PERMISO_UBICACION,
     * CON_PERMISO_BLE, BLUETOOTH_DESACTIVADO and UBICACION_ACTIVADO.
     */
    val estadoBLEObservable = MutableLiveData<Set<EstadoBLE>>()
    val solicitudPermisosUbicacion = MutableLiveData<Evento<Array<String>>>()
    val solicitudActivacionBLE = MutableLiveData<Evento<Boolean>>()
    val solicitudActivacionUbicacion = MutableLiveData<Evento<ResolvableApiException>>()
    val solicitudPermisosRechazada = MutableLiveData<Evento<Boolean>>()

    /**
     * A missing adapter counts as not activated.
     */
    private fun esBluetoothActivado(): Boolean{
        val bluetoothManager = getApplication<Application>().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        return (bluetoothAdapter != null && bluetoothAdapter.isEnabled)
    }

    /**
     * True when at least one permission is not granted; an empty array yields false. Location and
     * Bluetooth permissions are judged as one group, which is why both permission pairs are always
     * marked the same way.
     */
    private fun esPermisosNoConcedidos(context: Context, permisos: Array<String>): Boolean {
        val permisosNoConcedidos = mutableListOf<String>()
        for (permiso in permisos) {
            if (ContextCompat.checkSelfPermission(context, permiso) != PackageManager.PERMISSION_GRANTED) {
                permisosNoConcedidos.add(permiso)
            }
        }
        return permisosNoConcedidos.isNotEmpty()
    }

    private fun esUbicacionActivada(): Boolean{
        val locationManager = getApplication<Application>().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    private fun establecerPermisosRechazados(){
        EstadoBLESettings(getApplication()).writePermissionsRefused(true)
    }

    private fun solicitarActivacionUbicacionDispositivo(){

        // The 10 s and 5 s intervals only shape the request whose settings are checked; no
        // location updates are started.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10 * 1000)
            .setMinUpdateIntervalMillis(5 * 1000)
            .build()
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result = LocationServices.getSettingsClient(getApplication<Application>().applicationContext)
            .checkLocationSettings(builder.build())
        // Task listeners without an executor run on the main thread, so setValue is allowed here.
        // Status codes other than the two handled are ignored.
        result.addOnCompleteListener { task ->
            try {
                task.getResult(ApiException::class.java)
                // All location settings are satisfied. The client can initialize location
                // requests here.
                actualizarEstadoBluetooth()
            } catch (e: ApiException) {
                when (e.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        // The state is refreshed before the event, so observers already see
                        // UBICACION_DESACTIVADA. The exception then goes to the UI, which can
                        // start the system dialog from it.
                        actualizarEstadoBluetooth()
                        // Location settings are not satisfied. But could be fixed by showing the
                        // user a dialog.
                        solicitudActivacionUbicacion.setValue(Evento(e as ResolvableApiException))
                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        // A dialog cannot resolve this case, so it is only logged and no event is
                        // sent.
                        CrashLogger.getInstance().exception(TAG,"Error al obtener la configuración del teléfono", e)
                    }
                }
            }
        }
    }

    fun actualizarEstadoBluetooth(){
        val estadoBLE = mutableSetOf<EstadoBLE>()
        val permisos = obtenerPermisosNecesarios()
        if(esPermisosNoConcedidos(getApplication(), permisos)){
            estadoBLE.add(EstadoBLE.SIN_PERMISO_UBICACION)
            estadoBLE.add(EstadoBLE.SIN_PERMISO_BLE)
        }else{
            estadoBLE.add(EstadoBLE.CON_PERMISO_UBICACION)
            estadoBLE.add(EstadoBLE.CON_PERMISO_BLE)
        }
        if(esBluetoothActivado()){
            estadoBLE.add(EstadoBLE.BLUETOOTH_ACTIVADO)
        }else{
            estadoBLE.add(EstadoBLE.BLUETOOTH_DESACTIVADO)
        }
        if(esUbicacionActivada()){
            estadoBLE.add(EstadoBLE.UBICACION_ACTIVADO)
        }else{
            estadoBLE.add(EstadoBLE.UBICACION_DESACTIVADA)
        }
        estadoBLEObservable.value = estadoBLE
    }

    /**
     * True only when permissions are granted, an adapter exists and is enabled, and location is
     * on. It sends no requests, but through comprobarSiPermisosConcedidos it refreshes the state
     * and may clear the refusal flag.
     */
    fun comprobarBluetoothParaAbrirCerradura(): Boolean{
        if(comprobarSiPermisosConcedidos()){
            val bluetoothManager = getApplication<Application>().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter = bluetoothManager.adapter
            if(bluetoothAdapter != null && bluetoothAdapter.isEnabled){
                if(esUbicacionActivada()){
                    return true
                }
            }
        }
        return false
    }

    fun comprobarEstadoBluetooth(){
        if(comprobarSiPermisosConcedidos()){
            inicializarBluetooth()
        }else{
            solicitarPermisos()
        }
    }

    /**
     * On success this resets the stored refusal flag to false, so permissions granted later from
     * system settings clear an earlier refusal.
     */
    fun comprobarSiPermisosConcedidos(): Boolean {
        actualizarEstadoBluetooth()
        val permisos = obtenerPermisosNecesarios()
        return if(esPermisosNoConcedidos(getApplication(), permisos)){
            false
        }else{
            EstadoBLESettings(getApplication()).writePermissionsRefused(false)
            true
        }
    }

    fun inicializarBluetooth(){
        actualizarEstadoBluetooth()
        val bluetoothManager = getApplication<Application>().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        // A null adapter takes the same branch as a disabled one and asks the UI to enable
        // Bluetooth.
        if(bluetoothAdapter != null && bluetoothAdapter.isEnabled){
            solicitarActivacionUbicacionDispositivo()
        }else{
            solicitudActivacionBLE.value = Evento(true)
        }
    }

    /**
     * The same array feeds both the grant check and the request, so the two agree on each API
     * level. For example, on API 30 only ACCESS_FINE_LOCATION is checked and requested.
     */
    fun obtenerPermisosNecesarios(): Array<String> {
        return when {
            // API 31 o superior
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            // API 29 a 30
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            // Por debajo de la API 29
            else -> arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }

    fun seAceptaPermiso() {
        actualizarEstadoBluetooth()
    }
    /**
     * Unlike seAceptaPermiso, this sends a new permission request to the UI before refreshing.
     */
    fun seAceptaPermisoDeLocalizacion(){
        solicitudPermisosUbicacion.value = Evento(obtenerPermisosNecesarios())
        actualizarEstadoBluetooth()
    }

    /**
     * Unlike the location variant, this does not refresh the published state.
     */
    fun seRechazaPermisoDeBLE(){
        establecerPermisosRechazados()
        solicitudPermisosRechazada.value = Evento(true)
    }

    fun seRechazaPermisoDeLocalizacion(){
        establecerPermisosRechazados()
        solicitudPermisosRechazada.value = Evento(true)
        actualizarEstadoBluetooth()
    }

    /**
     * Sends nothing when everything is granted. The state is published before the request, so
     * observers already see the SIN_ permission states.
     */
    fun solicitarPermisos(){
        val permisos = obtenerPermisosNecesarios()
        if(esPermisosNoConcedidos(getApplication<Application>().applicationContext, permisos)){
            actualizarEstadoBluetooth()
            solicitudPermisosUbicacion.value = Evento(permisos)
        }
    }

    /**
     * False until a refusal is recorded, and false again after any passing permission check.
     */
    fun sonPermisosRechazados(): Boolean{
        return EstadoBLESettings(getApplication()).readPermissionsRefused()
    }
}
