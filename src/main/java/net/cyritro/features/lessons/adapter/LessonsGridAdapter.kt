/*
 * Supplies a RecyclerView with rows for a list of BaseItem widgets, drawn in one of two layouts: a
 * partial image layout for items whose layoutType equals PARTIAL_IMAGE and a plain partial layout
 * for everything else. getItemViewType maps each item to type 1 or 0. onCreateViewHolder inflates
 * the matching layout for the app style read when the adapter is built. onBindViewHolder passes
 * the holder, position, item and click listener to PartialView or PartialImageView, which fill the
 * row. A null list gives zero rows.
 */
package net.cyritro.features.lessons.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.features.dashboard.activities.widgets.IWidgetsListener
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.LayoutTypes
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.logs.AppLog
import net.cyritro.views.widgets.PartialImageView
import net.cyritro.views.widgets.PartialView
import net.cyritro.views.widgetsHolders.PartialImageViewHolder
import net.cyritro.views.widgetsHolders.PartialViewHolder

class LessonsGridAdapter(
    private val mContext: Context,
    private val mWidgetList: List<BaseItem>?,
    private val itemsClickListener: IWidgetsListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object { const val TAG = "LessonsGridAdapter" }
    /**
     * The style is read once at construction, so every holder this adapter inflates uses the same
     * style family.
     */
    private val mAppStyle = AppCrueApplication.appInstance.appStyle

    private fun getPartialImageViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Any style value other than STYLE_1 falls through to the style-2 layout.
        val view: View = if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            LayoutInflater.from(parent.context).inflate(R.layout.appstyle1_widget_partial_image, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.appstyle2_widget_partial_image, parent, false)
        }

        return PartialImageViewHolder(view)
    }

    private fun getPartialViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            LayoutInflater.from(parent.context).inflate(R.layout.appstyle1_widget_partial, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.appstyle2_widget_partial, parent, false)
        }

        return PartialViewHolder(view)
    }

    override fun getItemCount(): Int = mWidgetList?.size ?: 0

    /**
     * Returns 1 for PARTIAL_IMAGE items and 0 for all others, including a null layoutType; these
     * numbers must match the when in onCreateViewHolder and the 0 check in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val layoutType = mWidgetList?.get(position)?.layoutType
        if (layoutType != null && layoutType == LayoutTypes.PARTIAL_IMAGE.value)
            return 1
        return 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {

        val item = mWidgetList?.get(pos)
        if (viewHolder.itemViewType == 0) {
            // With a null listener neither branch binds, so the row keeps whatever the inflated or
            // recycled view already showed.
            itemsClickListener?.let { PartialView().setUpPartialView(viewHolder, pos, item, it, mContext) }
        } else {
            itemsClickListener?.let { PartialImageView().setUpPartialImageView(viewHolder, pos, item, it, mContext) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> getPartialViewHolder(parent)
            1 -> getPartialImageViewHolder(parent)
            else -> {
                AppLog.d(TAG, "onCreateViewHolder: viewType not found")
                getPartialViewHolder(parent)
            }
        }
    }
}
