/*
 * Binds a partial icon-and-title widget into a RecyclerView holder, which must be a
 * PartialViewHolder. Margins are computed from the partial position only when one is given, and
 * then assigned to the item view. The item is hidden when WidgetUtils asks for it. Otherwise it
 * gets a title, an icon and a click handler. The icon is sized after its image request starts,
 * using a square dimension from the app config's widgetSize code, the same rule as the full-text
 * widget.
 */
package net.cyritro.views.widgets

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.R
import net.cyritro.features.dashboard.activities.widgets.IWidgetsListener
import net.cyritro.features.dashboard.activities.widgets.WidgetSize
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.views.widgetsHolders.PartialViewHolder

class PartialView {

    //<editor-fold desc="Auxiliary Methods">

    private fun setUpPartialClick(partialViewHolder: PartialViewHolder,
                                  widget: BaseItem?, itemClickListener: IWidgetsListener) {

        partialViewHolder.itemViewPartial.setOnClickListener(object : OnSafeClickListener(){
            override fun onSafeClick(view: View) {

                // The widget is forwarded with true to the non-null listener.
                itemClickListener.onClickWidget(widget, true)
            }
        })
    }

    private fun setUpPartialIcon(partialViewHolder: PartialViewHolder, widget: BaseItem?) {

        // The icon URL may be null, and notification_icon is the drawable passed to the loader.
        BitmapsUtils.GlideLoadImage(partialViewHolder.itemPartialIcon.context,
            widget?.icon, R.drawable.notification_icon, partialViewHolder.itemPartialIcon,
            null, null, true, true, null)
    }

    private fun setUpPartialIconSize(partialViewHolder: PartialViewHolder, context: Context) {

        // The config's widgetSize code is turned into one dimension by WidgetSize.getWidgetDimen.
        // That value is then used for both sides of the icon.
        val iconSize = AppInfoDataModel.getInstance().appConfig.widgetSize.let {

            WidgetSize.getWidgetDimen(it, context.resources)
        }

        // The layout params are accessed without a null check, so the icon view must already have
        // them.
        partialViewHolder.itemPartialIcon.layoutParams.width = iconSize
        partialViewHolder.itemPartialIcon.layoutParams.height = iconSize
    }

    private fun setUpPartialTitle(partialViewHolder: PartialViewHolder, widget: BaseItem?) {

        partialViewHolder.itemPartialTitle.text = widget?.name
    }

    //</editor-fold>

    //<editor-fold desc="Public Methods">

    fun setUpPartialView(viewHolder : RecyclerView.ViewHolder, partialPosition : Int?, widget: BaseItem?,
                         itemClickListener: IWidgetsListener, context: Context) {

        // Throws ClassCastException if the holder is not a PartialViewHolder.
        val partialViewHolder = viewHolder as PartialViewHolder

        partialViewHolder.itemViewPartial.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        // With a null partialPosition, getLayoutMargins is not called at all.
        val layoutMarginsParams = partialPosition?.let {

            WidgetUtils.getInstance()?.getLayoutMargins(context, it)
        }

        partialViewHolder.itemViewPartial.layoutParams = layoutMarginsParams


        // If no WidgetUtils instance exists, the item stays visible.
        val widgetUtils = WidgetUtils.getInstance()

        if (widgetUtils != null && widgetUtils.mustHideAppWidget(widget)) {
            partialViewHolder.itemViewPartial.visibility = View.GONE
        } else {
            partialViewHolder.itemViewPartial.visibility = View.VISIBLE
            setUpPartialTitle(partialViewHolder, widget)

            setUpPartialIcon(partialViewHolder, widget)
            // Sizing runs after the load call. Both steps happen in the same bind, before the
            // layout pass.
            setUpPartialIconSize(partialViewHolder, context)

            setUpPartialClick(partialViewHolder, widget, itemClickListener)
        }
    }

    //</editor-fold>

}
