/*
 * Shows the ESC generation notice and decides whether this screen can be skipped. Once the view
 * exists, it binds the buttons and observes the ESC configuration to fill in the welcome text.
 * "More information" opens the legal notice, and "not interested" closes the whole activity.
 * Finally, if the logged-in provider user has a stored "not pending" terms flag, it jumps straight
 * to the OTP screen.
 */
package es.seldatro.android.tui.ui.esc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import es.seldatro.android.tui.R
import es.seldatro.android.tui.preferences.ESCSettings
import es.seldatro.android.tui.preferences.TuiSettings
import es.seldatro.android.tui.room.objects.ESCConfig
import es.seldatro.android.tui.room.viewmodel.ESCConfigViewModel

class AvisoGenerarESCFragment : Fragment() {
    private lateinit var navController: NavController

    private lateinit var btMasInformacion: Button
    private lateinit var btNoMeInteresa: Button

    private lateinit var tvAvisoGenerar: TextView


    /**
     * Función para inicializar los componentes de la vista.
     * @param view la vista a la que lo asociamos
     */
    private fun inicializarViews(view: View) {
        btMasInformacion = view.findViewById(R.id.bt_mas_informacion_aviso_generar_esc)
        btNoMeInteresa = view.findViewById(R.id.bt_no_me_interesa_aviso_generar_esc)
        tvAvisoGenerar = view.findViewById(R.id.tv_indicacion_aviso_generar_esc)

        // requireView() only succeeds after onCreateView has returned a view, so this method has
        // to run from onViewCreated.
        navController = Navigation.findNavController(requireView())
        btMasInformacion.setOnClickListener {
            navController.navigate(R.id.action_avisoGenerarESCFragment_to_avisoLegalESCFragment)
        }

        btNoMeInteresa.setOnClickListener { requireActivity().finish() }

        val application = this.requireActivity().application
        // The view model is built directly, so a new instance is created each time the view is
        // created. Observing with viewLifecycleOwner stops updates once the view is destroyed.
        val viewModel = ESCConfigViewModel(application)
        viewModel.getAll().observe(viewLifecycleOwner,
            Observer(::colocarTextos)
        )
    }

    /**
     * This runs on every LiveData emission and replaces the notice text with that configuration's
     * welcomeText.
     */
    internal fun colocarTextos(escConfig: ESCConfig) {
        tvAvisoGenerar.text = escConfig.welcomeText
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_aviso_generar_esc, container, false)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This call has to come before the navigate call below, because it initializes
        // navController.
        inicializarViews(view)
        (requireActivity() as ESCGeneratorActivity).configurarActionBar()

        val settings = TuiSettings(requireContext())
        // The result may be null; the !! below then throws a NullPointerException.
        val provider = settings.readLoginProviderUserId()

        // Terms count as pending unless false was stored, so only a user who has explicitly
        // accepted them skips ahead.
        if(!ESCSettings(requireContext()).esTerminosCondicionesPendientesAceptacion(provider!!)) {
            navController.navigate(R.id.action_avisoGenerarESCFragment_to_OTPESCFragment)
        }
        //else, stay here
    }
}
