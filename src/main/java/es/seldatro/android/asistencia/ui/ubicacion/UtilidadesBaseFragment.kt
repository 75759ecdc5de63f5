/*
 * Asks for Bluetooth and location runtime permissions and for switching on Bluetooth and device
 * location, then reports each outcome through hooks that subclasses implement. Which permissions
 * are needed depends on the SDK: below Android 12 (S) Bluetooth use is covered by the location
 * permissions, while from S on it needs the scan, advertise and connect permissions. Each request
 * method first checks whether a rationale is due; if so it shows an explanatory dialog whose close
 * button launches the same request. Results come back through three launchers held as fields,
 * which route them to the abstract and open callbacks.
 */
package es.seldatro.android.asistencia.ui.ubicacion

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task

import es.seldatro.android.asistencia.R
import es.seldatro.android.commons.utils.log.CrashLogger

abstract class UtilidadesBaseFragment : Fragment() {

    /**
     * Registered as property initializers so they exist before the fragment reaches CREATED, which
     * registerForActivityResult requires; registering later throws.
     */
    private val registerForEnableLocation = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ::onEnableLocationResult
    )

    private val registerForEnableBLE = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onEnableBluetoothResult
    )

    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::onPermissionsResult
        )

    /**
     * True when Android reports that any one of the permissions should show a rationale, typically
     * after an earlier denial.
     */
    private fun esNecesarioMostrarMensajeAyudaPermisosRechazados(permisosBuscados: Array<String>): Boolean =
        permisosBuscados.any { permiso -> ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permiso) }

    /**
     * Below API 31 (S) BLE scanning is gated by location permission, so the Bluetooth set falls
     * back to the location one.
     */
    private fun esUbicacionNecesariaParaUsoBLE(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    fun hayPermisosUsoBluetooth(): Boolean =
        obtenerPermisosBluetooth().all { permiso ->
            ContextCompat.checkSelfPermission(requireActivity().application, permiso) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Checks the combined set from obtenerTodosPermisosNecesarios, so on S and later location must
     * be granted as well as Bluetooth.
     */
    fun hayPermisosUsoBluetoothScanner(): Boolean =
        obtenerTodosPermisosNecesarios().all { permiso ->
            ContextCompat.checkSelfPermission(requireActivity().application, permiso) == PackageManager.PERMISSION_GRANTED
        }

    fun pedirPermisosBluetooth() {
        if (esNecesarioMostrarMensajeAyudaPermisosRechazados(obtenerPermisosBluetooth())) {
            // Before S the Bluetooth set is the location set, so the location dialog is shown;
            // both dialogs share the same text anyway.
            if (esUbicacionNecesariaParaUsoBLE())
                mostrarMensajeAyudaSinPermisoLocalizacion()
            else
                mostrarMensajeAyudaSinPermisoBluetooth()
        } else
            requestPermissionLauncher.launch(obtenerPermisosBluetooth())
    }

    fun pedirTodosPermisos() {
        if (esNecesarioMostrarMensajeAyudaPermisosRechazados(obtenerTodosPermisosNecesarios()))
            mostrarMensajeAyudaSinPermisos()
        else
            requestPermissionLauncher.launch(obtenerTodosPermisosNecesarios())
    }

    fun pedirPermisosUbicacion() {
        if (esNecesarioMostrarMensajeAyudaPermisosRechazados(obtenerPermisosUbicacion()))
            mostrarMensajeAyudaSinPermisoLocalizacion()
        else
            requestPermissionLauncher.launch(obtenerPermisosUbicacion())
    }

    private fun mostrarMensajeAyudaSinPermisoBluetooth() {
        mostrarMensajeAyudaSinPermisoInterno(::obtenerPermisosBluetooth)
    }

    private fun mostrarMensajeAyudaSinPermisoLocalizacion() {
        mostrarMensajeAyudaSinPermisoInterno(::obtenerPermisosUbicacion)
    }

    private fun mostrarMensajeAyudaSinPermisos() {
        mostrarMensajeAyudaSinPermisoInterno(::obtenerTodosPermisosNecesarios)
    }

    /**
     * The dialog text depends only on the SDK level, not on which set is passed; the lambda delays
     * building the array until the button is pressed.
     */
    private fun mostrarMensajeAyudaSinPermisoInterno(
        obtenerPermisosNecesarios: () -> Array<String>
    ) {
        val idTextoAyuda = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            R.string.ayuda_sin_permisos_localizacion_sdk31
        else
            R.string.ayuda_sin_permisos_localizacion

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.text_rotulo_localizacion_resumen)
            .setMessage(idTextoAyuda)
            .setPositiveButton(R.string.texto_cerrar) { _, _ -> requestPermissionLauncher.launch(obtenerPermisosNecesarios()) }
        builder.show()
    }

    /**
     * A single false entry counts as denial; an empty map contains no false, so it reaches
     * onPermissionsGranted.
     */
    fun onPermissionsResult(isGranted: Map<String, Boolean>) {
        if (isGranted.containsValue(false)) {
            onPermissionsDenied()
        } else
            onPermissionsGranted()
    }

    fun onEnableLocationResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK)
            onLocationEnabled()
        else
            onLocationDisabled()
    }

    /**
     * Only RESULT_OK triggers the hook; a refusal or cancel has no callback.
     */
    fun onEnableBluetoothResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK)
            onBluetoothEnabled()
    }

    fun solicitarActivacionBluetooth() {
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        registerForEnableBLE.launch(intent)
    }

    fun solicitarActivacionUbicacionDispositivo() {
        // High accuracy with a 10000 ms interval and a 5000 ms minimum; the request only describes
        // the settings to check and starts no updates.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
            .setMinUpdateIntervalMillis(5000).build()
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // Makes the resolution dialog appear every time rather than letting the user dismiss it
        // for good.
        builder.setAlwaysShow(true)

        val task = LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(builder.build())
        task.addOnCompleteListener(::onLocationSettingsTaskComplete)
    }

    private fun onLocationSettingsTaskComplete(task: Task<LocationSettingsResponse>) {
        try {
            // Throws ApiException when the check failed; reaching the next line means the settings
            // already meet the request.
            task.getResult(ApiException::class.java)
            onLocationEnabled()
        } catch (exception: ApiException) {
            when (exception.statusCode) {
                // The settings can be fixed by showing the system dialog to the user
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    val resolvable = exception as ResolvableApiException
                    val request = IntentSenderRequest.Builder(resolvable.resolution.intentSender).build()
                    // The system dialog's outcome arrives in onEnableLocationResult, which decides
                    // between onLocationEnabled and onLocationDisabled.
                    registerForEnableLocation.launch(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Logged only; neither onLocationEnabled nor onLocationDisabled is called here,
                // and any other status code is silently ignored.
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                    CrashLogger.getInstance()
                        .exception(TAG, "Error al obtener la configuración del teléfono", exception)
            }
        }
    }

    /**
     * Optional hook with an empty default, unlike the four abstract callbacks below.
     */
    open fun onBluetoothEnabled() {
    }

    abstract fun onPermissionsGranted()

    abstract fun onPermissionsDenied()

    abstract fun onLocationEnabled()

    abstract fun onLocationDisabled()

    private fun obtenerPermisosBluetooth(): Array<String> =
        if (esUbicacionNecesariaParaUsoBLE())
            obtenerPermisosUbicacion()
        else
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)

    private fun obtenerPermisosUbicacion() =
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * On S and later this joins the Bluetooth and location arrays; before S the Bluetooth set
     * already equals the location set, so only the location array is returned.
     */
    private fun obtenerTodosPermisosNecesarios() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            obtenerPermisosBluetooth() + obtenerPermisosUbicacion()
        else
            obtenerPermisosUbicacion()

    companion object {
        private const val TAG = "Asistencia"
    }
}
