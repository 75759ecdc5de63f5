/*
 * Shows one widget as a full-size image card. newInstance stores the BaseItem in the arguments
 * bundle and keeps the listener in a companion field. onCreateView reads the item back and
 * inflates the layout for the current app style. onViewCreated then passes the view, item and
 * listener to FullImgView, which fills the view. If no item was stored, setup is skipped.
 */
package net.cyritro.features.home.fragments.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.dashboard.activities.widgets.IWidgetsListener
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.global.Configuration
import net.cyritro.views.widgets.FullImgView

class FullImageWidgetFragment : BaseFragment() {

    private var mWidget: BaseItem? = null
    private var mAppStyle: Int = Configuration.AppStyles.STYLE_1.value

    companion object {
        const val TAG = "FullImageWidgetFragment"
        private const val WIDGET = "Widget"
        /**
         * This is a companion field, so every instance shares it and it holds whatever the latest
         * newInstance call passed; it is not kept in the bundle.
         */
        private var listener: IWidgetsListener? = null

        fun newInstance(
            widget: BaseItem?,
            iWidgetsListener: IWidgetsListener?
        ): FullImageWidgetFragment {
            val fragment = FullImageWidgetFragment()
            val bundle = Bundle()
            bundle.putParcelable(WIDGET, widget)
            listener = iWidgetsListener
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mWidget =
            BundleCompat.getParcelable(requireArguments(), WIDGET, BaseItem::class.java)
        mAppStyle = AppCrueApplication.appInstance.appStyle

        val view: View = if(mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            inflater.inflate(R.layout.appstyle1_widget_full_image, container, false)
        } else {
            inflater.inflate(R.layout.appstyle2_widget_full_image, container, false)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns before setup when the bundle held no widget, which leaves the inflated layout
        // unfilled.
        val widget = mWidget ?: return
        val fullImgView = FullImgView()
        fullImgView.setUpFullImageView(view, widget, listener)
    }
}
