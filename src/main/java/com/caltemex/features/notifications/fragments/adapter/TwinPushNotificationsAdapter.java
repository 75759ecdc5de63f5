/*
 * Shows inbox notifications from the push SDK in a RecyclerView, backed by one list of real
 * entries, null loading placeholders and blank footer entries. getItemViewType gives 0 for entries
 * with an id, 3 for a non-null entry without one, and 2 for null entries. onBindViewHolder fills
 * notification rows with HTML body, title, relative time and a hidden lock icon, and fills footer
 * rows with fixed text. Clicks refresh the list and then pass the captured entry to the listener.
 */
package com.caltemex.features.notifications.fragments.adapter;

import android.app.Activity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ItemFooterListNotificationsBinding;
import com.caltemex.databinding.ItemNotificationsBinding;
import com.caltemex.features.base.common.holders.LoadingViewHolder;
import com.caltemex.features.notifications.fragments.INotificationsClickListener;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.texts.HtmlParser;
import com.ralsania.twinpush.sdk.entities.InboxNotification;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.cyritro.libuniversiacore.OnSafeClickListener;

import org.ocpsoft.prettytime.PrettyTime;

public class TwinPushNotificationsAdapter extends NotificationsBaseAdapter {
    private final INotificationsClickListener listener;
    /**
     * Display order matches list order, and each placeholder counts as a row in getItemCount.
     */
    private final List<InboxNotification> inboxNotifications = new ArrayList<>();
    private final Activity activity;

    public TwinPushNotificationsAdapter(Activity activity, INotificationsClickListener listener) {
        this.activity = activity;
        this.listener = listener;

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof LoadingViewHolder) return;

        BindingViewHolder holder = (BindingViewHolder) viewHolder;

        if (holder.getBinding() instanceof ItemNotificationsBinding binding) {
            // Reads by the holder's binding-adapter position, not by the position argument.
            InboxNotification inboxNotification = inboxNotifications.get(viewHolder.getBindingAdapterPosition());

            binding.notificationsContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            // Every field comes from the nested notification object, and its id is passed through
            // without a null check.
            HtmlParser.TextViewParams params = new HtmlParser.TextViewParams("notification", (inboxNotification.getNotification().getId()),
                    inboxNotification.getNotification().getTitle(), inboxNotification.getNotification().getMessage());
            binding.notificationsBody.setText(HtmlParser.setTextViewHTML(params, activity, false));
            binding.notificationsTitle.setText(inboxNotification.getNotification().getTitle());

            PrettyTime prettyTime = new PrettyTime(new Date());
            prettyTime.setLocale(Locale.getDefault());
            // Dates shorter than 13 digits are in seconds rather than milliseconds
            long time = (String.valueOf(inboxNotification.getCreatedAt().getTime()).length() < 13) ? inboxNotification.getCreatedAt().getTime() * 1000 : inboxNotification.getCreatedAt().getTime();
            // For example, a 10-digit stored value is multiplied by 1000 before formatting, while
            // a 13-digit one is used unchanged.
            binding.notificationsDate.setText(prettyTime.format(new Date(time)));
            binding.notificationsTitle.setTextAppearance(activity.getApplicationContext(), R.style.BodyRegular);
            // The icon stays hidden but keeps its space in the layout.
            binding.ivLockDelete.setVisibility(View.INVISIBLE);

            // The handler keeps the entry bound here, not a position, so later list changes do not
            // alter what it reports.
            binding.notificationsContainer.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    AppLog.i("OnSafeClickListener", "onSafeClick: TwinpushNotificationsAdapter" + " -> " + System.currentTimeMillis());
                    handleInboxNotificationClick(inboxNotification);
                }
            });
        } else if (holder.getBinding() instanceof ItemFooterListNotificationsBinding binding) {
            // A footer row shows only the fixed footer string and reads no item data.
            binding.tvNotifsLimit.setText(activity.getResources().getString(R.string.TWINPUSH_FOOTER_INFO));
        }
    }

    private void handleInboxNotificationClick(InboxNotification inboxNotification) {
        // Rebinds all rows first, then notifies the listener.
        notifyDataSetChanged();
        this.listener.onClickNotification(inboxNotification);
    }

    @Override
    public int getItemCount() {
        return inboxNotifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end throws from get, and a negative one falls through to 2.
        if (position >= 0) {
            if (inboxNotifications.get(position) != null && inboxNotifications.get(position).getId() != null) {
                return 0;
            } else if (inboxNotifications.get(position) != null) {
                return 3;
            }
        }
        return 2;
    }

    public void addFooterInfo() {
        // An empty list asks about position -1, which gives 2, so the footer is added. A repeat
        // call adds nothing only while the last entry reports 3.
        if (getItemViewType(inboxNotifications.size() - 1) != 3) {
            inboxNotifications.add(new InboxNotification());
            notifyItemInserted(inboxNotifications.size() - 1);
        }
    }

    public void addNullData() {
        inboxNotifications.add(null);
        notifyItemInserted(inboxNotifications.size() - 1);
    }

    public void removeNull() {
        // Removes the last entry, whatever it is, and throws on an empty list. The index reported
        // is the size after removal; for example, 6 entries become 5 and index 5 is reported.
        inboxNotifications.remove(inboxNotifications.size() - 1);
        notifyItemRemoved(inboxNotifications.size());
    }

    public void addInboxNotifications(List<InboxNotification> inboxNotifications) {
        // Appends after any loading or footer entry still present, and then redraws the whole
        // list.
        this.inboxNotifications.addAll(inboxNotifications);
        notifyDataSetChanged();
    }

}
