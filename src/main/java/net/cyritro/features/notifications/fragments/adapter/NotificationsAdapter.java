/*
 * Lists general notifications in a RecyclerView from one in-memory list, with a loading row as a
 * null entry and a footer as a non-null entry without an id. Besides appending pages, callers can
 * delete by position, look up an entry's index, remove a batch, and add or remove the footer.
 * onBindViewHolder fills item rows with HTML body, title, relative time and a theme-coloured
 * title. A click refreshes the whole list and then hands the captured entry to the listener.
 */
package net.cyritro.features.notifications.fragments.adapter;

import android.app.Activity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.ucomillas.R;
import net.cyritro.databinding.NotificationsItemBinding;
import net.cyritro.features.base.common.holders.LoadingViewHolder;
import net.cyritro.features.notifications.fragments.INotificationsClickListener;
import net.cyritro.global.models.Notification;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.texts.HtmlParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.cyritro.libuniversiacore.OnSafeClickListener;

import org.ocpsoft.prettytime.PrettyTime;

public class NotificationsAdapter extends NotificationsBaseAdapter {

    /**
     * Entries stay in display order, and null placeholders and footer entries count as rows.
     */
    private final List<Notification> notifications = new ArrayList<>();
    private final INotificationsClickListener listener;
    private final Activity activity;

    public NotificationsAdapter(Activity activity, INotificationsClickListener listener) {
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

        // Holders here are cast to NotificationsBaseViewHolder instead of BindingViewHolder.
        NotificationsBaseViewHolder holder = (NotificationsBaseViewHolder) viewHolder;

        if (holder.getBinding() instanceof NotificationsItemBinding binding) {
            // Reads the entry at the position argument.
            Notification notification = notifications.get(position);

            binding.notificationsContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            // A null id reaches the parser as 0, under the same tag string the commercial list
            // uses.
            HtmlParser.TextViewParams params = new HtmlParser.TextViewParams("commercialNotification", (notification.getId() != null) ? notification.getId().intValue() : 0,
                    notification.getTitle(), notification.getBody());
            binding.notificationsBody.setText(HtmlParser.setTextViewHTML(params, activity, false));
            binding.notificationsTitle.setText(notification.getTitle());

            PrettyTime prettyTime = new PrettyTime(new Date());
            prettyTime.setLocale(Locale.getDefault());
            // Dates shorter than 13 digits are in seconds rather than milliseconds
            long time = (String.valueOf(notification.getDate()).length() < 13) ? notification.getDate() * 1000 : notification.getDate();
            // For example, a 10-digit stored value is turned into milliseconds by multiplying by
            // 1000, while a 13-digit one is kept.
            binding.notificationsDate.setText(prettyTime.format(new Date(time)));
            // Applies the style without a context argument, and the next line overrides its text
            // colour.
            binding.notificationsTitle.setTextAppearance(R.style.AppCrueStyleBodyRegular);
            // its style's fixed dark colour would vanish on the page at night: the theme's primary text colour instead
            binding.notificationsTitle.setTextColor(com.google.android.material.color.MaterialColors.getColor(binding.notificationsTitle, android.R.attr.textColorPrimary));

            // The handler keeps the bound entry, so the listener receives it even if rows shift
            // later.
            binding.notificationsContainer.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    AppLog.i("OnSafeClickListener", "onSafeClick: NotificationsAdapter" + " -> " + System.currentTimeMillis());
                    handleNotificationClick(notification);
                }
            });
        }
    }

    private void handleNotificationClick(Notification notification) {
        // Every row is rebound before the listener is called.
        notifyDataSetChanged();
        this.listener.onClickNotification(notification);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries with an id give 0, non-null entries without one give 3, and null entries or
        // negative positions give 2. A position past the end throws.
        if (position >= 0) {
            if (notifications.get(position) != null && notifications.get(position).getId() != null) {
                return 0;
            } else if (notifications.get(position) != null) {
                return 3;
            }
        }
        return 2;
    }

    public void deleteItem(int position) {
        // The position must be in range, or remove throws before any notification is sent.
        notifications.remove(position);
        notifyItemRemoved(position);
    }

    public int getItemAdapterPosition(Notification notification) {
        // Matches with equals and returns -1 when the entry is absent.
        return notifications.indexOf(notification);
    }

    public void addFooterInfo() {
        // On an empty list, position -1 gives 2, so a footer is added. A second footer is skipped
        // only while the last entry reports 3.
        if (getItemViewType(notifications.size() - 1) != 3) {
            notifications.add(new Notification());
            notifyItemInserted(notifications.size() - 1);
        }
    }

    /**
     * Removes the footer row, only when it is the last entry.
     */
    public void removeFooterInfo() {
        // The isEmpty test comes first, so an empty list never asks about position -1.
        if (!notifications.isEmpty() && getItemViewType(notifications.size() - 1) == 3) {
            notifications.remove(notifications.size() - 1);
            // The size after removal equals the old last index; for example, 4 entries drop to 3
            // and index 3 is reported.
            notifyItemRemoved(notifications.size());
        }
    }

    /**
     * Removes the given notifications, then appends a loading row, as before a reload.
     */
    public void removeNotifications(List<Notification> notifications) {
        if (notifications != null) {
            // Entries are matched with equals, and a null argument skips removal but still appends
            // the loading row.
            this.notifications.removeAll(notifications);
        }
        addNullData();
        // Redraws everything after the single insert reported by addNullData.
        notifyDataSetChanged();
    }

    public void addNullData() {
        notifications.add(null);
        // Reports the new last index.
        notifyItemInserted(notifications.size() - 1);
    }

    public void removeNull() {
        // Removes whatever entry is last, so it assumes the loading row is there, and it throws on
        // an empty list.
        notifications.remove(notifications.size() - 1);
        notifyItemRemoved(notifications.size());
    }

    public void addNotifications(List<Notification> notifications) {
        this.notifications.addAll(notifications);
        // Pages go after any placeholder still at the end, and then the whole list redraws.
        notifyDataSetChanged();
    }
}
