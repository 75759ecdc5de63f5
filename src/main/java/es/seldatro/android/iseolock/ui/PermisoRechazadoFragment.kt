/*
 * Shown when the Bluetooth or location permissions the ISEO flow needs have been refused. It lets
 * the user ask for them again or open this app's system settings. The EstadoBLEViewModel sends
 * permission requests as events, and the fragment launches them with the contract that fits the
 * SDK level. Results go back to the view model, and its state is observed so the fragment
 * navigates to iseoFragment once the needed permission appears. bleViewModel is assigned in
 * onViewCreated, so onResume and the launchers depend on that having run first.
 */
package es.seldatro.android.iseolock.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import es.seldatro.android.commons.utils.livedata.Evento
import es.seldatro.android.iseolock.R
import es.seldatro.android.iseolock.ui.viewmodel.EstadoBLE
import es.seldatro.android.iseolock.ui.viewmodel.EstadoBLEViewModel

class PermisoRechazadoFragment : Fragment() {

    companion object{
        private const val TAG = "PermisoRechazadoFragment"
    }

    private lateinit var bleViewModel : EstadoBLEViewModel

    private var usuarioNoDeseaSolicitudPermisos = false

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment reaches STARTED. Every entry in the result map is reported on its own, so two
     * permissions with one granted and one refused produce one call of each kind.
     */
    private val requestLocationPermissions: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        permissions.entries.forEach {
            if (!it.value) {
                bleViewModel.seRechazaPermisoDeLocalizacion()

            } else {
                bleViewModel.seAceptaPermisoDeLocalizacion()
            }
        }
    }

    /**
     * Only refusals are forwarded here; grants are not reported from this callback.
     */
    private val requestBLEPermissions: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        permissions.entries.forEach {
            if (!it.value) {
                bleViewModel.seRechazaPermisoDeBLE()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_permiso_rechazado, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Runs after onViewCreated, so bleViewModel is already set. Checking again on resume picks
        // up permissions changed in the settings screen opened below.
        bleViewModel.comprobarSiPermisosConcedidos()
        (requireActivity() as IseoActivity).ocultarCpi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configurarBotonAtras()

        val btPermisos = view.findViewById<TextView>(R.id.tv_permitir)
        configurarBotonSolicitarPermisos(btPermisos)

        val btConfiguracion = view.findViewById<TextView>(R.id.tv_configuracion)
        configurarBotonEntrarConfiguracion(btConfiguracion)

        val tvInformacion = view.findViewById<TextView>(R.id.tv_permisos_no_aceptados)

        // The API 31 split matches the one that chooses the launcher and the state flag observed
        // further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            tvInformacion.text = getString(R.string.no_aceptado_permiso_sdk_31)
        } else {
            tvInformacion.text = getString(R.string.no_aceptado_permiso)
        }

        (requireActivity() as IseoActivity).ocultarCpi()
        observarEstadoYPermisosBLE()
    }

    private fun configurarBotonAtras() {
        // The callback is enabled and tied to viewLifecycleOwner. Back therefore closes the whole
        // activity instead of popping the back stack, and the callback is removed when this view
        // is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun configurarBotonEntrarConfiguracion(button: TextView) {
        button.setOnClickListener {

            // Opens this app's details page in system settings, where permissions can be toggled
            // by hand.
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", requireActivity().packageName, null)
            startActivity(intent)
        }
    }

    private fun configurarBotonSolicitarPermisos(button: TextView) {
        button.setOnClickListener {
            pedirPermisos()
        }
    }

    private fun observarEstadoYPermisosBLE() {

        // Scoped to this fragment rather than the activity, so it is not the instance other
        // fragments obtain.
        bleViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(EstadoBLEViewModel::class.java)

        // The ?.let launches only when the event hands back non-null content.
        bleViewModel.solicitudPermisosUbicacion.observe(viewLifecycleOwner) { evento: Evento<Array<String>> ->
            evento.contenidoSiEventoNoProcesado?.let { permisos ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    // Below API 31 the location launcher is used, which reports grants as well as
                    // refusals.
                    requestLocationPermissions.launch(permisos)
                } else {
                    requestBLEPermissions.launch(permisos)
                }
            }
        }

        // Navigates away once the state set contains the permission flag that matters for the
        // running SDK level.
        bleViewModel.estadoBLEObservable.observe(viewLifecycleOwner) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                if (it.contains(EstadoBLE.CON_PERMISO_UBICACION)) {
                    val navController = Navigation.findNavController(requireView())
                    navController.navigate(R.id.action_permisoRechazadoFragment_to_iseoFragment)
                }
            } else {
                if (it.contains(EstadoBLE.CON_PERMISO_BLE)) {
                    val navController = Navigation.findNavController(requireView())
                    navController.navigate(R.id.action_permisoRechazadoFragment_to_iseoFragment)
                }
            }
        }
    }


    private fun pedirPermisos() {
        val permisosNecesarios = bleViewModel.obtenerPermisosNecesarios()

        // shouldShowRequestPermissionRationale is false for a permission the user has told the
        // system not to ask about again. If every needed permission returns false, the system
        // dialog is skipped and the settings page opens instead.
        usuarioNoDeseaSolicitudPermisos =
            permisosNecesarios.all { !shouldShowRequestPermissionRationale(it) }

        if (usuarioNoDeseaSolicitudPermisos) {
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", requireActivity().packageName, null)
            startActivity(intent)
        } else {
            // Otherwise the view model issues the request event that the
            // solicitudPermisosUbicacion observer turns into a launcher call.
            bleViewModel.solicitarPermisos()
        }
    }
}
