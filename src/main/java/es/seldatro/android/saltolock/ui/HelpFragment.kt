/*
 * Shows a help dialog with a tabbed pager, where a skip label closes it and an arrow button moves
 * forward one page at a time. onCreateView inflates the layout, clears the secure-window flag on
 * the host activity's window, then wires the views. From the third page onward, the arrow closes
 * the dialog instead of paging.
 */
package es.seldatro.android.saltolock.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import es.seldatro.android.saltolock.R

class HelpFragment : DialogFragment(){

    private lateinit var tvSaltar: TextView
    private lateinit var viewPagerAyuda: ViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var ivArrow: ImageView

    /**
     * The lateinit fields are set only here, so cambiarPage and saltarAyuda throw if they are
     * called before onCreateView has run.
     */
    private fun inicializarViews(view: View) {
        this.tvSaltar = view.findViewById<TextView>(R.id.tv_saltar)
        this.tvSaltar.setOnClickListener {
            saltarAyuda()
        }

        viewPagerAyuda = view.findViewById(R.id.view_pager_primer_acceso)
        tabLayout = view.findViewById(R.id.tl_primer_acceso)
        val adapter = PrimerAccesoPagerAdapter()
        viewPagerAyuda.adapter = adapter

        // Passing true as autoRefresh rebuilds the tabs whenever the adapter's data changes.
        this.tabLayout.setupWithViewPager(viewPagerAyuda, true)
        viewPagerAyuda.refreshDrawableState()

        ivArrow = view.findViewById(R.id.iv_arrow_hint)
        ivArrow.setOnClickListener {
            cambiarPage()
        }

        // Both the unchecked and checked states map to the same primary color, so the arrow keeps
        // one tint whatever its checked state.
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))

        val colors = intArrayOf(
            resources.getColor(R.color.primary, resources.newTheme()),
            resources.getColor(R.color.primary, resources.newTheme())
        )

        val myList = ColorStateList(states, colors)
        ivArrow.backgroundTintList = myList

    }

    fun cambiarPage() {
        // On page 0 the arrow moves to page 1, and on page 1 it moves to page 2. On page 2 or any
        // later page it dismisses the dialog.
        if (viewPagerAyuda.currentItem == 0 || viewPagerAyuda.currentItem == 1)
            viewPagerAyuda.setCurrentItem(this.getItem(), true)
        else dialog?.dismiss()
    }

    /**
     * Returns the index of the page after the current one, for example 1 while page 0 is showing.
     */
    private fun getItem(): Int {
        return viewPagerAyuda.currentItem + 1
    }

    fun saltarAyuda() {
        dialog?.dismiss()
    }

    /**
     * Returns a new instance with no arguments. Because this is a member function, the caller
     * needs an existing instance to call it.
     */
    fun newInstance(): HelpFragment {
        return HelpFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ayuda, container, false)

        requireActivity().window.clearFlags(FLAG_SECURE)

        inicializarViews(view)

        return view
    }
}
