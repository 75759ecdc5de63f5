/*
 * Shows a challenge's attachments as image rows, one per Attachments entry, by loading each
 * entry's URL into the row's image with BitmapsUtils.GlideLoadImage. The list is kept as given,
 * and the count falls back to 0 when it is null.
 */
package com.caltemex.features.challenges.fragments.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ChallengeCarruselItemLayoutBinding;
import com.caltemex.global.models.Attachments;

import java.util.List;

import net.cyritro.libuniversiacore.BitmapsUtils;

public class ChallengeCarruselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Attachments> attachments;

    public ChallengeCarruselAdapter(List<Attachments> attachments) {
        this.attachments = attachments;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ChallengeCarruselItemLayoutBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.challenge_carrusel_item_layout, parent, false);

        return new CarruselViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder's current adapter position picks the attachment, so the URL belongs to the
        // row being bound.
        String url = attachments.get(holder.getBindingAdapterPosition()).getUrl();

        // Loads the URL into this row's image using the image view's own context and
        // R.drawable.not_found_drawable. The remaining null and true arguments are the same values
        // the other challenge adapters pass.
        BitmapsUtils.GlideLoadImage(
                ((CarruselViewHolder) holder).getBinding().imgChallengeCarrusel.getContext(),
                url,
                R.drawable.not_found_drawable,
                ((CarruselViewHolder) holder).getBinding().imgChallengeCarrusel,
                null,
                null,
                true,
                true,
                null
        );
    }

    @Override
    public int getItemCount() {
        if (attachments != null)
            return attachments.size();
        return 0;
    }

    /**
     * Keeps the inflated binding so each bind reuses its imgChallengeCarrusel view.
     */
    class CarruselViewHolder extends RecyclerView.ViewHolder {
        private ChallengeCarruselItemLayoutBinding binding;

        CarruselViewHolder(ChallengeCarruselItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ChallengeCarruselItemLayoutBinding getBinding() {
            return binding;
        }
    }
}
