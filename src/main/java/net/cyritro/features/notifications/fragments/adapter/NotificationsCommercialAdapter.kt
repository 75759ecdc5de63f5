/*
 * Keeps one ordered list of commercial notifications, trailing null placeholders and a footer
 * entry, and binds each entry to a RecyclerView row. Callers append pages with addNotifications,
 * add or drop a trailing placeholder with addNullData and removeNull, and append the footer with
 * addFooterInfo. getItemViewType classifies each entry only by whether it is null and whether it
 * has an id, so the list is the adapter's only state. Binding fills the title, HTML body, relative
 * date and bank label, and sends taps to the click listener.
 */
package net.cyritro.features.notifications.fragments.adapter

import android.app.Activity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import java.util.Locale
import net.cyritro.databinding.NotificationsCommItemBinding
import net.cyritro.features.base.common.holders.LoadingViewHolder
import net.cyritro.features.notifications.fragments.INotificationsCommercialClickListener
import net.cyritro.global.models.CommercialNotification
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.ucomillas.R
import net.cyritro.utils.texts.HtmlParser
import org.ocpsoft.prettytime.PrettyTime

class NotificationsCommercialAdapter(
    private val mActivity: Activity,
    private val iNotificationsClickListener: INotificationsCommercialClickListener
) :
    NotificationsBaseAdapter() {
    /**
     * Backing store for every row: an entry with an id is a notification, a non-null entry without
     * an id is the footer, and null is a placeholder row.
     */
    private val mNotificationsList: MutableList<CommercialNotification?> = ArrayList()

    private fun openNotificationDetail(notification: CommercialNotification?) {
        // Rebinds every row, then hands the entry captured at bind time to the listener.
        notifyDataSetChanged()
        iNotificationsClickListener.onClickNotificationCommercial(notification)
    }

    // adds the footer info item unless the last item is already the footer (view type 3)
    fun addFooterInfo() {
        // On an empty list the index is -1, which getItemViewType reports as 2, so the footer is
        // still added; the new CommercialNotification counts as type 3 only while its id is null.
        if (getItemViewType(mNotificationsList.size - 1) != 3) {
            mNotificationsList.add(CommercialNotification())
            notifyItemInserted(mNotificationsList.size - 1)
        }
    }

    fun addNotifications(commercialNotifications: List<CommercialNotification>?) {
        if (commercialNotifications != null) {
            // A null page leaves the list unchanged but still triggers a full refresh.
            mNotificationsList.addAll(commercialNotifications)
        }
        notifyDataSetChanged() //me lo actualizara todo
    }

    fun addNullData() {
        // Nothing here stops a second null from being appended after an existing one.
        mNotificationsList.add(null)
        notifyItemInserted(mNotificationsList.size - 1)
    }

    override fun getItemCount(): Int {
        return mNotificationsList.size
    }

    override fun getItemViewType(position: Int): Int {
        var viewType = 2
        // A negative position, such as size - 1 on an empty list, skips the lookup and yields 2.
        if (position >= 0) {
            viewType = if (mNotificationsList[position] != null &&
                mNotificationsList[position]?.id != null
            ) {
                //normal item
                1
            } else if (mNotificationsList[position] != null) {
                //Footer info
                3
            } else {
                //null item
                2
            }
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {
            return
        }
        val notificationsBaseViewHolder = holder as NotificationsBaseAdapter.NotificationsBaseViewHolder
        // Rows whose binding is of any other type, including the footer, get nothing set here.
        if (notificationsBaseViewHolder.binding is NotificationsCommItemBinding) {
            // Reads the entry at the position argument.
            val notification = mNotificationsList[position]
            val notificationsCommItemBinding = (notificationsBaseViewHolder.binding as NotificationsCommItemBinding)
            notificationsCommItemBinding.notificationsCommContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            // SETTING TEXTVIEW VALUES:
            val textViewParams = HtmlParser.TextViewParams(
                "commercialNotification",
                notification?.id ?: 0,
                notification?.title,
                notification?.body
            )
            // Replacement map for HtmlParser: each key is a list of tag strings, closing div tags
            // map to a line break and opening ones to nothing.
            val tmap = HashMap<List<String>, String>()
            tmap.put(listOf("</div>") , "\n")
            tmap.put(listOf("<div>") , "")
            notificationsCommItemBinding.notificationsBody
                .setText(HtmlParser.setTextViewHTML(textViewParams, mActivity, false, tmap))
            notificationsCommItemBinding.notificationsTitle
                .setText(notification?.title)
            val dateNow = Date()
            val prettyTime = PrettyTime(dateNow)
            prettyTime.setLocale(Locale.getDefault())
            // dates shorter than 13 digits are in seconds
            val firebaseDate =
                if (notification?.date.toString()
                        .length < 13
                ) notification?.date?.times(1000) else notification?.date
            notificationsCommItemBinding.notificationsDate
                .setText(prettyTime.format(firebaseDate?.let { Date(it.toLong()) }))
            TextViewCompat.setTextAppearance(
                notificationsCommItemBinding.notificationsTitle,
                R.style.AppCrueStyleBodyRegular
            )
            // its style's fixed dark colour would vanish on the page at night: the theme's primary text colour instead
            notificationsCommItemBinding.notificationsTitle.setTextColor(com.google.android.material.color.MaterialColors.getColor(notificationsCommItemBinding.notificationsTitle, android.R.attr.textColorPrimary))
            // END SETTING TEXTVIEW VALUES
            // setting onClick listener
            notificationsCommItemBinding.notificationsCommContainer.setOnClickListener(object : OnSafeClickListener() {

                override fun onSafeClick(v: View) {
                    openNotificationDetail(notification)
                }
            })
            // etiqueta visible solo si la notificacion proviene de la entidad
            notificationsCommItemBinding.tvBankNotification.visibility = if (notification?.isFromBank == true) View.VISIBLE else View.INVISIBLE

        }
    }

    fun removeNull() {
        // Removes the last entry whatever its type; after removal the size equals the old last
        // index, e.g. 6 entries become 5 and position 5 is reported removed.
        mNotificationsList.removeAt(mNotificationsList.size - 1)
        notifyItemRemoved(mNotificationsList.size)
    }
}
