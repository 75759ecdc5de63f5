/*
 * Builds views for an AdapterView from a list of BaseItem widgets, using a partial image layout
 * for PARTIAL_IMAGE items and a plain partial layout otherwise. getView chooses the layout from
 * the item's layoutType and reuses convertView through a holder kept in the root view's tag. It
 * then either hides the view, when WidgetUtils reports the widget must be hidden, or fills in the
 * title, image or icon and the click handler. getViewTypeCount and getItemViewType tell the
 * framework which recycled views can be handed back for each position, and this keeps the tag
 * casts in getView valid.
 */
package net.cyritro.features.lessons.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.BaseAdapter

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.features.dashboard.activities.widgets.IWidgetsListener
import net.cyritro.features.dashboard.activities.widgets.WidgetSize
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.LayoutTypes
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.global.Configuration
import net.cyritro.views.widgetsHolders.PartialImageViewHolder
import net.cyritro.views.widgetsHolders.PartialViewHolder

class LessonsWidgetsAdapter(private val widgetList: List<BaseItem>,
                            private val itemClickListener: IWidgetsListener,
                            private val mContext: Context?) : BaseAdapter() {

    /**
     * Read once at construction, so all views from this adapter use one style family.
     */
    private val mAppStyle = AppCrueApplication.appInstance.appStyle

    private fun getPartialImageViewHolder(parent: ViewGroup): PartialImageViewHolder {
        val view: View
        // Any style other than STYLE_1 uses the style-2 layout.
        view = if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            LayoutInflater.from(parent.context).inflate(R.layout.appstyle1_widget_partial_image, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.appstyle2_widget_partial_image, parent, false)
        }

        return PartialImageViewHolder(view)
    }

    private fun getPartialViewHolder(parent: ViewGroup): PartialViewHolder {
        val view: View
        view = if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            LayoutInflater.from(parent.context).inflate(R.layout.appstyle1_widget_partial, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.appstyle2_widget_partial, parent, false)
        }
        return PartialViewHolder(view)
    }

    /**
     * The listener is set again on every bind, so a recycled view reports the widget now at its
     * position rather than the one it first showed.
     */
    private fun setUpPartialClick(partialViewHolder: PartialViewHolder, widget: BaseItem) {
        partialViewHolder.itemViewPartial.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(view: View) {
                itemClickListener.onClickWidget(widget, false)
            }
        })
    }

    private fun setUpPartialIcon(partialViewHolder: PartialViewHolder, widget: BaseItem?) {
        // Loads the widget's icon through BitmapsUtils.GlideLoadImage into itemPartialIcon,
        // passing notification_icon as the drawable resource; a null widget passes a null icon.
        BitmapsUtils.GlideLoadImage(partialViewHolder.itemPartialIcon.context,
                widget?.icon,
                R.drawable.notification_icon,
                partialViewHolder.itemPartialIcon,
                null,
                null,
                true,
                true,
                null)
    }

    /**
     * The icon's width and height both come from the configured widgetSize via
     * WidgetSize.getWidgetDimen; with a null context iconSize stays null and the icon keeps its
     * inflated size.
     */
    private fun setUpPartialIconSize(partialViewHolder: PartialViewHolder, context: Context?) {
        val widgetSize = AppInfoDataModel.getInstance().appConfig.widgetSize
        val iconSize = context?.resources?.let { WidgetSize.getWidgetDimen(widgetSize, it) }
        if (iconSize != null) {
            partialViewHolder.itemPartialIcon.layoutParams.width = iconSize
            partialViewHolder.itemPartialIcon.layoutParams.height = iconSize
        }
    }

    private fun setUpPartialImgClick(partialImageViewHolder: PartialImageViewHolder, widget: BaseItem) {
        partialImageViewHolder.itemViewPartialImg.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(view: View) {
                itemClickListener.onClickWidget(widget, false)
            }
        })
    }

    private fun setUpPartialImgIcon(partialImageViewHolder: PartialImageViewHolder, widget: BaseItem?) {
        // When the widget has no image, the literal "http" is passed as the source instead of
        // null.
        BitmapsUtils.GlideLoadImage(partialImageViewHolder.itemPartialImgBg.context,
                widget?.image ?: "http",
                R.drawable.not_found_drawable,
                partialImageViewHolder.itemPartialImgBg,
                null,
                null,
                true,
                true,
                null)
    }

    private fun setUpPartialImgTitle(partialImageViewHolder: PartialImageViewHolder, widget: BaseItem?) {
        partialImageViewHolder.itemPartialImgTitle.text = widget?.name
    }

    private fun setUpPartialTitle(partialViewHolder: PartialViewHolder, widget: BaseItem?) {
        partialViewHolder.itemPartialTitle.text = widget?.name
    }

    override fun getCount(): Int = widgetList.size

    override fun getItem(position: Int): Any = widgetList[position]

    /**
     * Returns 0 for every position, so item ids never tell items apart.
     */
    override fun getItemId(position: Int): Long { return 0 }

    /**
     * Two view types let the framework return a convertView only of the same type as the position,
     * which is what makes the tag casts in getView safe to rely on.
     */
    override fun getViewTypeCount(): Int = 2

    override fun getItemViewType(position: Int): Int {
        val layoutType = widgetList[position].layoutType
        // Returns 0 for PARTIAL_IMAGE and 1 otherwise, the reverse of LessonsGridAdapter's
        // numbering; here the values only need to lie within 0 and getViewTypeCount minus one.
        return if (layoutType != null && layoutType == LayoutTypes.PARTIAL_IMAGE.value) 0 else 1
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val layoutType = widgetList[position].layoutType
        // Repeats the test in getItemViewType; the two must agree, or a convertView of the other
        // layout would reach the wrong cast.
        val view: View = if (layoutType != null && widgetList[position].layoutType == LayoutTypes.PARTIAL_IMAGE.value) {
            val partialImageViewHolder: PartialImageViewHolder
            if (convertView == null) {
                partialImageViewHolder = getPartialImageViewHolder(parent)
                // The holder is stored on the view that getView returns, so the same view coming
                // back as convertView yields its holder without inflating again.
                partialImageViewHolder.itemViewPartialImg.tag = partialImageViewHolder
            } else {
                partialImageViewHolder = convertView.tag as PartialImageViewHolder
            }
            partialImageViewHolder.itemViewPartialImg.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

            // A missing WidgetUtils instance counts as not hidden; a hidden view is set GONE, and
            // its title, image and listener stay as they were from its last use.
            if (WidgetUtils.instance?.mustHideAppWidget(widgetList[position]) == true) {
                partialImageViewHolder.itemViewPartialImg.visibility = View.GONE
            } else {
                // Visibility is reset because a recycled view may have been hidden for an earlier
                // position.
                partialImageViewHolder.itemViewPartialImg.visibility = View.VISIBLE
                setUpPartialImgTitle(partialImageViewHolder, widgetList[position])
                setUpPartialImgIcon(partialImageViewHolder, widgetList[position])
                setUpPartialImgClick(partialImageViewHolder, widgetList[position])
            }
            // Returns the same view whose tag holds the holder, so the reuse path above can find
            // it.
            partialImageViewHolder.itemViewPartialImg
        } else {
            val partialViewHolder: PartialViewHolder
            if (convertView == null) {
                partialViewHolder = getPartialViewHolder(parent)
                partialViewHolder.itemViewPartial.tag = partialViewHolder
            } else {
                partialViewHolder = convertView.tag as PartialViewHolder
            }

            partialViewHolder.itemViewPartial.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

            if (WidgetUtils.instance?.mustHideAppWidget(widgetList[position]) == true) {
                partialViewHolder.itemViewPartial.visibility = View.GONE
            } else {
                partialViewHolder.itemViewPartial.visibility = View.VISIBLE
                setUpPartialTitle(partialViewHolder, widgetList[position])
                setUpPartialIcon(partialViewHolder, widgetList[position])
                // Sizing uses the adapter's mContext rather than the parent's context, so a null
                // mContext leaves the icon at its layout size.
                setUpPartialIconSize(partialViewHolder, mContext)
                setUpPartialClick(partialViewHolder, widgetList[position])
            }
            partialViewHolder.itemViewPartial
        }
        return view
    }
}
