/*
 * Binds a list of event speakers to RecyclerView rows that show a photo, a name and a current
 * location. onCreateViewHolder inflates one data-bound row and wraps it in SpeakerViewHolder.
 * onBindViewHolder fills the row for the item at the holder's binding position and routes a tap on
 * the row content to the SymISpeakersClickListener given in the constructor. The stored context is
 * used only for image loading.
 */
package net.cyritro.dynsymposium.ui.fragments.speakers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.databinding.SymSpeakerListItemLayoutBinding;
import net.cyritro.dynsymposium.global.models.SymEvent;
import net.cyritro.dynsymposium.ui.fragments.speakers.interfaces.SymISpeakersClickListener;
import net.cyritro.dynsymposium.utils.texts.SymUrlUtils;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.StringUtils;

public class SymSpeakersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region ATTRIBUTES
    private final Context context;
    /**
     * May be null; getItemCount and hasSpeakers then report no items, so no row is ever bound.
     */
    private final List<SymEvent.Speaker> speakers;
    private final SymISpeakersClickListener clickListener;
    //endregion


    //region CONSTRUCTOR

    /**
     * Constructor
     *
     * @param context       context
     * @param speakers      speakers
     * @param clickListener click listener
     */
    public SymSpeakersAdapter(Context context,
                              List<SymEvent.Speaker> speakers,
                              SymISpeakersClickListener clickListener) {
        this.context = context;
        this.speakers = speakers;
        this.clickListener = clickListener;
    }

    //endregion


    //region SYSTEM METHODS
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SymSpeakerListItemLayoutBinding listItemBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.sym_speaker_list_item_layout, parent, false);

        return new SpeakerViewHolder(listItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is read by binding adapter position rather than the position parameter.
        final SymEvent.Speaker itemSpeaker = speakers.get(holder.getBindingAdapterPosition());

        final SymSpeakerListItemLayoutBinding itemBinding =
                ((SpeakerViewHolder) holder).getBinding();

        // A non-empty picture URL has its protocol changed to https and is loaded through
        // BitmapsUtils.GlideLoadImage, with ic_user passed as the default drawable.
        if (!StringUtils.isEmptyOrNull(itemSpeaker.getPicture())) {

            BitmapsUtils.GlideLoadImage(context,
                    SymUrlUtils.changeUrlProtocol(itemSpeaker.getPicture(),
                            "https"),
                    R.drawable.ic_user,
                    itemBinding.ivSpeaker,
                    null, null,
                    true, true, null, true);

        } else {
            // The drawable is cleared because a recycled holder would otherwise keep showing the
            // previous speaker's photo.
            itemBinding.ivSpeaker.setImageDrawable(null);
        }

        itemBinding.tvSpeakerName.setText(itemSpeaker.getName());
        itemBinding.tvSpeakerLocation.setText(itemSpeaker.getCurrentLocation());

        // The listener is reassigned on every bind, so a recycled row reports the speaker now
        // bound to it.
        itemBinding.itemSpeakerContent.setOnClickListener(v -> onSpeakerClick(itemSpeaker, v));

    }
    //endregion


    //region CLICK LISTENERS

    /**
     * The on speaker click
     *
     * @param speaker the speaker
     * @param view    the view
     */
    private void onSpeakerClick(SymEvent.Speaker speaker, View view) {
        clickListener.onClickSpeaker(speaker);
    }

    //endregion

    //region OVERRIDE METHODS

    @Override
    public int getItemCount() {
        return speakers != null ? speakers.size() : 0;
    }

    //endregion


    //region HELPER METHODS

    /**
     * To check if there are speakers
     *
     * @return true or false
     */
    public boolean hasSpeakers() {
        return (this.speakers != null && this.speakers.size() > 0);
    }

    //endregion


    //region INNER CLASSES
    static class SpeakerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Row binding from onCreateViewHolder, kept so onBindViewHolder can set views directly.
         */
        private final SymSpeakerListItemLayoutBinding binding;

        SpeakerViewHolder(SymSpeakerListItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SymSpeakerListItemLayoutBinding getBinding() {
            return binding;
        }
    }
    //endregion
}
