/*
 * Binds the location list of a contact response into rows of the shared contact item layout. Each
 * row shows name, address, email and phone when they are non-empty, and every row carries a
 * 1-based number. Unlike the located-items adapter, it has no highlight filter, no click handling
 * and no height settings. Each row is bound entirely from the item at the holder's current adapter
 * position.
 */
package com.caltemex.features.contact.fragments.adapter;

import android.app.Activity;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ItemContactItemBinding;
import com.caltemex.global.models.ContactLocations;
import com.caltemex.network.responses.ContactItemResponse;

import net.cyritro.libuniversiacore.PatternUtils;
import net.cyritro.libuniversiacore.StringUtils;

/**
 * No locations list adapter
 */

public class ContactNoLocationsItemsAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    /**
     * Its location list supplies both the row count and each bound item.
     */
    private final ContactItemResponse response;

    public ContactNoLocationsItemsAdapter(ContactItemResponse response, Activity activity) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ItemContactItemBinding itemDataBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.item_contact_item, viewGroup, false);

        return new ContactNoLocationsItemViewHolder(itemDataBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Indexes the list with the holder's adapter position rather than the position argument.
        ContactLocations data =
                response.getLocations().get(viewHolder.getBindingAdapterPosition());
        ItemContactItemBinding itemDataBinding =
                ((ContactNoLocationsItemViewHolder) viewHolder).getBinding();

        // Sent on every bind, so a recycled row raises the focus event again each time it is
        // rebound.
        itemDataBinding.rlContactItemCont.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        // Each bind call sets its field to VISIBLE or GONE in both branches, so a recycled row
        // never shows a field left over from its previous item.
        bindName(itemDataBinding, data);
        bindAddress(itemDataBinding, data);
        bindEmail(itemDataBinding, data);
        bindPhone(itemDataBinding, data);
        // Numbers start at 1: the item at index 0 is tagged "1".
        bindPosition(itemDataBinding, String.valueOf(viewHolder.getBindingAdapterPosition() + 1));
    }

    private void bindName(final ItemContactItemBinding itemDataBinding, final ContactLocations
            data) {
        String contactItemName = data.getName();
        if (!StringUtils.isEmptyOrNull(contactItemName)) {
            itemDataBinding.tvContactName.setVisibility(View.VISIBLE);
            itemDataBinding.tvContactName.setText(contactItemName);

            // The spoken description is the localized label, a space, then the name.
            String localized = activity.getResources().getString(R.string.ACCESSIBILITY_CONTACT_ITEM_NAME) + " " + contactItemName;
            itemDataBinding.tvContactName.setContentDescription(localized);
        } else {
            itemDataBinding.tvContactName.setVisibility(View.GONE);
        }
    }

    private void bindAddress(final ItemContactItemBinding itemDataBinding, final ContactLocations data) {
        String contactItemAddress = data.getAddress();
        if (!StringUtils.isEmptyOrNull(contactItemAddress)) {
            itemDataBinding.tvContactAddress.setVisibility(View.VISIBLE);
            itemDataBinding.tvContactAddress.setText(contactItemAddress);

            String localized = activity.getResources().getString(R.string.ACCESSIBILITY_CONTACT_ITEM_ADDRESS) + " " + contactItemAddress;
            itemDataBinding.tvContactAddress.setContentDescription(localized);
        } else {
            itemDataBinding.tvContactAddress.setVisibility(View.GONE);
        }
    }

    private void bindEmail(final ItemContactItemBinding itemDataBinding, final ContactLocations
            data) {
        String contactItemMail = data.getEmail();
        if (!StringUtils.isEmptyOrNull(contactItemMail)) {
            itemDataBinding.tvContactMail.setVisibility(View.VISIBLE);
            itemDataBinding.tvContactMail.setText(contactItemMail);

            String localized = activity.getResources().getString(R.string.ACCESSIBILITY_CONTACT_ITEM_MAIL) + " " + contactItemMail;
            itemDataBinding.tvContactMail.setContentDescription(localized);

            // Linkify runs only when PatternUtils.match accepts the text against the platform
            // email pattern.
            if(PatternUtils.match(Patterns.EMAIL_ADDRESS, contactItemMail)) {
                Linkify.addLinks(itemDataBinding.tvContactMail, Linkify.EMAIL_ADDRESSES);
            }
        } else {
            itemDataBinding.tvContactMail.setVisibility(View.GONE);
        }
    }

    private void bindPhone(final ItemContactItemBinding itemDataBinding, final ContactLocations
            data) {
        String contactItemPhone = data.getPhone();
        if (!StringUtils.isEmptyOrNull(contactItemPhone)) {
            itemDataBinding.tvContactPhone.setVisibility(View.VISIBLE);
            itemDataBinding.tvContactPhone.setText(contactItemPhone);

            String localized = activity.getResources().getString(R.string.ACCESSIBILITY_CONTACT_ITEM_PHONE) + " " + contactItemPhone;
            itemDataBinding.tvContactPhone.setContentDescription(localized);

            // Phone links are added only when the text matches the platform phone pattern.
            if(PatternUtils.match(Patterns.PHONE, contactItemPhone)) {
                Linkify.addLinks(itemDataBinding.tvContactPhone, Linkify.PHONE_NUMBERS);
            }
        } else {
            itemDataBinding.tvContactPhone.setVisibility(View.GONE);
        }
    }

    /**
     * Every row gets a number here with no hasLocation check. The spoken description is set on the
     * number text itself, not on the tag container.
     */
    private void bindPosition(ItemContactItemBinding itemDataBinding, String relativePosition) {
        itemDataBinding.tvPosContactItemList.setText(relativePosition);

        String localized = activity.getResources().getString(R.string.ACCESSIBILITY_CONTACT_ITEM_POSITION) + " " + relativePosition;
        itemDataBinding.tvPosContactItemList.setContentDescription(localized);
    }

    @Override
    public int getItemCount() {
        // A null location list means zero rows.
        if (response.getLocations() != null) {
            return response.getLocations().size();
        } else {
            return 0;
        }
    }

    /**
     * Keeps the row binding for onBindViewHolder.
     */
    static class ContactNoLocationsItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemContactItemBinding binding;

        ContactNoLocationsItemViewHolder(ItemContactItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public ItemContactItemBinding getBinding() {
            return binding;
        }
    }
}
