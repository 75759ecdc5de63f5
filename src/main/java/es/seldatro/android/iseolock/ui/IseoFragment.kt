/*
 * Shows the smart locks found by a Bluetooth scan and lets the user open one. Bluetooth readiness,
 * and location on Android versions below 12 (S), comes from the activity-scoped
 * EstadoBLEViewModel, which the observers here turn into permission requests, system enable
 * dialogs or the enabled and disabled layouts. Once the radio is ready and the host activity's
 * cpiOculto flag is set, IseoViewModel starts the scan. Each lock it finds is added once by serial
 * number, and the card list is rebuilt. Opening results and scan errors also arrive as
 * observables, and the host must be an IseoActivity because it is cast to that type throughout.
 */
package es.seldatro.android.iseolock.ui

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ResolvableApiException
import es.seldatro.android.commons.network.interfaces.exception.ErrorResponseBackendException
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.utils.livedata.ResourceEx
import es.seldatro.android.iseolock.R
import es.seldatro.android.iseolock.databinding.FragmentIseoBinding
import es.seldatro.android.iseolock.domain.SdkIseo
import es.seldatro.android.iseolock.ui.adapter.LockCardsAdapter
import es.seldatro.android.iseolock.ui.objects.LockIseoUI
import es.seldatro.android.iseolock.ui.objects.LockState
import es.seldatro.android.iseolock.ui.viewmodel.EstadoBLE
import es.seldatro.android.iseolock.ui.viewmodel.EstadoBLEViewModel
import es.seldatro.android.iseolock.ui.viewmodel.IseoViewModel
import es.seldatro.android.iseolock.ui.viewmodel.IseoViewModelFactory
import it.evverel.modules.jagosdk.exception.JagoException
import java.net.ConnectException
import java.net.UnknownHostException

class IseoFragment : Fragment() {

    companion object{
        private const val TAG = "IseoFragment"
    }

    /**
     * Created lazily on first access; the factory builds SdkIseo from the fragment's
     * lifecycleScope and requireActivity(), so it must not be touched before the fragment is
     * attached.
     */
    private val viewModelIseo: IseoViewModel by viewModels() {
        IseoViewModelFactory(SdkIseo(lifecycleScope, requireActivity()))
    }
    /**
     * Shared with the host activity and its other fragments, so Bluetooth state and permission
     * requests outlive this fragment's view.
     */
    private val bleViewModel: EstadoBLEViewModel by activityViewModels()

    /**
     * The adapter receives this same list instance, so later changes to a lock's lockState show up
     * in the cards; a refresh replaces it with a new empty list.
     */
    private var listaLocksIseoEncontrados: ArrayList<LockIseoUI> = ArrayList()
    private var _binding: FragmentIseoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var adapter: LockCardsAdapter? = null

    /**
     * Registered as a field initializer, which meets the rule that launchers are registered before
     * the fragment is created. The callback runs once per requested permission, so a mixed result
     * calls both the reject and the accept method, in map order.
     */
    private var requestLocationPermissions: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permisos ->
        for ((_, concedido) in permisos) {
            if (!concedido) {
                bleViewModel.seRechazaPermisoDeLocalizacion()
                continue
            }
            bleViewModel.seAceptaPermiso()
        }
    }

    /**
     * Used from Android 12 on, where Bluetooth permissions replace location permissions; a denial
     * also refreshes the stored Bluetooth state.
     */
    private var requestBLEPermissions: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ){ permisos ->
        for ((_, concedido) in permisos) {
            if (!concedido) {
                bleViewModel.seRechazaPermisoDeBLE()
                bleViewModel.actualizarEstadoBluetooth()
                continue
            }
            bleViewModel.seAceptaPermiso()
        }
    }

    /**
     * Handles the system enable-Bluetooth dialog: the disabled layout is shown first, and the
     * state is checked again only when the user accepted (RESULT_OK).
     */
    private val registerForEnableBLE: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { abrirConfiguracion ->
        bleViewModel.actualizarEstadoBluetooth()
        mostrarEstadoBLEconBLENoActivado()
        if (abrirConfiguracion.resultCode == RESULT_OK) {
            bleViewModel.comprobarEstadoBluetooth()
        }
    }

    /**
     * Handles the location settings resolution dialog; the result code does not change the
     * outcome, since only the Bluetooth state refresh acts.
     */
    private val registerForEnableLocation: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { abrirConfiguracion ->
        bleViewModel.actualizarEstadoBluetooth()
        when (abrirConfiguracion.resultCode) {
            RESULT_OK -> {
            }
            RESULT_CANCELED -> {
            }
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they are removed in onDestroyView and added again
     * when the view is recreated. A non-null getContenidoSiEventoNoProcesado() result is treated
     * as a new request.
     */
    private fun observarEstadoYPeticionesBLE() {
        bleViewModel.estadoBLEObservable.observe(viewLifecycleOwner) {
            mostrarEstadoBLE(it)
        }

        bleViewModel.solicitudPermisosUbicacion.observe(viewLifecycleOwner) {
            val permisos = it.getContenidoSiEventoNoProcesado()
            if (permisos != null) {
                // After an earlier rejection the user is sent to the rejection screen instead of
                // being asked again.
                if (bleViewModel.sonPermisosRechazados()) {
                    mostrarVentanaPermisoRechazado()
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    requestLocationPermissions.launch(permisos)
                } else {
                    requestBLEPermissions.launch(permisos)
                }
            }
        }

        bleViewModel.solicitudActivacionBLE.observe(viewLifecycleOwner) {
            if (it.getContenidoSiEventoNoProcesado() != null) {
                solicitarActivacionBluetooth()
            }
        }

        bleViewModel.solicitudPermisosRechazada.observe(viewLifecycleOwner) {
            if (it.getContenidoSiEventoNoProcesado() != null) {
                mostrarVentanaPermisoRechazado()
            }
        }

        // Location activation requests only matter below Android 12, matching ubicacionActivada().
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            observarEstadoPeticionActivacionUbicacion()
        }
    }

    private fun observarEstadoPeticionActivacionUbicacion() {
        bleViewModel.solicitudActivacionUbicacion.observe(viewLifecycleOwner) {
            val resolvable = it.getContenidoSiEventoNoProcesado()
            if (resolvable != null) {
                solicitarActivacionUbicacionDispositivo(resolvable)
            }
        }
    }

    /**
     * The Play services exception carries a PendingIntent; its IntentSender opens the system
     * location dialog, and the result reaches registerForEnableLocation.
     */
    private fun solicitarActivacionUbicacionDispositivo(resolvable: ResolvableApiException) {
        mostrarEstadoBLEconBLENoActivado()
        val request = IntentSenderRequest.Builder(resolvable.resolution.intentSender).build()
        registerForEnableLocation.launch(request)
    }

    /**
     * The state is a set of flags. Below Android 12 both BLUETOOTH_ACTIVADO and UBICACION_ACTIVADO
     * are needed. For example, {BLUETOOTH_ACTIVADO} alone on Android 11 changes neither layout,
     * while on Android 12 it is enough. A scan starts only when the host's cpiOculto is true.
     */
    private fun mostrarEstadoBLE(estadoBLE: Set<EstadoBLE>) {
        if (estadoBLE.contains(EstadoBLE.BLUETOOTH_ACTIVADO)) {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                if (estadoBLE.contains(EstadoBLE.UBICACION_ACTIVADO)) {
                    mostrarEstadoBLEconBLEActivado()
                    val activity: IseoActivity = activity as IseoActivity
                    if (activity.cpiOculto) {
                        lanzarScan()
                    }
                }

            }else{
                mostrarEstadoBLEconBLEActivado()
                val activity: IseoActivity = activity as IseoActivity
                if (activity.cpiOculto) {
                    lanzarScan()
                }
            }
        } else {
            mostrarEstadoBLEconBLENoActivado()
        }
    }

    private fun solicitarActivacionBluetooth() {
        val habilitarBluetooth =
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        registerForEnableBLE.launch(habilitarBluetooth)
    }

    /**
     * Enabled layout: the list and pull-to-refresh are active, and the Bluetooth icons stop
     * reacting to taps.
     */
    private fun mostrarEstadoBLEconBLEActivado()
    {
        binding.rvIseoLocks.visibility = View.VISIBLE
        binding.tvComunicacionesDesactivadas.visibility = View.INVISIBLE
        binding.tvComunicacionesDesactivadas2.visibility = View.INVISIBLE
        binding.ivFondoBluetooth.background =  AppCompatResources.getDrawable(
            requireContext(), es.seldatro.android.commonui.R.drawable.button_servicio2
        )
        binding.ivFondoBluetooth.isClickable = false
        binding.ivBluetoothServicio.isClickable = false
        binding.rvIseoLocks.isClickable = true
        binding.srlIseoLocks.isEnabled = true
    }

    /**
     * Disabled layout: the Bluetooth icons become tappable and call inicializarBluetooth(), wired
     * in establecerFuncionalidadComponentes.
     */
    private fun mostrarEstadoBLEconBLENoActivado()
    {
        ocultarRecycler()
        binding.ivFondoBluetooth.background =  AppCompatResources.getDrawable(
            requireContext(), es.seldatro.android.commonui.R.drawable.button_servicio2_desactivado
        )
        binding.ivFondoBluetooth.isClickable = true
        binding.ivBluetoothServicio.isClickable = true
        binding.srlIseoLocks.isEnabled = false
    }

    /**
     * Location is checked again before the SDK is created, because refresh calls this method
     * directly without going through mostrarEstadoBLE.
     */
    private fun lanzarScan() {
        if (ubicacionActivada()) {
            mostrarEstadoBLEconBLEActivado()
            viewModelIseo.createJagoSdk()
        } else {
            ocultarRecycler()
        }
    }

    /**
     * Duplicates are filtered by serial number. For example, with locks A and B listed, another
     * emission of A is ignored, while C is appended and the adapter is rebuilt with three cards.
     */
    private fun observeSmartLockIseoFound() {
        viewModelIseo.getCerraduraEncontradaObservable().observe(viewLifecycleOwner) {
            val serials: MutableList<Any?> = ArrayList()
            for (lock in listaLocksIseoEncontrados) {
                serials.add(lock.serialNumber)
            }
            if (!serials.contains(it.serialNumber)) {
                listaLocksIseoEncontrados.add(it)
                actualizarVistaParaCerraduraEncontrada(listaLocksIseoEncontrados)
            }
        }
    }

    /**
     * A new adapter and layout manager are created for every found lock, and the adapter field is
     * replaced, so the selection is then read from the new adapter.
     */
    private fun actualizarVistaParaCerraduraEncontrada(listaLocksIseoEncontrados: ArrayList<LockIseoUI>) {
        val adapter = LockCardsAdapter(listaLocksIseoEncontrados, this, crearOnClickListenerAdapter(), lifecycleScope)
        binding.rvIseoLocks.layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
        binding.rvIseoLocks.adapter = adapter
    }

    /**
     * The listener reads adapter?.cerraduraElegida when the click happens, and opens a lock only
     * when Bluetooth is ready, a lock is selected and location is on.
     */
    private fun crearOnClickListenerAdapter(): View.OnClickListener{
        return View.OnClickListener {
            val cerraduraElegida: LockIseoUI? = adapter?.cerraduraElegida
            if (comprobarBle() && cerraduraElegida != null && ubicacionActivada()) {
                abrirCerraduraClick(cerraduraElegida)
            } else if(!ubicacionActivada()) {
                mostrarEstadoBLEconBLENoActivado()
            }
        }
    }

    private fun comprobarBle(): Boolean {
        return bleViewModel.comprobarBluetoothParaAbrirCerradura()
    }

    /**
     * Also hides the scan progress indicator, so a scan in progress is no longer shown.
     */
    private fun ocultarRecycler() {
        binding.rvIseoLocks.visibility = View.INVISIBLE
        binding.tvComunicacionesDesactivadas.visibility = View.VISIBLE
        binding.tvComunicacionesDesactivadas2.visibility = View.VISIBLE
        binding.rvIseoLocks.isClickable = false
        binding.cpiScanActivo.visibility = View.GONE
    }

    /**
     * lockClickable is cleared while an opening is loading, so taps during that time are ignored.
     */
    private fun abrirCerraduraClick(lock: LockIseoUI) {
        if (viewModelIseo.lockClickable) {
            viewModelIseo.abrirCerradura(lock)
        }
    }

    /**
     * Loading locks the UI; Success and Error unlock it and mark the selected card OPENOK or
     * OPENERROR; any other ResourceEx resets the card to NONE.
     */
    private fun observeLockOpening() {
        viewModelIseo.getAperturaObservable().observe(viewLifecycleOwner) {
            if (it is ResourceEx.Success) {
                reiniciarEstadoLock()
                // Updates the card only while adapter's cerraduraElegida is in listaLocksIseoEncontrados;
                // indexOf compares by equality and returns -1 when it is absent or null.
                actualizarEstadoCerraduraElegida(LockState.OPENOK)
                viewModelIseo.lockClickable = true
                binding.srlIseoLocks.isEnabled = true
                binding.srlIseoLocks.isClickable = true
            }
            else if (it is ResourceEx.Loading) {
                (activity as IseoActivity).mostrarCpi()
                viewModelIseo.lockClickable = false
                binding.srlIseoLocks.isEnabled = false
                binding.srlIseoLocks.isClickable = false
            }
            else if (it is ResourceEx.Error) {
                reiniciarEstadoLock()
                actualizarEstadoCerraduraElegida(LockState.OPENERROR)
                viewModelIseo.lockClickable = true
                binding.srlIseoLocks.isEnabled = true
                binding.srlIseoLocks.isClickable = true
            }
            else{
                reiniciarEstadoLock()
                actualizarEstadoCerraduraElegida(LockState.NONE)
            }
        }
    }

    /**
     * notifyItemChanged redraws only that row, so the other cards keep their state.
     */
    private fun actualizarEstadoCerraduraElegida(estado: LockState) {
        val indice = listaLocksIseoEncontrados.indexOf(adapter?.cerraduraElegida)
        if (indice >= 0) {
            listaLocksIseoEncontrados[indice].lockState = estado
            adapter?.notifyItemChanged(indice)
        }
    }

    /**
     * Shared unlock step for every non-loading result: hides the host's progress indicator and
     * allows opening and refreshing again.
     */
    private fun reiniciarEstadoLock() {
        (activity as IseoActivity).ocultarCpi()
        viewModelIseo.lockClickable = true
        binding.srlIseoLocks.isEnabled = true
        binding.srlIseoLocks.isClickable = true
    }

    /**
     * From Android 12 on, scanning does not depend on location, so this always returns true there.
     */
    private fun ubicacionActivada(): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            bleViewModel.esUbicacionActivada()
        } else {
            true
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        //Inflate the layout for this fragment
        _binding = FragmentIseoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dropping the binding stops the fragment from keeping views after its view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Observers are registered before comprobarEstadoBluetooth() runs, so the state and requests
     * it produces reach them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observarEstadoYPeticionesBLE()

        observeSmartLockIseoFound()
        observeLockOpening()
        observeErrorScan()
        observeStopScan()

        bleViewModel.comprobarEstadoBluetooth()

        establecerFuncionalidadComponentes()
    }

    /**
     * Refresh clears the cards with an empty adapter, scans again or shows the disabled layout,
     * then starts a new found-lock list so earlier serials are no longer treated as duplicates.
     * The spinner stops right away and does not wait for the scan.
     */
    private fun establecerFuncionalidadComponentes() {
        binding.ivFondoBluetooth.setOnClickListener { bleViewModel.inicializarBluetooth() }
        binding.ivBluetoothServicio.setOnClickListener { bleViewModel.inicializarBluetooth() }

        binding.srlIseoLocks.setOnRefreshListener {
            resetearRecyclerView()
            if (bleViewModel.comprobarBluetoothParaAbrirCerradura()) {
                lanzarScan()
            } else {
                mostrarEstadoBLEconBLENoActivado()
            }
            listaLocksIseoEncontrados = ArrayList()
            binding.srlIseoLocks.isRefreshing = false
        }

        // Below Android 12 the hint text also mentions location, since location must be on as
        // well.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S){
            cambiarMensajeIndicativoBluetooth()
        }
    }

    private fun resetearRecyclerView() {
        val listaVaciaCerraduras : ArrayList<LockIseoUI> = ArrayList()
        binding.rvIseoLocks.adapter = LockCardsAdapter(listaVaciaCerraduras, this, crearOnClickListenerAdapter(), lifecycleScope)
    }

    private fun cambiarMensajeIndicativoBluetooth(){
        binding.tvComunicacionesDesactivadas2.text = resources.getString(R.string.comunicaciones_desactivadas2_ubicacion)
    }

    /**
     * true hides the scan indicator and false shows it.
     */
    private fun observeStopScan(){
        viewModelIseo.getScanStoppedObservable().observe(viewLifecycleOwner) { scanStop ->
            if(scanStop){
                binding.cpiScanActivo.visibility = View.INVISIBLE
            }else{
                binding.cpiScanActivo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Errors become user messages. JagoException shows a fixed text. A NetworkTaskException whose
     * cause is ErrorResponseBackendException gives ConnectException, any other cause gives
     * UnknownHostException, and no cause gives ConnectException. Every handled error also hides
     * the scan indicator.
     */
    private fun observeErrorScan(){
        viewModelIseo.getErrorObservable().observe(viewLifecycleOwner) {
            val error =  it.getContenidoSiEventoNoProcesado()
            if (error != null) {
                if(error is JagoException){
                    errorDeScan()
                }else if(error is ErrorResponseBackendException){
                    errorGenerico(ConnectException())
                }else if(error is NetworkTaskException){
                    if(error.cause != null){
                        if(error.cause is ErrorResponseBackendException){
                            errorGenerico(ConnectException())
                        }else{
                            errorGenerico(UnknownHostException())
                        }
                    }else{
                        errorGenerico(ConnectException())
                    }
                }
                else if(error is UnknownHostException){
                    errorGenerico(UnknownHostException())
                }else{
                    errorGenerico(ConnectException())
                }
                binding.cpiScanActivo.visibility = View.INVISIBLE
            }
        }
    }

    private fun errorDeScan(){
        val activity = requireActivity()
        (activity as IseoActivity).mostrarMensajeErrorGenerico(resources.getString(R.string.error_puntual))
    }

    private fun errorGenerico(error: Exception) {
        val activity = requireActivity()
        (activity as IseoActivity).mostrarMensajeErrorGenerico(error)
    }

    /**
     * Navigation happens only while this fragment is the current destination, so repeated
     * rejection events do not navigate again from the rejection screen.
     */
    private fun mostrarVentanaPermisoRechazado(){
        val view = requireView()
        val navigator: NavController = Navigation.findNavController(view)
        if(navigator.currentDestination?.id == R.id.iseoFragment){
            navigator.navigate(R.id.action_iseoFragment_to_permisoRechazadoFragment)
        }
    }
}
