/*
 * RecyclerView adapter that lists TESA site cards, one data-bound item_tesa_key row per card. Each
 * row shows the site name and user name. Taps on the row and on its delete icon go to the
 * ITesaItemClickListener with that row's card. The adapter holds the caller's list itself, so the
 * caller must notify the adapter after changing it.
 */
package com.caltemex.features.tesa.activities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ItemTesaKeyBinding;
import com.caltemex.features.tesa.ITesaItemClickListener;
import com.caltemex.utils.logs.AppLog;
import com.solravex.tesalocklibrary.SiteCard;

import java.util.ArrayList;

import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public class TesaItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "SocialItemsAdapter";
    private final ArrayList<SiteCard> items;
    private final ITesaItemClickListener listener;

    /**
     * The list is stored as given, not copied, so it is shared with the caller.
     */
    public TesaItemsAdapter(final ArrayList<SiteCard> items, ITesaItemClickListener listener) {
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final ItemTesaKeyBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_tesa_key, parent, false);
        return new TesaItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SiteCard siteCard = items.get(position);

        // VIEW HOLDER
        final TesaItemViewHolder viewHolder = (TesaItemViewHolder) holder;

        // Null or empty names become "", so site "Lab" with no user shows as "Lab " and a card
        // with neither shows a single space.
        final String siteName = !StringUtils.isEmptyOrNull(siteCard.getSiteName()) ? siteCard.getSiteName() : "";
        final String userName = !StringUtils.isEmptyOrNull(siteCard.getUserName()) ? siteCard.getUserName() : "";

        viewHolder.getBinding().tvSiteName.setText(siteName + " " + userName);

        // Both listeners are set again on every bind, and each captures the final siteCard, so a
        // recycled row always reports the card it now shows.
        viewHolder.getBinding().itemViewTesa.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                AppLog.d("OnSafeClickListener", "onSafeClick: Tesa sitecard clicked");
                listener.onClickTesaItem(siteCard);
            }
        });

        viewHolder.getBinding().ivDeleteKey.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                AppLog.d("OnSafeClickListener", "onSafeClick: Tesa sitecard deleted");
                listener.onClickDeleteTesaItem(siteCard);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list, so its size must match what the adapter was last notified of.
        return items.size();
    }

    /**
     * Holds only the row binding, so onBindViewHolder reaches the views without repeated lookups.
     */
    static class TesaItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemTesaKeyBinding binding;

        TesaItemViewHolder(ItemTesaKeyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemTesaKeyBinding getBinding() {
            return binding;
        }
    }
}
