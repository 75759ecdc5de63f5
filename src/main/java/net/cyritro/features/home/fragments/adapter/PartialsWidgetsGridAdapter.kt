/*
 * Shows a nullable list of BaseItem widgets as two kinds of cells. Items whose layoutType equals
 * LayoutTypes.PARTIAL_IMAGE get view type 1, and all other items get view type 0.
 * onCreateViewHolder turns each type into a holder whose layout depends on the app style read at
 * construction. onBindViewHolder passes the holder, position, item, listener and context to a new
 * PartialView or PartialImageView, which does the setup. A null list shows no cells.
 */
package net.cyritro.features.home.fragments.adapter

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

class PartialsWidgetsGridAdapter(
    private val mContext: Context,
    private val mWidgetList: List<BaseItem>?,
    private val mListener: IWidgetsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once when the adapter is built; STYLE_1 selects the appstyle1 layouts and any other
     * value selects the appstyle2 ones.
     */
    private val mAppStyle = AppCrueApplication.appInstance.appStyle

    companion object {
        const val TAG = "PartialsWidgetsGridAdapter"
    }

    private fun getPartialImageViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.appstyle1_widget_partial_image, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.appstyle2_widget_partial_image, parent, false)
        }

        return PartialImageViewHolder(view)
    }

    private fun getPartialViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.appstyle1_widget_partial, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.appstyle2_widget_partial, parent, false)
        }

        return PartialViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the position-based methods are never called for it.
        return mWidgetList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val item: BaseItem? = mWidgetList?.get(position)

        // A null item or a null layoutType falls to type 0; for example, a PARTIAL_IMAGE item
        // gives 1 and any other item gives 0.
        return if (item?.layoutType != null && item.layoutType == LayoutTypes.PARTIAL_IMAGE.value) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        val item: BaseItem? = mWidgetList?.get(pos)

        // Branches on the holder's own view type, which matches what onCreateViewHolder built it
        // for.
        when (viewHolder.itemViewType) {
            0 -> {
                val partialView = PartialView()
                partialView.setUpPartialView(viewHolder, pos, item, mListener, mContext)
            }
            else -> {
                val partialImgView = PartialImageView()
                partialImgView.setUpPartialImageView(viewHolder, pos, item, mListener, mContext)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                getPartialViewHolder(parent)
            }
            1 -> {
                getPartialImageViewHolder(parent)
            }
            else -> {
                // Any type other than 0 or 1 is logged and shown as a plain partial cell.
                AppLog.d(TAG, "onCreateViewHolder: viewType not found")
                getPartialViewHolder(parent)
            }
        }
    }
}
