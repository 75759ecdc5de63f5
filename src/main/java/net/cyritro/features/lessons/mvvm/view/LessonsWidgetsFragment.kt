/*
 * Shows a grid of widget items built from a list and an IWidgetsListener passed to the
 * constructor. onCreateView inflates the layout into a binding. onViewCreated then attaches a
 * LessonsWidgetsAdapter over the copied items and the listener.
 */
package net.cyritro.features.lessons.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import net.cyritro.R
import net.cyritro.databinding.LessonsWidgetsGridBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.dashboard.activities.widgets.IWidgetsListener
import net.cyritro.features.lessons.adapter.LessonsWidgetsAdapter
import net.cyritro.libuniversiacore.BaseItem

import org.bouncycastle.jcajce.provider.digest.ScreenHelpers

class LessonsWidgetsFragment : BaseFragment  {

    private lateinit var mBinding: LessonsWidgetsGridBinding
    /**
     * Holds a copy of the given items, so later changes to the caller's list do not reach the
     * grid; a null list leaves the grid empty.
     */
    private val mGridItems = ArrayList<BaseItem>()
    private lateinit var mListener: IWidgetsListener


    /**
     * The no-argument constructor leaves mListener uninitialized, and onViewCreated checks for
     * that.
     */
    constructor()

    constructor(gridItems: List<BaseItem>?, listener: IWidgetsListener){
        if(gridItems != null) {
            mGridItems.addAll(gridItems)
        }
        mListener  = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ScreenHelpers.inflateBinding(
            inflater, "inflater", inflater,
            R.layout.lessons_widgets_grid, container, false,
            "inflate(inflater, R.layo…s_grid, container, false)"
        ) as LessonsWidgetsGridBinding
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val widgetsGrid = mBinding.widgetsGrid

        // After the system recreates the fragment no listener is set, so the grid stays empty.
        if (!::mListener.isInitialized) return

        val lessonsWidgetsAdapter = LessonsWidgetsAdapter(mGridItems, mListener, context)

        widgetsGrid.setAdapter(lessonsWidgetsAdapter)
    }
}
