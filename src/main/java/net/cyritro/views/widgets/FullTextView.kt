/*
 * Binds one full-text dashboard widget onto an inflated view. It sends a focus accessibility
 * event, then hides the view when WidgetUtils asks for it. Otherwise it sets the title, loads the
 * icon, and wires the card click to the listener. The icon's size is not taken from the widget. It
 * comes from the global app config's widgetSize code, turned into a dimension by
 * WidgetSize.getWidgetDimen.
 */
package net.cyritro.views.widgets

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import net.cyritro.R
import net.cyritro.features.dashboard.activities.widgets.IWidgetsListener
import net.cyritro.features.dashboard.activities.widgets.WidgetSize
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener

class FullTextView {


    //<editor-fold desc="Auxiliary Methods">

    private fun setUpFullTextClick(fullTextView : View,
                                   mWidget: BaseItem?, itemClickListener: IWidgetsListener?) {

        val itemCardView = fullTextView.findViewById<CardView>(R.id.itemFullTextView)

        // A null listener turns the click into a no-op. Otherwise the widget is passed on with
        // true.
        itemCardView.setOnClickListener(object : OnSafeClickListener(){
            override fun onSafeClick(view: View) {

                itemClickListener?.onClickWidget(mWidget, true)
            }
        })
    }

    private fun setUpFullTextIcon(fullTextView : View, mWidget: BaseItem?) {

        val imgBg = fullTextView.findViewById<AppCompatImageView>(R.id.itemFullTextIcon)
        // The icon URL may be null, and no fallback drawable is given here, unlike the image
        // widgets.
        BitmapsUtils.GlideLoadImage(imgBg.context, mWidget?.icon, null, imgBg, null, null, true, true, null)

        val widgetSizeCode = AppInfoDataModel.getInstance().appConfig.widgetSize
        // The same value is used for width and height, so the icon is always square and the same
        // size for every widget in the app.
        val iconSize = WidgetSize.getWidgetDimen(widgetSizeCode, imgBg.context.resources)

        // The safe call skips sizing when the icon has no layout params yet.
        imgBg.layoutParams?.width = iconSize
        imgBg.layoutParams?.height = iconSize
    }

    private fun setUpFullTextTitle(fullTextView : View, mWidget: BaseItem?) {

        fullTextView.findViewById<AppCompatTextView>(R.id.itemFullTextTitle).text = mWidget?.name
    }

    //</editor-fold>

    //<editor-fold desc="Public Methods">

    fun setUpFullTextView(fullTextView: View, mWidget: BaseItem?,
                          itemClickListener: IWidgetsListener?) {

        // Emitted before visibility is decided, so hidden widgets also send it.
        fullTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        val widgetUtils = WidgetUtils.getInstance()

        // Without a WidgetUtils instance, the widget is shown.
        if (widgetUtils != null && widgetUtils.mustHideAppWidget(mWidget)){
            fullTextView.visibility = View.GONE
        } else {
            fullTextView.visibility = View.VISIBLE
            setUpFullTextTitle(fullTextView, mWidget)
            setUpFullTextIcon(fullTextView, mWidget)
            setUpFullTextClick(fullTextView, mWidget, itemClickListener)
        }
    }

    //</editor-fold>


}
