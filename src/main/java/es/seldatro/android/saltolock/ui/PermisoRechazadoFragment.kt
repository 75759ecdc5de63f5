/*
 * Shows the screen for denied location and Bluetooth permissions and lets the user ask for them
 * again or open the app's system settings. The permission button calls pedirPermisos. That either
 * asks EstadoBLEViewModel to request permissions or opens settings. A request comes back as a
 * solicitudPermisosUbicacion event, which starts one of two launchers. Their results go back to
 * the view model. When estadoBLEObservable holds both permission states, the fragment navigates to
 * saltoFragment. onResume re-checks permissions, so granting them in settings also leads to that
 * navigation.
 */
package es.seldatro.android.saltolock.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import es.seldatro.android.saltolock.R
import es.seldatro.android.saltolock.ui.ble.EstadoBLE
import es.seldatro.android.saltolock.ui.ble.EstadoBLEViewModel

class PermisoRechazadoFragment : Fragment() {

    private lateinit var bleViewModel: EstadoBLEViewModel
    /**
     * Set in pedirPermisos to true when no needed permission has a rationale to show; it decides
     * between asking again and opening settings.
     */
    private var usuarioNoDeseaSolicitudPermisos = false

    companion object {
        private const val TAG = "PermisoRechazadoFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_permiso_rechazado, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bleViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(EstadoBLEViewModel::class.java)

        // The event carries the permission array, and a launcher starts only when
        // getContenidoSiEventoNoProcesado returns it instead of null.
        bleViewModel.solicitudPermisosUbicacion.observe(viewLifecycleOwner, Observer{
            it.getContenidoSiEventoNoProcesado()?.run {
                // Below Android 12 (S) the location launcher is used; from S on the Bluetooth
                // launcher is used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    requestLocationPermissions.launch(this)
                } else {
                    requestBLEPermissions.launch(this)
                }
            }
        })

        bleViewModel.estadoBLEObservable.observe(viewLifecycleOwner, Observer{
            val estadosBLE = it
            // Navigation needs both states at once; either one alone keeps this screen.
            if (estadosBLE.contains(EstadoBLE.CON_PERMISO_UBICACION) &&
                estadosBLE.contains(EstadoBLE.CON_PERMISO_BLE)) {
                Navigation.findNavController(requireView()).navigate(R.id.action_permisoRechazadoFragment_to_saltoFragment)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, including the return from the settings page, so
        // permissions granted there reach estadoBLEObservable and trigger navigation.
        bleViewModel.comprobarSiPermisosConcedidos()
        (requireActivity() as SaltoActivity).ocultarSpinner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configurarBotonAtras()
        val tvPermitir = view.findViewById<TextView>(R.id.tv_permitir)
        configurarBotonSolicitarPermisos(tvPermitir)
        val tvConfiguracion = view.findViewById<TextView>(R.id.tv_configuracion)
        configurarBotonEntrarConfiguracion(tvConfiguracion)

        val tvMensajes = view.findViewById<TextView>(R.id.tv_permisos_no_aceptados)
        tvMensajes.text = getString(R.string.no_aceptado_permiso)
        (requireActivity() as SaltoActivity).ocultarSpinner()
    }

    /**
     * Both launchers are registered in property initializers, while the fragment is being
     * constructed, which is before it is created as registerForActivityResult requires.
     */
    private val requestLocationPermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissions.entries.forEach {
                val permissionName = it.key
                // The view model is told about each entry separately, so with two permissions
                // where one is granted and one denied, it gets one accept and one reject call, in
                // map order.
                if (it.value) {
                    bleViewModel.seAceptaPermisoDeLocalizacion()
                } else {
                    bleViewModel.seRechazaPermisoDeLocalizacion()
                }
            }
        }
    private val requestBLEPermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissions.entries.forEach {
                val permissionName = it.key
                val granted = it.value
                // Only denials are reported from this launcher; granted entries produce no call.
                if (!granted) {
                    bleViewModel.seRechazaPermisoDeBLE()
                }
            }
        }

    private fun configurarBotonAtras() {
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(
            true // default to enabled
        ) {
            override fun handleOnBackPressed() {
                // Back closes the whole activity instead of returning to an earlier screen.
                requireActivity().finish()
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }
    private fun configurarBotonSolicitarPermisos(btPermisos: TextView) {
        btPermisos.setOnClickListener {
            pedirPermisos()
        }
    }

    private fun pedirPermisos() {
        val listadoPermisosNecesarios = bleViewModel.obtenerPermisosNecesarios()
        var mostrarDialogo = false
        // Once one permission returns true, the || skips the rest. For example, if location gives
        // true, mostrarDialogo stays true and the request goes ahead. If every permission gives
        // false, or the list is empty, settings opens.
        for (permiso in listadoPermisosNecesarios) {
            mostrarDialogo =
                mostrarDialogo || this.shouldShowRequestPermissionRationale(permiso)
        }
        // With no rationale to show for any permission, only the app settings can grant them
        usuarioNoDeseaSolicitudPermisos = !mostrarDialogo
        if (!usuarioNoDeseaSolicitudPermisos) {
            bleViewModel.solicitarPermisos()
        } else {
            // Opens this app's details page, selected by its package name in a package URI.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }
    private fun configurarBotonEntrarConfiguracion(btConfiguracion: TextView) {
        btConfiguracion.setOnClickListener{
            // Unlike the permission button, this one always goes to settings, whatever the
            // rationale state.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }
}
