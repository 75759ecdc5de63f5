/*
 * Binds an inbox of TwinPush notifications to a RecyclerView, sharing one list between
 * notifications, trailing null placeholders and a footer entry. Pages come in through
 * addInboxNotifications, and removeInboxNotifications drops the given entries and makes sure a
 * placeholder trails the list. addNullData, removeNull, addFooterInfo and removeFooterInfo change
 * only the list's tail, each checking the last entry's view type or nullity first. getItemViewType
 * derives each row's type from whether the entry is null and whether it has an id. Binding fills
 * the notification rows and the footer text, and taps reach the click listener.
 */
package net.cyritro.features.notifications.fragments.adapter

import android.app.Activity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralsania.twinpush.sdk.entities.InboxNotification
import java.util.Date
import java.util.Locale
import net.cyritro.databinding.NotificationsFooterListBinding
import net.cyritro.databinding.NotificationsItemBinding
import net.cyritro.features.base.common.holders.LoadingViewHolder
import net.cyritro.features.notifications.fragments.INotificationsClickListener
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.ucomillas.R
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.texts.HtmlParser
import org.ocpsoft.prettytime.PrettyTime

class TwinPushNotificationsAdapter(
    private val mActivity: Activity,
    private val iNotificationsClickListener: INotificationsClickListener
) :
    NotificationsBaseAdapter() {
    /**
     * The only state: an entry with an id is a notification, a non-null entry without an id is the
     * footer, and null is a placeholder.
     */
    private val mInboxNotificationsList: MutableList<InboxNotification?> = ArrayList()
    private fun openNotificationDetail(inboxNotification: InboxNotification?) {
        // Rebinds every row, then passes the entry captured at bind time to the listener.
        notifyDataSetChanged()
        iNotificationsClickListener.onClickNotification(inboxNotification)
    }

    // adds the footer info item unless the last item is already the footer (view type 3)
    fun addFooterInfo() {
        // An empty list gives index -1, reported as 2, so the footer is added; the new
        // InboxNotification classifies as 3 only while its id is null.
        if (getItemViewType(mInboxNotificationsList.size - 1) != 3) {
            mInboxNotificationsList.add(InboxNotification())
            notifyItemInserted(mInboxNotificationsList.size - 1)
        }
    }

    fun addInboxNotifications(inboxNotifications: List<InboxNotification>?) {
        if (inboxNotifications != null) {
            // A null page adds nothing but still forces a full refresh.
            mInboxNotificationsList.addAll(inboxNotifications)
        }
        notifyDataSetChanged() //me lo actualizara todo
    }

    fun addNullData() {
        // Adds a placeholder only when the list is empty or its last entry is not already null, so
        // repeated calls leave at most one trailing null.
        if (mInboxNotificationsList.isEmpty()) {
            mInboxNotificationsList.add(null)
            notifyItemInserted(mInboxNotificationsList.size - 1)
        } else if (mInboxNotificationsList[mInboxNotificationsList.size - 1] != null
        ) {
            mInboxNotificationsList.add(null)
            notifyItemInserted(mInboxNotificationsList.size - 1)
        }
    }

    override fun getItemCount(): Int {
        return mInboxNotificationsList.size
    }

    override fun getItemViewType(position: Int): Int {
        var viewType = 2
        if (position >= 0) {
            // Notifications with an id are type 0 here, where the commercial adapter uses 1.
            viewType = if (mInboxNotificationsList[position] != null &&
                mInboxNotificationsList[position]?.id != null
            ) {
                //normal item
                0
            } else if (mInboxNotificationsList[position] != null) {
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
        // Notification rows and the footer row are bound in separate branches; a binding of any
        // other type is left untouched.
        if (notificationsBaseViewHolder.binding is NotificationsItemBinding) {
            // Reads the entry at the position argument.
            val inboxNotification = mInboxNotificationsList[position]
            val notificationsItemBinding = (notificationsBaseViewHolder.binding as NotificationsItemBinding)
            notificationsItemBinding.notificationsContainer
                .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            // Aqui establecemos los valores del item:
            val textViewParams = HtmlParser.TextViewParams(
                "notification",
                inboxNotification?.notification?.id,
                inboxNotification?.notification?.title,
                inboxNotification?.notification?.message
            )
            notificationsItemBinding.notificationsBody.setText(HtmlParser.setTextViewHTML(textViewParams, mActivity, false))
            notificationsItemBinding.notificationsTitle.setText(inboxNotification?.notification?.title)
            val dateNow = Date()
            val prettyTime = PrettyTime(dateNow)
            prettyTime.setLocale(Locale.getDefault())
            // dates shorter than 13 digits are in seconds
            val twinpushDate =
                if (inboxNotification?.createdAt?.time.toString()
                        .length < 13
                ) inboxNotification?.createdAt?.time?.times(1000) else inboxNotification?.createdAt?.time
            notificationsItemBinding.notificationsDate.setText(
                prettyTime.format(
                    twinpushDate?.let { Date(it) }
                )
            )
            TextViewCompat.setTextAppearance(
                notificationsItemBinding.notificationsTitle,
                R.style.AppCrueStyleBodyRegular
            )
            // its style's fixed dark colour would vanish on the page at night: the theme's primary text colour instead
            notificationsItemBinding.notificationsTitle.setTextColor(com.google.android.material.color.MaterialColors.getColor(notificationsItemBinding.notificationsTitle, android.R.attr.textColorPrimary))
            // END SETTING ITEM VALUES
            // setting onClick listener
            notificationsItemBinding.notificationsContainer.setOnClickListener(object : OnSafeClickListener() {

                override fun onSafeClick(v: View) {
                    // Logs the tap time under TAG before opening the detail.
                    AppLog.i(
                        TAG,
                        "onSafeClick: TwinpushNotificationsAdapter -> " + System.currentTimeMillis()
                    )
                    openNotificationDetail(inboxNotification)
                }
            })
        } else if (notificationsBaseViewHolder.binding is NotificationsFooterListBinding) { // es el footer info
            // The footer shows only a fixed string resource, whatever entry it holds.
            val notificationsFooterListBinding = (notificationsBaseViewHolder.binding as NotificationsFooterListBinding)
            notificationsFooterListBinding.tvNotifsLimit
                .setText(mActivity.getResources().getString(R.string.TWINPUSH_FOOTER_INFO))
        }
    }

    fun removeFooterInfo() {
        if (!mInboxNotificationsList.isEmpty()) {
            // Only a trailing footer is removed; a trailing placeholder or notification is kept.
            if (getItemViewType(mInboxNotificationsList.size - 1) == 3) {
                mInboxNotificationsList.removeAt(mInboxNotificationsList.size - 1)
                notifyItemRemoved(mInboxNotificationsList.size)
            }
        }
    }

    fun removeInboxNotifications(inboxNotifications: List<InboxNotification>?) {
        if (inboxNotifications != null) {
            // removeAll drops every entry equal to any of the given ones, so duplicates go too.
            mInboxNotificationsList.removeAll(inboxNotifications)
        }
        // The placeholder is then added if none trails the list, and the full refresh afterwards
        // covers both changes.
        addNullData()
        notifyDataSetChanged()
    }

    fun removeNull() {
        if (!mInboxNotificationsList.isEmpty()) {
            // Removes the last entry whatever its type; the reported position is the old last
            // index, which equals the new size.
            mInboxNotificationsList.removeAt(mInboxNotificationsList.size - 1)
            notifyItemRemoved(mInboxNotificationsList.size)
        }
    }

    companion object {
        /**
         * Log tag used by the click handler.
         */
        const val TAG = "TwinPushNotificationsAdapter"
    }
}
