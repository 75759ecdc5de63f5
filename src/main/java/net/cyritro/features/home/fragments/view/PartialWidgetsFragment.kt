/*
 * Shows a list of partial widgets as a two-column staggered grid. The newInstance that takes
 * arguments stores the list in the bundle and keeps the listener in a companion field. Once the
 * view is inflated, showItems reads the list back and attaches a PartialsWidgetsGridAdapter. The
 * no-argument newInstance leaves the arguments null, so showItems does nothing and the grid stays
 * empty.
 */
package net.cyritro.features.home.fragments.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import net.cyritro.R
import net.cyritro.databinding.FragmentPartialWidgetsBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.dashboard.activities.widgets.IWidgetsListener
import net.cyritro.features.home.fragments.adapter.PartialsWidgetsGridAdapter
import net.cyritro.libuniversiacore.BaseItem

class PartialWidgetsFragment : BaseFragment() {

    private lateinit var mBinding: FragmentPartialWidgetsBinding

    companion object {
        const val TAG = "PartialWidgetsFragment"
        private const val WIDGETS = "Widgets"

        /**
         * Every instance shares this field, and each newInstance call with arguments replaces it;
         * it is read only when arguments exist, so through these factories it is set before use.
         */
        private lateinit var listener: IWidgetsListener

        fun newInstance(): PartialWidgetsFragment {
            return PartialWidgetsFragment()
        }

        fun newInstance(
            baseItemList: List<BaseItem>?,
            iWidgetsListener: IWidgetsListener
        ): PartialWidgetsFragment {
            val fragment = PartialWidgetsFragment()
            val bundle = Bundle()
            // The list is cast, not copied, so the caller must pass a java.util.ArrayList or null.
            bundle.putParcelableArrayList(WIDGETS, baseItemList as java.util.ArrayList<BaseItem>?)
            listener = iWidgetsListener
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun showItems() {
        arguments?.let {
            val widgets: ArrayList<BaseItem>? =
                BundleCompat.getParcelableArrayList(it, WIDGETS, BaseItem::class.java)

            val adapterPartialsWidgets =
                PartialsWidgetsGridAdapter(compatActivity.applicationContext, widgets, listener)

            // Two spans, scrolling vertically.
            mBinding.rvPartialItems.layoutManager = StaggeredGridLayoutManager(2, LinearLayout.VERTICAL)
            mBinding.rvPartialItems.adapter = adapterPartialsWidgets
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_partial_widgets, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // mBinding is already set at this point, because onCreateView runs first.
        showItems()
        super.onViewCreated(view, savedInstanceState)
    }
}
