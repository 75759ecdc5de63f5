/*
 * Feeds a RecyclerView list of commercial notifications from one in-memory list that callers grow
 * by appending pages. Callers can also append a null entry as a loading row and a blank entry as a
 * footer. getItemViewType sorts each entry by whether it is null and whether it has an id.
 * onBindViewHolder fills only rows whose binding is the commercial item layout, showing an HTML
 * body, a title, a relative time and a bank label. A click goes through
 * handleCommercialNotificationClick, which refreshes the list and then hands the entry to the
 * listener.
 */
package com.caltemex.features.notifications.fragments.adapter;

import android.app.Activity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ItemNotificationsCommercialBinding;
import com.caltemex.features.base.common.holders.LoadingViewHolder;
import com.caltemex.features.notifications.fragments.INotificationsCommercialClickListener;
import com.caltemex.global.models.CommercialNotification;
import com.caltemex.utils.texts.HtmlParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.cyritro.libuniversiacore.OnSafeClickListener;

import org.ocpsoft.prettytime.PrettyTime;

public class NotificationsCommercialAdapter extends NotificationsBaseAdapter {

    private final INotificationsCommercialClickListener listener;
    /**
     * Holds real entries, null loading placeholders and blank footer entries in display order.
     * getItemCount counts all of them, so every placeholder is a row.
     */
    private final List<CommercialNotification> commercialNotifications = new ArrayList<>();
    private final Activity activity;

    public NotificationsCommercialAdapter(Activity activity, INotificationsCommercialClickListener listener) {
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

        if (holder.getBinding() instanceof ItemNotificationsCommercialBinding binding) {
            // Looks the entry up by the holder's current binding-adapter position rather than by
            // the position argument.
            CommercialNotification commercialNotification = commercialNotifications.get(viewHolder.getBindingAdapterPosition());

            binding.notificationsCommContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            // A null id reaches the HTML parser as 0.
            HtmlParser.TextViewParams params = new HtmlParser.TextViewParams("commercialNotification", (commercialNotification.getId() != null) ? commercialNotification.getId().intValue() : 0,
                    commercialNotification.getTitle(), commercialNotification.getBody());
            binding.notificationsBody.setText(HtmlParser.setTextViewHTML(params, activity, false));
            binding.notificationsTitle.setText(commercialNotification.getTitle());
            PrettyTime prettyTime = new PrettyTime(new Date());
            prettyTime.setLocale(Locale.getDefault());
            // Dates shorter than 13 digits are in seconds rather than milliseconds
            long time = (String.valueOf(commercialNotification.getDate()).length() < 13) ? commercialNotification.getDate() * 1000 : commercialNotification.getDate();
            // For example, a 10-digit stored value is multiplied by 1000 before formatting, while
            // a 13-digit one is used unchanged.
            binding.notificationsDate.setText(prettyTime.format(new Date(time)));

            binding.notificationsTitle.setTextAppearance(activity.getApplicationContext(), R.style.BodyRegular);
            // The click handler captures the entry bound here, so a click hands over this entry
            // even if the list has changed since binding.
            binding.notificationsCommContainer.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    handleCommercialNotificationClick(commercialNotification);
                }
            });
            // INVISIBLE, unlike GONE, keeps the label's space in the layout for rows that are not
            // from the bank.
            binding.tvBankNotification.setVisibility(!commercialNotification.isFromBank() ? View.INVISIBLE : View.VISIBLE);
        }
    }


    private void handleCommercialNotificationClick(CommercialNotification commercialNotification) {
        // Rebinds every row before the listener is told.
        notifyDataSetChanged();
        this.listener.onClickNotificationCommercial(commercialNotification);
    }

    @Override
    public int getItemCount() {
        return commercialNotifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries with an id give 1, non-null entries without an id give 3, and null entries or
        // negative positions give 2. A position past the end throws from get.
        if (position >= 0) {
            if (commercialNotifications.get(position) != null && commercialNotifications.get(position).getId() != null) {
                return 1;
            } else if (commercialNotifications.get(position) != null) {
                return 3;
            }
        }
        return 2;
    }

    public void addNullData() {
        commercialNotifications.add(null);
        // Reports the new last index; for example, a size of 5 after the add reports 4.
        notifyItemInserted(commercialNotifications.size() - 1);
    }

    public void removeNull() {
        // Drops the last entry whatever it is, so it expects the loading row to be last; on an
        // empty list remove(-1) throws. With 5 entries, index 4 is removed, the size becomes 4,
        // and 4 is reported.
        commercialNotifications.remove(commercialNotifications.size() - 1);
        notifyItemRemoved(commercialNotifications.size());
    }

    public void addNotifications(List<CommercialNotification> commercialNotifications) {
        // New entries go after any placeholders still in the list, and the whole list is redrawn.
        this.commercialNotifications.addAll(commercialNotifications);
        notifyDataSetChanged();
    }


    public void addFooterInfo() {
        // On an empty list this asks about position -1, which gives 2, so a footer is added. A
        // footer is skipped only when the last entry already reports 3.
        if (getItemViewType(commercialNotifications.size() - 1) != 3) {
            commercialNotifications.add(new CommercialNotification());
            notifyItemInserted(commercialNotifications.size() - 1);
        }
    }
}
