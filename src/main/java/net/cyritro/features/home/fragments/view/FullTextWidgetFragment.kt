/*
 * Shows one widget as a full-text card. It follows the same steps as the image fragment.
 * newInstance puts the BaseItem in the arguments and keeps the listener in a companion field.
 * onCreateView picks the appstyle1 or appstyle2 layout from the current style. onViewCreated
 * passes the view, item and listener to FullTextView.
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
import net.cyritro.views.widgets.FullTextView

class FullTextWidgetFragment : BaseFragment() {

    private var mWidget: BaseItem? = null
    private var mAppStyle: Int = Configuration.AppStyles.STYLE_1.value

    companion object {
        const val TAG = "FullTextWidgetFragment"
        private const val WIDGET = "Widget"
        /**
         * Every instance of this class shares this field, each newInstance call overwrites it for
         * all of them, and it is not restored from the bundle.
         */
        private var listener: IWidgetsListener? = null

        fun newInstance(
            widget: BaseItem?,
            iWidgetsListener: IWidgetsListener?
        ): FullTextWidgetFragment {
            val fragment = FullTextWidgetFragment()
            val bundle = Bundle()
            bundle.putParcelable(WIDGET, widget)
            this.listener = iWidgetsListener
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This can be null when newInstance was given a null widget.
        mWidget = BundleCompat.getParcelable(requireArguments(), WIDGET, BaseItem::class.java)
        mAppStyle = AppCrueApplication.appInstance.appStyle

        val view: View = if(mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            inflater.inflate(R.layout.appstyle1_widget_full_text, container, false)
        } else {
            inflater.inflate(R.layout.appstyle2_widget_full_text, container, false)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fullTxtView = FullTextView()
        // Unlike the image fragment, a null widget is passed on to FullTextView instead of
        // skipping setup.
        fullTxtView.setUpFullTextView(view, mWidget, listener)
    }
}
