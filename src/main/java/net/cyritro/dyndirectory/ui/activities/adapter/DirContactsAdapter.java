/*
 * Shows a growing list of directory contacts in a RecyclerView, with a null entry in the list
 * standing for a loading row. getItemViewType maps non-null entries to type 0 and null to type 1.
 * onCreateViewHolder inflates the contact or progress layout for that type, and onBindViewHolder
 * fills whichever holder it receives. The placeholder works only if addNullData comes before a
 * load and removeNull comes before addContacts, so that the spinner never stays among the
 * contacts. A tap on a contact row is passed to the listener.
 */
package net.cyritro.dyndirectory.ui.activities.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.utils.texts.HtmlParser;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.dyndirectory.R;
import net.cyritro.dyndirectory.databinding.DirItemDirectoryListContactBinding;
import net.cyritro.dyndirectory.databinding.DirItemListProgressLayoutBinding;
import net.cyritro.dyndirectory.network.responses.DirContact;
import net.cyritro.dyndirectory.network.responses.DirFiliation;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public final class DirContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. A null entry is the loading placeholder and must be the last
     * element, because removeNull always drops the last element.
     */
    private final List<DirContact> contacts = new ArrayList<>();
    private final ContactsAdapterListener listener;
    private final Activity activity;

    public DirContactsAdapter(Activity activity, ContactsAdapterListener listener) {

        this.listener = listener;
        this.activity  = activity;
    }

    /**
     * Appends the placeholder and reports one insertion at its index. For example, with 10
     * contacts the null goes to position 10.
     */
    public void addNullData() {
        contacts.add(null);
        notifyItemInserted(contacts.size() - 1);
    }

    /**
     * Removes the last element whatever it holds, so it must run while the placeholder is still
     * last. After the removal, size equals the old last index, which is why that value goes to
     * notifyItemRemoved. On an empty list it does nothing.
     */
    public void removeNull() {
        if (contacts.size() > 0) {
            contacts.remove(contacts.size() - 1);
            notifyItemRemoved(contacts.size());
        }
    }

    /**
     * Appends the whole page and refreshes every row. Any null element inside newItems would be
     * shown as a progress row, because getItemViewType treats every null that way.
     */
    public void addContacts(List<DirContact> newItems) {
        contacts.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Clears the list in place and reports the removed range. For example, with 25 entries it
     * calls notifyItemRangeRemoved(0, 25), and on an empty list it does nothing.
     */
    public void removesAll() {
        int size = contacts.size();
        if (size > 0) {
            contacts.subList(0, size).clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 0 comes from getItemViewType for a non-null contact. Any other type, which in
        // practice is 1, gets the progress layout.
        if (viewType == 0) {
            final DirItemDirectoryListContactBinding binding = DirItemDirectoryListContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                    false
            );
            return new ContactViewHolder(binding);
        }

        final DirItemListProgressLayoutBinding binding = DirItemListProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false
        );
        return new ProgressViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof ContactViewHolder) {
            final ContactViewHolder contactViewHolder = (ContactViewHolder)viewHolder;

            // Runs on every bind, so accessibility services get a focus event each time a contact
            // row is rebound.
            contactViewHolder.getBinding().directoryContactContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            final DirContact contact = getItem(position);

            // The contact's filiations list must be non-null here. For example, descriptions A and
            // B build "A / B / ", and the trim below gives "A / B". With no filiations the builder
            // stays empty and is used as it is.
            StringBuilder filiations = new StringBuilder();
            for (DirFiliation filiationAux : contact.getFiliations()) {
                filiations.append(filiationAux.getDescription()).append(" / ");
            }

            contactViewHolder.getBinding().tvContactName.setText(StringUtils.capitalizeFirstLetterOfAllWords(contact.getCn()));

            // Drop the trailing " / " separator, if any was appended
            String filiationsText = filiations.length() >= 3
                    ? filiations.substring(0, filiations.toString().length() - 3)
                    : filiations.toString();

            HtmlParser.TextViewParams texViewParams = new HtmlParser.TextViewParams("directory", "",
                    activity.getResources().getString(net.cyritro.ucomillas.R.string.DIRECTORY_OTHER_INFORMATION),
                    filiationsText);

            contactViewHolder.getBinding().tvContactFiliation.setText(HtmlParser.setTextViewHTML(texViewParams, activity, true));

            // The listener is replaced on each bind and captures this row's contact, so a recycled
            // holder reports the contact it was last bound to.
            contactViewHolder.getBinding().directoryContactContainer.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    listener.onListItemClicked(contact);
                }
            });

        }else if(viewHolder instanceof ProgressViewHolder) {
            final ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;

            // Tints the loader with the app's primary colour each time the progress row is bound.
            progressViewHolder.getBinding().imgLoader.setColorFilter(activity.getColor(net.cyritro.ucomillas.R.color.appCrueColorPrimary));
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Returns null at the placeholder's position.
     */
    public DirContact getItem(int pos) {
        return contacts.get(pos);
    }

    @Override
    public int getItemViewType(int position) {

        // Whether the entry is null is the only test that tells a contact apart from the loading
        // row.
        if (contacts.get(position) != null) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Receives the contact that was bound to the tapped row.
     */
    public interface ContactsAdapterListener {
        void onListItemClicked(DirContact contact);
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        private final DirItemDirectoryListContactBinding binding;

        public ContactViewHolder(DirItemDirectoryListContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public DirItemDirectoryListContactBinding getBinding() {
            return binding;
        }
    }

    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private final DirItemListProgressLayoutBinding binding;

        public ProgressViewHolder(DirItemListProgressLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public DirItemListProgressLayoutBinding getBinding() {
            return binding;
        }
    }
}
