/*
 * Shows the state of the user's Salto key and opens the lock, over Bluetooth when the lock image
 * is tapped or over NFC card emulation (HCE) when NFC is on. onViewCreated binds the views, asks
 * SaltoViewModel to fetch and sync the key, and observes the key and opening results. With NFC off
 * it also observes the activity-scoped EstadoBLEViewModel, whose permission and activation events
 * it turns into activity-result launches. The fragment keeps its state in noActualizarCerradura,
 * reiniciarErrorCerradura and llaveSaltoVista, and in the text shown in tvLlaveCaduca, which
 * accedeVisible and mostrarEstadoBLEconBLEActivado read back. The NFC receiver is assigned in the
 * callback given to SaltoActivityObserver, then registered in onResume and unregistered in
 * onPause, so it must exist before the first onResume.
 */
package es.seldatro.android.saltolock.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.android.gms.common.api.ResolvableApiException

import es.seldatro.android.commons.utils.livedata.ResourceEx
import es.seldatro.android.commons.utils.livedata.Status
import es.seldatro.android.saltolock.R
import es.seldatro.android.saltolock.domain.usecase.ConsultaLlaveSaltoException
import es.seldatro.android.saltolock.domain.usecase.FalloConexionSaltoException
import es.seldatro.android.saltolock.domain.usecase.ResultadoApertura
import es.seldatro.android.saltolock.ui.ble.EstadoBLE
import es.seldatro.android.saltolock.ui.ble.EstadoBLESettings
import es.seldatro.android.saltolock.ui.ble.EstadoBLEViewModel

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule

class SaltoFragment : Fragment() {

    // ViewModeles
    private val viewModel: SaltoViewModel by viewModels(
        factoryProducer = {
            SaltoViewModelFactory(requireActivity().applicationContext)
        }
    )

    /**
     * Shared with the host activity, so the Bluetooth, location and permission state is seen by
     * every fragment of that activity.
     */
    private val bleViewModel: EstadoBLEViewModel by activityViewModels()
    /**
     * lateinit: it is only assigned inside the SaltoActivityObserver callback, and onResume and
     * onPause throw if that has not run yet.
     */
    private lateinit var suscriptorCambiosNFC : NFCChangeBroadcastReceiver

    // Vistas
    private lateinit var ivFondoBroadcast: ImageView
    private lateinit var ivBroadcast: ImageView
    internal lateinit var ivCerradura: ImageView
    internal lateinit var ivCirculoResultado: ImageView
    private lateinit var tvFechaCaducidad: TextView
    private lateinit var tvLlaveCaduca: TextView
    private lateinit var clAccede: ConstraintLayout
    lateinit var tvPulsandoCandado: TextView
    private lateinit var lyError: LinearLayout
    private lateinit var tvError: TextView
    private lateinit var tvError2: TextView
    private lateinit var tvAyuda: TextView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // Variables utilizadas
    private var timer: TimerTask? = null
    private val glideManager = GlideManager()
    /**
     * Set to true 2500 ms after a failed or rejected opening, and set back to false on every tap
     * or long-press. While it is true, a swipe-refresh also resets the lock image and hides the
     * error panel.
     */
    internal var reiniciarErrorCerradura: Boolean = false
    /**
     * True while there is no usable key, and mostrarEstadoBLEconBLEActivado then leaves the lock
     * as it is. It goes back to false only when a failed download still carries a key with an end
     * date.
     */
    private var noActualizarCerradura = false
    /**
     * The last key shown on screen. While it is null, mostrarEstadoBLEconBLEActivado keeps the
     * lock disabled.
     */
    private var llaveSaltoVista : ClaveSaltoVista? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        activity?.lifecycle?.addObserver(
            SaltoActivityObserver(
                fun() {
                    // Creo un subscriber a los cambios del estado NFC del dispositivo
                    suscriptorCambiosNFC = NFCChangeBroadcastReceiver()
                    // Inside this anonymous function, this means the enclosing fragment, so the
                    // receiver gets a reference back to it, the shared BLE view model and the
                    // fragment's resources.
                    suscriptorCambiosNFC.bleViewModel = bleViewModel
                    suscriptorCambiosNFC.saltoFragment = this
                    suscriptorCambiosNFC.resources = resources
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Codigo que muestra la ventana de ayuda la primera vez que se abre la aplicación
        val settingsBLE = EstadoBLESettings(requireContext())
        val preferences = settingsBLE.getPreferences()
        val editor = preferences.edit()

        // The first-run flag lives in the EstadoBLESettings preferences. A missing key reads as
        // true, so help opens on a fresh install. The flag is written before the dialog is shown,
        // so help appears only once.
        val isFirstRun = preferences.getBoolean("firstRun", true)
        if (isFirstRun) {
            editor.putBoolean("firstRun", false)
            editor.apply()
            mostrarMenuAyuda()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val view = inflater.inflate(R.layout.fragment_salto, container, false)
        // Clears FLAG_SECURE on the host window, so screenshots and screen recording are allowed
        // while this screen is shown.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        return view
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the receiver only listens while the
        // fragment is in the foreground. Unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        requireActivity().unregisterReceiver(suscriptorCambiosNFC)
    }

    override fun onResume() {
        super.onResume()
        // Registro un subscriptor a los cambios del estado NFC del dispositivo en el Ciclo onResume
        val intentFilter = IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        requireActivity().registerReceiver(suscriptorCambiosNFC, intentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inicializarViews(view)
        // The key request starts before the observers attach. Its result still reaches them,
        // because LiveData delivers the latest value to a new observer.
        consultaInicialLlave()
        observarLlave()
        observarApertura()

        // With NFC on, the Bluetooth observers are not attached here, and the screen shows the
        // "hold near lock" state.
        if(!viewModel.esNFCActivado(requireContext())){
            observarEstadoBLE()
            bleViewModel.comprobarEstadoBluetooth()

        } else {
            //Si el NFC esta encendido, indicar la situacion
            estadoInicialConNFCActivo()
        }
    }

    private fun inicializarViews(view: View) {
        ivFondoBroadcast = view.findViewById(R.id.iv_fondo_bluetooth)
        ivBroadcast = view.findViewById(R.id.iv_bluetooth_servicio)
        ivCerradura = view.findViewById(R.id.iv_cerradura_principal)
        ivCirculoResultado = view.findViewById(R.id.iv_circulo_resultado)
        tvFechaCaducidad = view.findViewById(R.id.tv_fecha_caducidad_llave)
        tvLlaveCaduca = view.findViewById(R.id.tv_llave_caduca)
        clAccede = view.findViewById(R.id.cl_accede_hint)
        tvPulsandoCandado = view.findViewById(R.id.tv_pulsando_candado)
        lyError = view.findViewById(R.id.ly_error)
        tvError = view.findViewById(R.id.tv_error)
        tvError2 = view.findViewById(R.id.tv_error_2)
        tvAyuda = view.findViewById(R.id.tv_ayuda)
        swipeRefreshLayout = view.findViewById(R.id.srl_salto)

        // Poner candado cerrado por defecto
        ivCerradura.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.dioid_dintro
            )
        )

        // Long-press opens in office mode. Returning true consumes the event, so the click
        // listener below does not also fire a regular opening.
        ivCerradura.setOnLongClickListener {
            reiniciarErrorCerradura = false
            abrirCerradura(true)//abrir modo oficina
            true
        }

        // Listener para detectar la apertura de la cerradura
        ivCerradura.setOnClickListener {
            reiniciarErrorCerradura = false
            abrirCerradura(false)//abrir modo regular
        }

        // Both broadcast images ask the BLE view model to start Bluetooth. They are clickable only
        // while Bluetooth or location is shown as off.
        ivBroadcast.setOnClickListener {
            bleViewModel.inicializarBluetooth()
        }

        ivFondoBroadcast.setOnClickListener {
            bleViewModel.inicializarBluetooth()
        }

        tvAyuda.setOnClickListener{
            mostrarMenuAyuda()
        }

        swipeRefreshLayout.setOnRefreshListener {
            // Only after a failed or rejected opening has settled does a refresh restore the
            // closed-lock image and hide the error texts.
            if (reiniciarErrorCerradura) {
                ivCerradura.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.dioid_dintro
                    )
                )
                lyError.visibility = View.INVISIBLE
            }
            ivCirculoResultado.visibility = View.INVISIBLE
            // Refreshes the Bluetooth state and asks for a new user key, which comes back through
            // saltoClaveObservable.
            refrescarVistaFragmento()
        }
    }

    private fun consultaInicialLlave() {
        viewModel.solicitarClaveYSincronizar()
    }

    private fun solicitarClave() {
        viewModel.solicitarNuevaClaveUsuario()
    }

    private fun observarLlave() {
        // Loading shows the activity spinner. Error and Success hide it. All three stop the
        // pull-to-refresh indicator. LoadingResource and LoadingString are ignored.
        viewModel.saltoClaveObservable.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is ResourceEx.Loading -> {
                    (requireActivity() as SaltoActivity).mostrarSpinner()
                    swipeRefreshLayout.isRefreshing = false
                }

                is ResourceEx.Error -> {
                    swipeRefreshLayout.isRefreshing = false
                    (requireActivity() as SaltoActivity).ocultarSpinner()
                    // For the two Salto exceptions the screen is updated first, and then only
                    // their cause is reported. A null cause means no generic error dialog, while
                    // any other throwable is reported as it is.
                    val exception = when (resource.throwable) {
                        is FalloConexionSaltoException -> {
                            errorDeConexionDescargaLlave(resource.throwable as FalloConexionSaltoException)
                            resource.throwable.cause
                        }
                        is ConsultaLlaveSaltoException -> {
                            errorDeLlaveroVacio()
                            resource.throwable.cause
                        }
                        else -> {
                            resource.throwable
                        }
                    }
                    exception?.let {
                        (requireActivity() as SaltoActivity).mostrarMensajeErrorGenerico(
                            it
                        )
                    }
                }

                is ResourceEx.LoadingResource, is ResourceEx.LoadingString -> {}

                is ResourceEx.Success -> {
                    swipeRefreshLayout.isRefreshing = false
                    (requireActivity() as SaltoActivity).ocultarSpinner()
                    // Success must carry data, because !! throws on null.
                    actualizarAspectoDeLlave(resource.data!!)
                    if (viewModel.esNFCActivado(requireContext())) {
                        activarAperturaConHCE()
                    } else {
                        val activity = requireActivity() as SaltoActivity
                        // Without NFC, the lock opens by itself in regular mode only when
                        // origenActivity is still set and Bluetooth is ready. origenActivity is
                        // cleared after the first opening or Bluetooth enable request, so later
                        // refreshes do not open the lock again.
                        if (activity.origenActivity) {
                            if (bleViewModel.comprobarBluetoothParaAbrirCerradura()) {
                                abrirCerradura(modoOficina = false)
                            }
                        }
                    }
                }
            }
        }

        viewModel.errorAutenticacionObservable.observe(viewLifecycleOwner) {
            // contenidoSiEventoNoProcesado yields the value only the first time, so a repeated or
            // re-observed event does not finish the activity twice.
            it.contenidoSiEventoNoProcesado?.let {
                requireActivity().finish()
            }
        }
    }

    /**
     * Puts the empty-keyring text in tvLlaveCaduca. accedeVisible compares that text to hide the
     * access hint.
     */
    private fun errorDeLlaveroVacio() {
        tvLlaveCaduca.text = resources.getString(R.string.llavero_vacio)
        tvFechaCaducidad.text = ""
        tvLlaveCaduca.setTextColor(recuperarIntColor(R.color.error))
        notificarErrorSinLlave()
    }

    private fun errorDeConexionDescargaLlave(
        falloConexionSaltoException: FalloConexionSaltoException
    ) {
        val claveSalto = falloConexionSaltoException.llaveSalto
        // A failed download that still carries a key with an end date shows that key, expired or
        // not, and lets opening go on. Without an end date the screen falls back to the no-key
        // state.
        if (claveSalto?.endDate != null) {
            actualizarAspectoDeLlave(
                ClaveSaltoVista(
                    fechaCaducidad = claveSalto.endDate, viewModel.esLlaveCaducada(
                        claveSalto.endDate
                    )
                )
            )
            // Clears a block that an earlier no-key error may have set, so the Bluetooth state can
            // enable the lock again.
            noActualizarCerradura = false
            if (viewModel.esNFCActivado(requireContext())) {
                activarAperturaConHCE()
            } else {
                bleViewModel.comprobarEstadoBluetooth()
            }
        } else {
            notificarErrorSinLlave()
        }
    }

    private fun estadoInicialConNFCActivo() {
        // With NFC on, the broadcast icon is shown as active and not clickable, because there is
        // no Bluetooth action to take.
        ivFondoBroadcast.background = AppCompatResources.getDrawable(requireContext(), R.drawable.button_servicio2)
        ivBroadcast.background = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_broadcast_on)
        ivFondoBroadcast.isClickable = false
        ivBroadcast.isClickable = false
        accedeVisible()
        tvPulsandoCandado.text = getString(R.string.aproximando_cerradura)
    }

    private fun notificarErrorSinLlave() {
        // Queremos desactivar el candado por ausencia de llave activa mientras no sea vigente
        noActualizarCerradura = true
        bleViewModel.comprobarEstadoBluetooth()
        actualizarVistaParaCerraduraDeshabilitada()
    }

    /**
     * The activity-result launchers are property initializers because AndroidX requires
     * registration before the fragment reaches CREATED. Here the Bluetooth state is refreshed
     * whatever the user chose, and rechecked in full only on RESULT_OK.
     */
    private val registerForEnableBLE =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            bleViewModel.actualizarEstadoBluetooth()
            if (it.resultCode == Activity.RESULT_OK) {
                bleViewModel.comprobarEstadoBluetooth()
            }
        }

    /**
     * Each entry of the result map is handled on its own. For example, {SCAN: true, CONNECT:
     * false} calls seAceptaPermiso once and the rejection path once, in map order.
     */
    private val requestBLEPermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted ->
            // Handle Permission granted/rejected
            isGranted.entries.forEach {
                if (!it.value) {
                    actualizarVistaParaCerraduraDeshabilitada()
                    bleViewModel.seRechazaPermisoDeBLE()
                    bleViewModel.actualizarEstadoBluetooth()
                } else {
                    bleViewModel.seAceptaPermiso()
                }
            }
        }

    /**
     * Result of the system dialog that turns on location. Any result other than RESULT_OK leaves
     * the lock disabled.
     */
    private val registerForEnableLocation =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            bleViewModel.actualizarEstadoBluetooth()
            if (it.resultCode != Activity.RESULT_OK) {
                actualizarVistaParaCerraduraDeshabilitada()
            }
        }

    /**
     * Same per-entry handling as the BLE launcher. A denial here also reports the location
     * rejection, but does not refresh the Bluetooth state.
     */
    private val requestLocationPermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted ->
            // Handle Permission granted/rejected
            isGranted.entries.forEach {
                if (!it.value) {
                    actualizarVistaParaCerraduraDeshabilitada()
                    bleViewModel.seRechazaPermisoDeLocalizacion()
                } else {
                    bleViewModel.seAceptaPermiso()
                }
            }
        }

    private fun observarEstadoBLE() {
        // On API 31 and above Bluetooth has its own runtime permissions and location is not
        // checked, so the two versions use different rendering methods.
        bleViewModel.estadoBLEObservable
            .observe(viewLifecycleOwner) { estadosBluetooth ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mostrarEstadoBLEAndroid12(estadosBluetooth)
                } else {
                    mostrarEstadoBLE(estadosBluetooth)
                }
            }

        // One call to observarEstadoBLE attaches this observer and then, through the chain that
        // follows, the location-permission, Bluetooth-activation, location-activation and
        // permission-rejected observers.
        observarEstadoUbicacion()
    }

    private fun observarEstadoUbicacion(){
        bleViewModel.solicitudPermisosUbicacion.observe(viewLifecycleOwner) { event ->
            val permisoUbicacion = event.contenidoSiEventoNoProcesado
            permisoUbicacion?.let {
                // If the permissions were already rejected, the rejection screen is shown instead
                // of asking the system again.
                if (bleViewModel.sonPermisosRechazados()){
                    mostrarVentanaPermisoRechazado()
                } else {
                    // The same requested permissions go to the location launcher below API 31 and
                    // to the BLE launcher from API 31 on, so the matching view-model callbacks
                    // run.
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        requestLocationPermissions.launch(it)
                    } else {
                        requestBLEPermissions.launch(it)
                    }
                }
            }
        }
        observarEstadoPeticionActivacionBLE()
    }

    private fun observarEstadoPeticionActivacionBLE() {
        bleViewModel.solicitudActivacionBLE.observe(viewLifecycleOwner) { event ->
            val solicitudActivacionBLE = event.contenidoSiEventoNoProcesado
            solicitudActivacionBLE?.let {
                val activity = requireActivity() as SaltoActivity
                // Cleared so that a later key success does not open the lock by itself.
                activity.origenActivity = false
                // NFC may have been turned on after this observer was attached, and then no
                // Bluetooth prompt is shown.
                if(!viewModel.esNFCActivado(requireContext())) {
                    solicitarActivacionBluetooth()
                }
            }
        }
        observarEstadoPeticionActivacionUbicacion()
    }

    private fun observarEstadoPeticionActivacionUbicacion() {
        bleViewModel.solicitudActivacionUbicacion.observe(viewLifecycleOwner) { event ->
            val solicitudActivacionUbicacion = event.contenidoSiEventoNoProcesado
            solicitudActivacionUbicacion?.let{
                solicitarActivacionUbicacionDispositivo(it)
            }
        }
        observarPeticionPermisosRechazada()
    }

    private fun observarPeticionPermisosRechazada() {
        bleViewModel.solicitudPermisosRechazada.observe(viewLifecycleOwner) { event ->
            val solicitudPermisosRechazada = event.contenidoSiEventoNoProcesado
            solicitudPermisosRechazada?.let {
                mostrarVentanaPermisoRechazado()
            }
        }
    }

    private fun mostrarVentanaPermisoRechazado() {
        val navController = Navigation.findNavController(requireView())
        // Navigates only from this fragment's own destination. Otherwise the action would not
        // exist on the current destination, and navigate would throw.
        navController.currentDestination?.let {
            if (it.id == R.id.saltoFragment) {
                navController.navigate(R.id.action_saltoFragment_to_permisoRechazadoFragment)
            }
        }
    }

    private fun solicitarActivacionUbicacionDispositivo(resolvableApiException: ResolvableApiException) {
        // The lock is disabled before the prompt and stays so unless the result or a later
        // Bluetooth state enables it again.
        actualizarVistaParaCerraduraDeshabilitada()
        val intentSenderRequest =
            IntentSenderRequest.Builder(resolvableApiException.resolution.intentSender)
                .build()
        registerForEnableLocation.launch(intentSenderRequest)
    }

    private fun solicitarActivacionBluetooth() {
        actualizarVistaParaCerraduraDeshabilitada()
        // ACTION_REQUEST_ENABLE shows the system dialog to turn Bluetooth on. Its result reaches
        // registerForEnableBLE.
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        registerForEnableBLE.launch(intent)
    }

    /**
     * For versions below API 31 the checks go in order. A missing location permission disables the
     * lock. Otherwise, Bluetooth or location not on shows the off state. Only with both on is the
     * lock enabled.
     */
    private fun mostrarEstadoBLE(estadosBluetooth: Set<EstadoBLE>) {
        if(!viewModel.esNFCActivado(requireContext())) {
            accedeVisible()
            tvPulsandoCandado.text = getString(R.string.pulsando_candado)
            if(estadosBluetooth.contains(EstadoBLE.SIN_PERMISO_UBICACION)){
                mostrarEstadoBLESinPermisoUbicacion()
            } else {
                if (!estadosBluetooth.contains(EstadoBLE.BLUETOOTH_ACTIVADO) || !estadosBluetooth.contains(EstadoBLE.UBICACION_ACTIVADO)) {
                    mostrarEstadoBLEconBLENoActivado(estadosBluetooth)
                } else {
                    mostrarEstadoBLEconBLEActivado()
                }
            }
        }
    }

    private fun mostrarEstadoBLESinPermisoUbicacion() {
        actualizarVistaParaCerraduraDeshabilitada()
    }

    private fun mostrarEstadoBLEconBLENoActivado(estadosBluetooth: Set<EstadoBLE>){
        // If both Bluetooth and location are off, both blocks run and apply the same off state
        // twice.
        if(estadosBluetooth.contains(EstadoBLE.BLUETOOTH_DESACTIVADO)){
            ivFondoBroadcast.background = AppCompatResources.getDrawable(requireContext(), R.drawable.button_servicio2_desactivado)
            ivBroadcast.background = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_broadcast_off)
            ivFondoBroadcast.isClickable = true
            ivBroadcast.isClickable = true
            actualizarVistaParaCerraduraDeshabilitada()
        }
        if(estadosBluetooth.contains(EstadoBLE.UBICACION_DESACTIVADA)){
            ivFondoBroadcast.background = AppCompatResources.getDrawable(requireContext(), R.drawable.button_servicio2_desactivado)
            ivBroadcast.background = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_broadcast_off)
            ivFondoBroadcast.isClickable = true
            ivBroadcast.isClickable = true
            actualizarVistaParaCerraduraDeshabilitada()
        }
        if(estadosBluetooth.contains(EstadoBLE.UBICACION_ACTIVADO) && estadosBluetooth.contains(EstadoBLE.BLUETOOTH_ACTIVADO)){
            ivFondoBroadcast.background = AppCompatResources.getDrawable(requireContext(), R.drawable.button_servicio2)
            ivBroadcast.background = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_broadcast_on)
        }
    }

    /**
     * Public. It enables the lock only when a key is known and not expired, and restores full
     * opacity unless the expired text is shown. The broadcast icon is set to active in every case.
     */
    fun mostrarEstadoBLEconBLEActivado() {
        if (!noActualizarCerradura) {
            accedeVisible()
            tvPulsandoCandado.text = getString(R.string.pulsando_candado)
            if(llaveSaltoVista!=null){
                ivCerradura.isClickable = !viewModel.esLlaveCaducada(llaveSaltoVista!!.fechaCaducidad)
                ivCerradura.isEnabled = !viewModel.esLlaveCaducada(llaveSaltoVista!!.fechaCaducidad)
                        }else{
                ivCerradura.isClickable = false
                ivCerradura.isEnabled = false
            }
            if (tvLlaveCaduca.text != resources.getString(R.string.llave_caducada)) {
                ivCerradura.alpha =  1.0f
            }
        }
        ivFondoBroadcast.background = AppCompatResources.getDrawable(requireContext(), R.drawable.button_servicio2)
        ivBroadcast.background = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_broadcast_on)
        ivFondoBroadcast.isClickable=false
        ivBroadcast.isClickable=false
    }

    /**
     * On API 31 and above a missing BLE permission disables the lock. Bluetooth on enables it.
     * Bluetooth off shows the off state. A set with neither on nor off changes nothing.
     */
    private fun mostrarEstadoBLEAndroid12(estadosBluetooth: Set<EstadoBLE>){
        if(!viewModel.esNFCActivado(requireContext())) {
            if (estadosBluetooth.contains(EstadoBLE.SIN_PERMISO_BLE)){
                actualizarVistaParaCerraduraDeshabilitada()
            } else {
                if (estadosBluetooth.contains(EstadoBLE.BLUETOOTH_ACTIVADO)) {
                    mostrarEstadoBLEconBLEActivado()
                } else {
                    if(estadosBluetooth.contains(EstadoBLE.BLUETOOTH_DESACTIVADO)) {
                        ivFondoBroadcast.background = AppCompatResources.getDrawable(requireContext(), R.drawable.button_servicio2_desactivado)
                        ivBroadcast.background = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_broadcast_off)
                        ivFondoBroadcast.isClickable = true
                        ivBroadcast.isClickable = true
                        actualizarVistaParaCerraduraDeshabilitada()
                    }
                }
            }
        }
    }

    private fun observarApertura() {
        viewModel.aperturaObservable.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    ivCerradura.isClickable = false
                    ivCerradura.isEnabled = false

                    ivCirculoResultado.visibility = View.INVISIBLE
                    Glide.with(this)
                        .load(R.drawable.dioid_dintro)
                        .placeholder(R.drawable.dioid_dintro)
                        .into(ivCerradura)
                    lyError.visibility = View.INVISIBLE
                }
                Status.SUCCESS -> {
                    when (resource.data) {
                        ResultadoApertura.ACCESO_FAILURE -> {
                            accesoFailure()
                        }
                        ResultadoApertura.ACCESO_REJECTED -> {
                            accesoRejected()
                        }
                        ResultadoApertura.ACCESO_OK -> {
                            accesoOk()
                        }
                        ResultadoApertura.ACCESO_OFFICE_OK -> {
                            accesoOfficeOk()
                        }
                        ResultadoApertura.ACCESO_OFFICE_CLOSE -> {
                            accesoOfficeClose()
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Timeline: at 0 ms the error panel and error animation appear. At 1000 ms the animation
     * hides. At 2500 ms the lock is enabled again and a refresh may clear the error. Each Timer
     * runs its task on a new thread that is not a daemon, so the UI work goes through
     * runOnUiThread, and activity?. skips it if the fragment was detached.
     */
    private fun accesoFailure() {
        lyError.visibility = View.VISIBLE
        tvError.text = resources.getString(R.string.error_conexion_cerradura)
        tvError2.text = resources.getString(R.string.intentelo_de_nuevo)
        ivCirculoResultado.visibility = View.VISIBLE
        glideManager.glideLoadResultado(this, ivCirculoResultado, R.drawable.gif_error_conexion_fixed)

        timer = Timer("SettingUp", false).schedule(1000) {
            activity?.runOnUiThread {
                ivCirculoResultado.visibility = View.INVISIBLE
            }
        }

        timer = Timer("SettingUp", false).schedule(2500) {
            activity?.runOnUiThread {
                reiniciarErrorCerradura = true
                ivCerradura.isClickable = true
                ivCerradura.isEnabled = true
            }
        }

    }

    /**
     * Same 0, 1000 and 2500 ms timeline as accesoFailure, with access-denied texts and animation.
     */
    private fun accesoRejected() {
        lyError.visibility = View.VISIBLE
        tvError.text = resources.getString(R.string.acceso_denegado)
        tvError2.text = resources.getString(R.string.no_autorizada)
        ivCirculoResultado.visibility = View.VISIBLE
        glideManager.glideLoadResultado(
            this,
            ivCirculoResultado,
            R.drawable.gif_error_fixed
        )

        timer = Timer("SettingUp", false).schedule(1000) {
            activity?.runOnUiThread {
                ivCirculoResultado.visibility = View.INVISIBLE
            }
        }

        timer = Timer("SettingUp", false).schedule(2500) {
            activity?.runOnUiThread {
                reiniciarErrorCerradura = true
                ivCerradura.isClickable = true
                ivCerradura.isEnabled = true
            }
        }
    }

    /**
     * Success timeline: the animation hides at 1000 ms and the lock is enabled again at 2500 ms.
     * reiniciarErrorCerradura is not set, since no error panel is shown.
     */
    private fun accesoOk() {
        ivCirculoResultado.visibility = View.VISIBLE
        glideManager.glideLoadResultado(this, ivCirculoResultado, R.drawable.gif_exito_fixed)
        lyError.visibility = View.INVISIBLE

        timer = Timer("SettingUp", false).schedule(1000) {
            activity?.runOnUiThread {
                ivCirculoResultado.visibility = View.INVISIBLE
            }
        }

        timer = Timer("SettingUp", false).schedule(2500) {
            activity?.runOnUiThread {
                ivCerradura.isClickable = true
                ivCerradura.isEnabled = true
            }
        }
    }

    /**
     * Same timeline as accesoOk, with the office-mode-opened animation.
     */
    private fun accesoOfficeOk() {
        ivCirculoResultado.visibility = View.VISIBLE
        glideManager.glideLoadResultado(
            this,
            ivCirculoResultado,
            R.drawable.gif_exito_office
        )
        lyError.visibility = View.INVISIBLE

        timer = Timer("SettingUp", false).schedule(1000) {
            activity?.runOnUiThread {
                ivCirculoResultado.visibility = View.INVISIBLE
            }
        }

        timer = Timer("SettingUp", false).schedule(2500) {
            activity?.runOnUiThread {
                ivCerradura.isClickable = true
                ivCerradura.isEnabled = true
            }
        }
    }

    /**
     * Same timeline as accesoOk, with the office-mode-closed animation.
     */
    private fun accesoOfficeClose() {
        ivCirculoResultado.visibility = View.VISIBLE
        glideManager.glideLoadResultado(
            this,
            ivCirculoResultado,
            R.drawable.gif_close_office
        )
        lyError.visibility = View.INVISIBLE

        timer = Timer("SettingUp", false).schedule(1000) {
            activity?.runOnUiThread {
                ivCirculoResultado.visibility = View.INVISIBLE
            }
        }

        timer = Timer("SettingUp", false).schedule(2500) {
            activity?.runOnUiThread {
                ivCerradura.isClickable = true
                ivCerradura.isEnabled = true
            }
        }
    }

    private fun actualizarAspectoDeLlave(llave: ClaveSaltoVista) {
        // Stored before the status update, so later Bluetooth state changes can check whether this
        // key is expired.
        llaveSaltoVista = llave
        mostrarEstadoLlave(caducada = viewModel.esLlaveCaducada(llave.fechaCaducidad))
        // The pattern prints the day without padding, the full month name and a four-digit year,
        // in the device locale. The literal "de" parts are in quotes. For an expired key this
        // overwrites the "ask the administrator" text set just before.
        val format = SimpleDateFormat("d 'de' MMMM 'de' yyyy", Locale.getDefault())
        tvFechaCaducidad.text = format.format(llave.fechaCaducidad)
    }

    private fun mostrarEstadoLlave(caducada: Boolean) {
        // An expired key disables the lock and uses the error color. A valid key enables the lock,
        // uses the primary color and shows the access hint.
        if (caducada) {
            actualizarVistaParaCerraduraDeshabilitada()
            tvLlaveCaduca.text = resources.getString(R.string.llave_caducada)
            tvFechaCaducidad.text = resources.getString(R.string.consulta_administrador)
            tvFechaCaducidad.setTextColor(recuperarIntColor(R.color.error))
            tvLlaveCaduca.setTextColor(recuperarIntColor(R.color.error))
        } else {
            ivCerradura.isClickable = true
            ivCerradura.isEnabled = true
            ivCerradura.alpha = 1.0f
            tvLlaveCaduca.text = resources.getString(R.string.tu_llave_caduca)
            tvFechaCaducidad.setTextColor(recuperarIntColor(R.color.primary))
            tvLlaveCaduca.setTextColor(recuperarIntColor(R.color.primary))
            accedeVisible()
        }
    }

    /**
     * Used by every path that forbids opening. Half opacity marks the lock as inactive, and the
     * hint, result circle and error panel are hidden.
     */
    private fun actualizarVistaParaCerraduraDeshabilitada() {
        ivCerradura.isClickable = false
        ivCerradura.isEnabled = false
        ivCerradura.alpha = 0.5f
        clAccede.visibility = View.INVISIBLE
        ivCirculoResultado.visibility = View.INVISIBLE
        lyError.visibility = View.INVISIBLE
    }

    private fun mostrarMenuAyuda(){
        (requireActivity() as SaltoActivity).showDialogoAyuda()
    }

    private fun accedeVisible(){
        // The label text works as a state flag here, so callers must set tvLlaveCaduca before
        // calling this. With the expired or empty-keyring text shown, the hint stays hidden.
        if (tvLlaveCaduca.text != resources.getString(R.string.llave_caducada)  &&  tvLlaveCaduca.text != resources.getString(R.string.llavero_vacio)){
            clAccede.visibility = View.VISIBLE
        } else {
            clAccede.visibility = View.INVISIBLE
        }
    }


    /**
     * Called on each tap or long-press. With NFC on it only shows the "hold near lock" hint,
     * because opening then happens through HCE. With NFC off it opens only if Bluetooth is ready,
     * and otherwise asks for a full Bluetooth check.
     */
    private fun abrirCerradura(modoOficina: Boolean) {
        observarEstadoBLE()
        if (!viewModel.esNFCActivado(requireContext())){
            accedeVisible()
            tvPulsandoCandado.text = getString(R.string.pulsando_candado)

            if(bleViewModel.comprobarBluetoothParaAbrirCerradura()) {
                viewModel.solicitarAperturaCerraduraBLE(requireContext(), modoOficina)

                val activity = requireActivity() as SaltoActivity
                activity.origenActivity = false
            } else {
                bleViewModel.comprobarEstadoBluetooth()
            }
        } else {
            accedeVisible()
            tvPulsandoCandado.text = getString(R.string.aproximando_cerradura)
        }
    }

    /**
     * Public. Shows the "hold near lock" hint and asks the view model to start opening through
     * card emulation.
     */
    fun activarAperturaConHCE() {
        accedeVisible()
        tvPulsandoCandado.text = getString(R.string.aproximando_cerradura)
        viewModel.activarAperturaCerraduraHCE(requireContext())
    }

    /**
     * Called on swipe-refresh. The key result reaches observarLlave, which also stops the refresh
     * indicator.
     */
    private fun refrescarVistaFragmento() {
        bleViewModel.actualizarEstadoBluetooth()
        solicitarClave()
    }

    private fun recuperarIntColor(idColor: Int) : Int {
        // The theme-aware getColor, so colors follow the activity's current theme.
        return resources.getColor(idColor, requireActivity().theme)
    }

    companion object {
        private const val TAG = "SaltoFragment"
    }

}
