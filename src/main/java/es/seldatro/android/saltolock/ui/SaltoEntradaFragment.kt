/*
 * Shows the welcome screen. onCreateView inflates the layout, hands it to inicializarViews to wire
 * the enter button and tint the background, then clears FLAG_SECURE on the host window.
 * onActivityCreated later sets the screen title through the host activity, so this fragment must
 * be hosted by SaltoActivity.
 */
package es.seldatro.android.saltolock.ui

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import es.seldatro.android.saltolock.R

/**
 * Pantalla de bienvenida
 *
 */
class SaltoEntradaFragment : Fragment() {

    companion object {
        private const val TAG = "SaltoEntradaFragment"
    }

    private lateinit var btEntrar: Button
    private lateinit var clFondoEntrada: ConstraintLayout

    /**
     * Inicializa las vistas de este Fragmento, asignándoles cada una de las ids en sus
     * correspondientes y aplica los listeners necesarios
     */
    private fun inicializarViews(view: View) {
        this.btEntrar = view.findViewById(R.id.bt_entrar)
        // Al pulsar el botón de entrar se navega al fragmento principal
        this.btEntrar.setOnClickListener {
            // The controller is looked up at click time from the fragment's root view, which
            // exists whenever the button can be pressed.
            val navigationController: NavController =
                Navigation.findNavController(requireView())

            navigationController.navigate(R.id.action_saltoEntradaFragment_to_saltoFragment)
        }

        clFondoEntrada = view.findViewById(R.id.layout_principal_salto)
        
        // BlendModeColorFilter exists only from API 29, so older devices take the tint-list branch
        // instead. The double-bang throws if the vector drawable cannot be created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var drawable: VectorDrawableCompat = VectorDrawableCompat.create(
                requireContext().resources,
                R.drawable.ic_modulebg,
                requireContext().theme)!!

            // The color is resolved against a fresh, empty theme from newTheme rather than the
            // context theme used for the drawable.
            val tintColor = resources.getColor(R.color.primary,
                resources.newTheme())

            drawable.setColorFilter(BlendModeColorFilter(tintColor, BlendMode.COLOR))

            clFondoEntrada.background = drawable
        } else {
            // Set background tint with the primary color
            val colorStateList = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ),
                intArrayOf(resources.getColor(R.color.primary,
                        resources.newTheme()),
                    resources.getColor(R.color.primary,
                        resources.newTheme())
                )
            )

            // Here the layout keeps its own background and only its tint changes; the Q branch
            // replaces the background outright.
            clFondoEntrada.backgroundTintList = colorStateList
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity() as SaltoActivity).cambiarTituloFragmento(getString(R.string.dintro))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_entrada_salto, container, false)

        inicializarViews(view)

        // This lets the window content be captured in screenshots, and this fragment never sets
        // the flag back.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

        return view
    }

}
