/*
 * Binds the location list of a contact response into RecyclerView rows that share the contact item
 * layout. Each row shows name, address, email and phone only when they are non-empty, and gives
 * each a spoken description made from a localized label plus the value. Rows whose location
 * reports hasLocation also get a 1-based number tag and a click that forwards the location to the
 * fragment view. When a highlighted position is given, every other row is collapsed to zero
 * height, so only that one row remains visible.
 */
package com.caltemex.features.contact.fragments.adapter;

import android.app.Activity;
import android.text.util.Linkify;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ItemContactItemBinding;
import com.caltemex.features.contact.fragments.IContactFragmentView;
import com.caltemex.global.models.ContactLocations;
import com.caltemex.network.responses.ContactItemResponse;

import net.cyritro.libuniversiacore.PatternUtils;
import net.cyritro.libuniversiacore.StringUtils;

/**
 * Locations list adapter
 */

public class ContactItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of all rows: its location list is read for the count and again on every bind.
     */
    private final ContactItemResponse response;
    private final Activity activity;
    private final IContactFragmentView fragmentView;
    /**
     * 1-based row number as text, for example "3" for the third row. When null, all rows are
     * shown.
     */
    private final String highlightedPosition;

    public ContactItemsAdapter(ContactItemResponse response,
                               IContactFragmentView fragmentView,
                               String highlightedPosition,
                               Activity activity) {
        this.response = response;
        this.activity = activity;
        this.fragmentView = fragmentView;
        this.highlightedPosition = highlightedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ItemContactItemBinding binding =
                DataBindingUtil.inflate(layoutInflater, R.layout.item_contact_item, viewGroup, false);

        // The focus accessibility event is sent once per inflated row, not on each rebind.
        binding.rlContactItemCont.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        // 160 dp converted to pixels for the current screen, for example 320 px at a density of
        // 2.0. showItem uses the same 160 dp for visible rows.
        final int heightPx =
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        160,
                        activity.getResources().getDisplayMetrics());
        binding.rlContactItem.setMinimumHeight(heightPx);

        return new ContactItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Indexes the list with the holder's current adapter position instead of the position
        // argument.
        ContactLocations data =
                response.getLocations().get(viewHolder.getBindingAdapterPosition());
        ContactItemViewHolder contactItemViewHolder = (ContactItemViewHolder) viewHolder;
        // Rows are numbered from 1 to match the format of highlightedPosition.
        final String relativePosition = String.valueOf(viewHolder.getBindingAdapterPosition() + 1);
        // Example: with highlightedPosition "2", index 1 gives "2" and is shown, while index 0
        // gives "1" and is collapsed.
        if (highlightedPosition != null && !highlightedPosition.equals(relativePosition)) {
            hideItem(contactItemViewHolder);
        } else {
            showItem(contactItemViewHolder);
        }
        // Fields are made visible and set when non-empty, and hidden when empty.
        ItemContactItemBinding itemDataBinding = contactItemViewHolder.getBinding();

        bindName(itemDataBinding, data);
        bindAddress(itemDataBinding, data);
        bindEmail(itemDataBinding, data);
        bindPhone(itemDataBinding, data);
        bindPosition(itemDataBinding, data, relativePosition);
    }

    /**
     * Sets visibility in both branches because holders are recycled: a field hidden for an earlier
     * item must be made visible again.
     */
    private void bindName(final ItemContactItemBinding itemDataBinding, final ContactLocations
            data) {
        String contactItemName = data.getName();
        if (!StringUtils.isEmptyOrNull(contactItemName)) {
            itemDataBinding.tvContactName.setVisibility(View.VISIBLE);
            itemDataBinding.tvContactName.setText(contactItemName);

            // The description is the localized label, a space, then the value, so a screen reader
            // announces which field it is reading.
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

            // Links are added only when PatternUtils.match accepts the text against the platform
            // email pattern, so other text stays plain.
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

    @Override
    public int getItemCount() {
        // A null location list counts as zero rows, so no bind is requested.
        if (response.getLocations() != null) {
            return response.getLocations().size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the row binding so the bind code reaches views directly.
     */
    static class ContactItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemContactItemBinding binding;

        ContactItemViewHolder(ItemContactItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public ItemContactItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Sets the height to 0 along with GONE so the collapsed row takes no space in the list.
     */
    private void hideItem(ContactItemViewHolder contactItemViewHolder) {
        contactItemViewHolder.getBinding().rlContactItemCont.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = contactItemViewHolder.getBinding().rlContactItemCont.getLayoutParams();
        params.height = 0;
        params.width = RecyclerView.LayoutParams.MATCH_PARENT;
        contactItemViewHolder.getBinding().rlContactItemCont.setLayoutParams(params);
    }

    /**
     * Undoes hideItem on a recycled holder by restoring the 160 dp height and full width. Without
     * this, a row collapsed once would stay at height 0 when reused.
     */
    private void showItem(ContactItemViewHolder contactItemViewHolder) {
        contactItemViewHolder.getBinding().rlContactItemCont.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = contactItemViewHolder.getBinding().rlContactItemCont.getLayoutParams();
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, activity.getResources().getDisplayMetrics());
        params.width = RecyclerView.LayoutParams.MATCH_PARENT;
        contactItemViewHolder.getBinding().rlContactItemCont.setLayoutParams(params);
        contactItemViewHolder.getBinding().rlContactItemCont.setVisibility(View.VISIBLE);
    }

    private void bindPosition(ItemContactItemBinding itemDataBinding, ContactLocations data, String relativePosition) {
        // Only rows whose location reports hasLocation get the number tag and a click handler.
        if (data.hasLocation()) {
            itemDataBinding.flTagContainer.setVisibility(View.VISIBLE);
            itemDataBinding.tvPosContactItemList.setText(relativePosition);

            String localized = activity.getResources().getString(R.string.ACCESSIBILITY_CONTACT_ITEM_POSITION) + " " + relativePosition;
            itemDataBinding.flTagContainer.setContentDescription(localized);

            itemDataBinding.rlContactItemCont.setOnClickListener(e -> onLocationClick(data, e));
        } else {
            // INVISIBLE keeps the tag's space so the text lines up with tagged rows. The listener
            // is cleared so a recycled row does not keep the previous item's click.
            itemDataBinding.flTagContainer.setVisibility(View.INVISIBLE);
            itemDataBinding.rlContactItemCont.setOnClickListener(null);
        }
    }

    /**
     * Forwards the clicked location to the fragment view.
     */
    private void onLocationClick(ContactLocations data, View v) {
        fragmentView.onLocatedContactItemClick(data);
    }
}
