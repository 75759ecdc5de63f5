/*
 * Shows the ISEO entry screen, whose only action is a button that navigates to iseoFragment. When
 * the view is created, FLAG_SECURE is removed from the activity window. The background is tinted
 * with the primary colour. On API 29 and up this uses a blended vector drawable; older versions
 * get a tint list.
 */
package es.seldatro.android.iseolock.ui

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import es.seldatro.android.iseolock.R

class IseoEntradaFragment : Fragment() {

    companion object{
        private const val TAG = "SaltoEntradaFragment"
    }

    private lateinit var btEntrar : Button
    private lateinit var clFondoEntrada : ConstraintLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_entrada_iseo, container, false)

        inicializarViews(view)

        // Applies to the whole activity window, not just this fragment, so screen captures stay
        // allowed until something sets the flag again.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        return view
    }

    private fun inicializarViews(view: View) {
        btEntrar = view.findViewById(R.id.bt_entrar)
        btEntrar.setOnClickListener {
            val navController = Navigation.findNavController(requireView())
            navController.navigate(R.id.action_iseoEntradaFragment_to_iseoFragment)
        }

        clFondoEntrada = view.findViewById(R.id.layout_principal_salto)
        // BlendMode and BlendModeColorFilter exist only from API 29, hence the Q check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val logoFactura = VectorDrawableCompat.create(requireContext().resources, es.seldatro.android.commonui.R.drawable.ic_modulebg, requireContext().theme)
            // resources.newTheme() is a fresh theme with no style applied, so the colour resolves
            // without the activity theme's overrides.
            val filtroColor = BlendModeColorFilter(resources.getColor(es.seldatro.android.commonui.R.color.primary, resources.newTheme()), BlendMode.COLOR)
            // The !! throws if VectorDrawableCompat.create returns null for the resource.
            logoFactura!!.colorFilter = filtroColor
            clFondoEntrada.background = logoFactura
        } else {

            // The unchecked and checked states both map to the primary colour, so the tint is the
            // same in either state.
            val colorIntStates = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )

            val colorIntList = intArrayOf(
                resources.getColor(es.seldatro.android.commonui.R.color.primary, resources.newTheme()),
                resources.getColor(es.seldatro.android.commonui.R.color.primary, resources.newTheme())
            )

            val opciones = ColorStateList(colorIntStates, colorIntList)
            clFondoEntrada.backgroundTintList = opciones
        }
    }
}
