/*
 * Shows a paged list of challenges in which a trailing null entry stands for a loading row. The
 * caller appends pages with addChallenges and brackets each fetch with addNullData and removeNull.
 * getItemViewType maps a real challenge to type 0 and null to type 1, and onCreateViewHolder
 * inflates either a challenge card or the shared LoadingViewHolder. Only challenge cards are
 * filled in: a participation badge, the title, an optional dark overlay from the app config, a
 * background image, and a click that passes the Challenge to the IChallengesClickListener.
 */
package com.caltemex.features.challenges.fragments.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ChallengesListItemLayoutBinding;
import com.caltemex.databinding.ListProgressLayoutBinding;
import com.caltemex.features.base.common.holders.LoadingViewHolder;
import com.caltemex.features.challenges.fragments.listener.IChallengesClickListener;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.models.Challenge;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.OnSafeClickListener;

public class ChallengesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * Owned by the adapter and never replaced, so every notify call below describes changes to
     * this one list; it may end with a null placeholder.
     */
    private final List<Challenge> challenges = new ArrayList<>();

    private final IChallengesClickListener listener;

    public ChallengesListAdapter(Context context, IChallengesClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Appends the loading placeholder at the end and announces that single insertion.
     */
    public void addNullData() {
        challenges.add(null);
        notifyItemInserted(challenges.size() - 1);
    }

    public void removeNull() {
        if (challenges.size() > 0) {
            // Removes the last entry only when it is the null placeholder, so a second call, or a
            // call made when real data is last, leaves the list unchanged.
            if (getItemViewType(challenges.size() - 1) == 1) {
                challenges.remove(challenges.size() - 1);
                // After the removal, size() equals the removed index: with 6 entries the
                // placeholder sat at index 5, and size() is now 5.
                notifyItemRemoved(challenges.size());
            }
        }
    }

    /**
     * Call removeNull first: new entries are appended after whatever is last, so a placeholder
     * left in place would end up in the middle of the list.
     */
    public void addChallenges(List<Challenge> challenges) {
        int initRange = this.challenges.size();
        this.challenges.addAll(challenges);
        // The bare name here is the parameter, not the field. With 10 rows held and 5 added,
        // initRange is 10 and positions 10 to 14 are announced.
        notifyItemRangeInserted(initRange, challenges.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type 0 comes from getItemViewType for a non-null entry; anything else gets the progress
        // row.
        if (viewType == 0) {
            ChallengesListItemLayoutBinding binding =
                    DataBindingUtil.inflate(inflater, R.layout.challenges_list_item_layout, parent, false);

            return new ChallengeViewHolder(binding);

        } else {
            ListProgressLayoutBinding binding =
                    DataBindingUtil.inflate(inflater, R.layout.list_progress_layout, parent, false);

            return new LoadingViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Loading rows carry no data, so only challenge cards are bound.
        if (holder instanceof ChallengeViewHolder) {
            Challenge challenge = this.challenges.get(holder.getBindingAdapterPosition());

            ChallengeViewHolder challengeHolder = (ChallengeViewHolder) holder;

            ChallengesListItemLayoutBinding binding = challengeHolder.getBinding();

            // Reports the card as focused to accessibility services each time it is bound.
            binding.itemChallengeContent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            // isPocket controls the participated badge; the else branch hides it again, which
            // clears a badge left on a recycled card.
            if (challenge.isPocket()) {
                binding.participedIndicator.setBackground(ResourcesCompat.getDrawable(binding.getRoot().getResources(), R.drawable.bg_mark_challenge, null));
                binding.participedIndicator.setText(this.context.getResources().getString(R.string.CHALLENGE_PARTICIPATED));
                binding.participedIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.participedIndicator.setVisibility(View.GONE);
            }

            binding.itemChallengeTitle.setText(challenge.getTitle());

            // The overlay follows the app-wide getDarkImage setting rather than anything on the
            // challenge.
            boolean darkModeControl = AppInfoDataModel.getInstance().getAppConfig().getDarkImage();
            binding.overlayHeaderView.setVisibility(darkModeControl ? View.VISIBLE : View.GONE);

            BitmapsUtils.GlideLoadImage(
                    binding.itemChallengeBg.getContext(),
                    challenge.getChallengeTitImage(),
                    R.drawable.not_found_drawable,
                    binding.itemChallengeBg,
                    null,
                    null,
                    true,
                    true,
                    null
            );

            binding.itemChallengeContent.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    listener.onClickChallenge(challenge);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (challenges != null)
            return challenges.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Null marks the loading placeholder, so this value also decides which holder
        // onCreateViewHolder builds.
        return challenges.get(position) != null ? 0 : 1;
    }

    /**
     * Greys out the given image with a zero-saturation colour matrix; no list state is involved.
     */
    public void setFinished(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);

    }

    class ChallengeViewHolder extends RecyclerView.ViewHolder {
        private ChallengesListItemLayoutBinding binding;

        ChallengeViewHolder(ChallengesListItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ChallengesListItemLayoutBinding getBinding() {
            return binding;
        }
    }
}
