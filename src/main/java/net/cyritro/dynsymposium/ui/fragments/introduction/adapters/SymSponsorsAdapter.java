/*
 * Lists an event's sponsors, each as a logo image and a name in a data-bound row. A tap on the
 * logo opens the sponsor's link in the in-app web view through the navigation manager. Logo URLs
 * are resolved on bind: relative picture names get a sponsors path under the event's base URL, and
 * the result is switched to https. The Activity given to the constructor is used both for image
 * loading and for navigation.
 */
package net.cyritro.dynsymposium.ui.fragments.introduction.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.databinding.SymSponsorListItemLayoutBinding;
import net.cyritro.dynsymposium.global.models.SymEvent;
import net.cyritro.dynsymposium.ui.activities.webview.SymWebviewBaseActivity;
import net.cyritro.dynsymposium.utils.navigation.SymNavigationManager;
import net.cyritro.dynsymposium.utils.texts.SymUrlUtils;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.StringUtils;

public class SymSponsorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SymEvent.Sponsor> sponsors;
    private final String sponsorBaseUrl;
    private final Activity activity;

    public SymSponsorsAdapter(Activity activity, List<SymEvent.Sponsor> sponsors, String baseUrl) {
        this.activity = activity;
        this.sponsors = sponsors;
        // Prefix for relative picture names. A picture "logo.png" becomes the base URL followed by
        // "/_files/sponsors/logo.png".
        this.sponsorBaseUrl = baseUrl + "/_files/sponsors/";

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SymSponsorListItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.sym_sponsor_list_item_layout, parent, false);
        return new SponsorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int pos = holder.getBindingAdapterPosition();
        SymEvent.Sponsor sponsor = sponsors.get(pos);
        SymSponsorListItemLayoutBinding binding = ((SponsorViewHolder) holder).getBinding();
        if (!StringUtils.isEmptyOrNull(sponsor.picture)) {
            // A picture with no base URL of its own is treated as relative and prefixed; one that
            // already carries a host is used as given.
            String picUrl = StringUtils.isEmptyOrNull(SymUrlUtils.getBaseUrlFromString(sponsor.picture))
                    ? sponsorBaseUrl + sponsor.picture
                    : sponsor.picture;

            // Every logo URL is requested over https, whatever scheme the data held.
            picUrl = SymUrlUtils.changeUrlProtocol(picUrl, "https");

            // Loads through Glide, with the symposium pattern drawable as the placeholder.
            BitmapsUtils.GlideLoadImage(activity, picUrl, R.drawable.symposium_pattern, binding.ivSponsor, null, null, true, false, null);
        } else {
            // Clears the image so a recycled row does not keep the previous sponsor's logo.
            binding.ivSponsor.setImageDrawable(null);
        }
        // Set again on every bind so the listener captures this row's sponsor, not the one the
        // recycled view showed before.
        binding.ivSponsor.setOnClickListener(view -> onSponsorClick(sponsor, view));
        binding.ivSponsor.setContentDescription(sponsor.getName());
        binding.tvSponsorName.setText(sponsor.getName());
    }

    /**
     * Without a link the tap does nothing. Otherwise the web view opens with the sponsor name as
     * its title and its toolbar visible.
     */
    private void onSponsorClick(SymEvent.Sponsor sponsor, View view) {
        if (!StringUtils.isEmptyOrNull(sponsor.getLink())) {
            Bundle params = new Bundle();
            params.putString("webviewTitle", sponsor.getName());
            params.putString("webviewUrl", sponsor.getLink());
            params.putBoolean("hideToolbar", false);

            SymNavigationManager.getInstance(activity).navigateToActivity(activity, SymWebviewBaseActivity.class, params);
        }
    }

    @Override
    public int getItemCount() {
        return sponsors != null ? sponsors.size() : 0;
    }

    /**
     * Used by the fragment to decide whether the sponsors section is shown.
     */
    public boolean hasSponsors() {
        return sponsors != null && sponsors.size() > 0;
    }

    static class SponsorViewHolder extends RecyclerView.ViewHolder {

        private final SymSponsorListItemLayoutBinding binding;

        SponsorViewHolder(SymSponsorListItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SymSponsorListItemLayoutBinding getBinding() {
            return binding;
        }
    }
}
