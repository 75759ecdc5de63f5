/*
 * Binds a partial-image widget into a RecyclerView holder, which must be a PartialImageViewHolder.
 * The margins come from WidgetUtils and depend on the item's partial position. They are applied
 * before the hide check, so hidden items get them too. Visible items then receive a title, a
 * background image and a click that forwards the widget to the listener. The listener here is
 * non-nullable, so every visible item's click reaches it.
 */
package net.cyritro.views.widgets

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.R
import net.cyritro.features.dashboard.activities.widgets.IWidgetsListener
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.views.widgetsHolders.PartialImageViewHolder

class PartialImageView {

    //<editor-fold desc="Auxiliary Methods">

    private fun setUpPartialImgClick(partialImageViewHolder: PartialImageViewHolder,
                                     widget: BaseItem?, itemClickListener: IWidgetsListener) {

        partialImageViewHolder.itemViewPartialImg.setOnClickListener(object : OnSafeClickListener(){
            override fun onSafeClick(view: View) {

                // The listener is non-null here, so the call is direct, with true, as in the other
                // widget views.
                itemClickListener.onClickWidget(widget, true)
            }
        })
    }

    private fun setUpPartialImgIcon(partialImageViewHolder: PartialImageViewHolder,
                                    widget: BaseItem?,  ) {

        // A null image URL becomes "http", so the loader always gets a string, with
        // not_found_drawable also passed.
        BitmapsUtils.GlideLoadImage(partialImageViewHolder.
        itemPartialImgBg.context, widget?.image?:"http", R.drawable.not_found_drawable,
            partialImageViewHolder.itemPartialImgBg, null, null, true, true, null)
    }

    private fun setUpPartialImgTitle(partialImageViewHolder: PartialImageViewHolder, widget: BaseItem?) {

        partialImageViewHolder.itemPartialImgTitle.text = widget?.name
    }

    //</editor-fold>

    //<editor-fold desc="Public Methods">

    fun setUpPartialImageView(viewHolder : RecyclerView.ViewHolder, partialPosition : Int, widget: BaseItem?,
                              itemClickListener: IWidgetsListener, context: Context) {

        // An unchecked cast: any other holder type throws ClassCastException here.
        val partialImageViewHolder = viewHolder as PartialImageViewHolder

        partialImageViewHolder.itemViewPartialImg.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        // The margins depend on partialPosition. Their values come from
        // WidgetUtils.getLayoutMargins for that position and the given context.
        val layoutMarginsParams = WidgetUtils.getInstance()?.getLayoutMargins(context, partialPosition)

        // This replaces the item's whole layout params, not just its margins.
        partialImageViewHolder.itemViewPartialImg.layoutParams = layoutMarginsParams


        // The singleton is fetched again for the hide check. If it is null, the item is shown.
        val widgetUtils = WidgetUtils.getInstance()

        if (widgetUtils!= null && widgetUtils.mustHideAppWidget(widget)){
            partialImageViewHolder.itemViewPartialImg.visibility = View.GONE
        } else {
            partialImageViewHolder.itemViewPartialImg.visibility = View.VISIBLE
            setUpPartialImgTitle(partialImageViewHolder, widget)
            setUpPartialImgIcon(partialImageViewHolder, widget)
            setUpPartialImgClick(partialImageViewHolder, widget, itemClickListener)
        }
    }

    //</editor-fold>

}
