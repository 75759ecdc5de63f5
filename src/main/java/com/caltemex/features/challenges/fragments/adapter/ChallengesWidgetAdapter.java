/*
 * Shows a short row of challenge cards for a dashboard widget, taken from a ChallengesResponse
 * with one challenge optionally left out. The constructor filters the response once through
 * filterChallenges and keeps the result, and nothing changes that list afterwards. Each bind sizes
 * the card with layout params from WidgetsUtils. It then fills the participated badge, title, dark
 * overlay and background image the same way as the full challenge list, and a click hands the
 * Challenge to the IChallengesClickListener.
 */
package com.caltemex.features.challenges.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ChallengeWidgetItemLayoutBinding;
import com.caltemex.features.challenges.fragments.listener.IChallengesClickListener;
import com.caltemex.features.dashboard.activities.widgets.WidgetsUtils;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.models.Challenge;
import com.caltemex.network.responses.ChallengesResponse;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.OnSafeClickListener;

public class ChallengesWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    private final List<Challenge> challenges;

    private final IChallengesClickListener listener;

    /**
     * The response must be non-null because getChallenges is called on it directly; the single
     * challenge may be null, in which case nothing is left out.
     */
    public ChallengesWidgetAdapter(
            Context context,
            ChallengesResponse challenges,
            Challenge challenge,
            IChallengesClickListener listener) {

        this.context = context;

        this.challenges = filterChallenges(challenges.getChallenges(), challenge);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ChallengeWidgetItemLayoutBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.challenge_widget_item_layout, parent, false);

        return new WidgetViewHolder(binding);
    }

    // Keeps at most the first nine challenges, leaving out the given one.
    private List<Challenge> filterChallenges(List<Challenge> allChallenges, Challenge challenge) {

        List<Challenge> filtered = new ArrayList<>();

        if (allChallenges != null) {

            // The cut happens before the exclusion. With 12 challenges and the excluded one at
            // index 3, indices 0 to 8 are taken and 8 remain; if it sits at index 10, all 9 stay.
            // Lists shorter than 9 are taken whole.
            List<Challenge> result =
                allChallenges.size() < 9
                    ? allChallenges.subList(0, allChallenges.size())
                    : allChallenges.subList(0, 9);

            // Entries are copied into a new ArrayList, so the adapter keeps no subList view of the
            // response's list.
            for (Challenge currentChallenge : result) {

                if (challenge != null) {

                    // Ids are compared by their int values, so two separate objects carrying the
                    // same id still count as a match.
                    if (currentChallenge.getId().intValue() != challenge.getId().intValue()) {
                        filtered.add(currentChallenge);
                    }

                } else {
                    filtered.add(currentChallenge);
                }
            }
        }

        return filtered;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Challenge challenge = this.challenges.get(holder.getBindingAdapterPosition());

        WidgetViewHolder widgetHolder = (WidgetViewHolder) holder;

        widgetHolder.getBinding().itemChallengeContent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        // Layout params are set on every bind so each card takes the width and margins
        // WidgetsUtils computes from the context.
        widgetHolder.getBinding().itemChallengeContent.setLayoutParams(
            WidgetsUtils.getInstance().getWidgetItemWidthAndMargins(context)
        );

        // isPocket shows the participated badge; the else branch hides it again on a recycled
        // card.
        if (challenge.isPocket()) {

            widgetHolder.getBinding().participedIndicator.setBackground(context.getResources().getDrawable(R.drawable.bg_mark_challenge));
            widgetHolder.getBinding().participedIndicator.setText(this.context.getResources().getString(R.string.CHALLENGE_PARTICIPATED));

            widgetHolder.getBinding().participedIndicator.setVisibility(View.VISIBLE);

        } else {
            widgetHolder.getBinding().participedIndicator.setVisibility(View.GONE);
        }

        widgetHolder.getBinding().itemChallengeTitle.setText(challenge.getTitle());

        // Overlay visibility comes from the app config's getDarkImage flag, which is the same for
        // all cards.
        boolean darkModeControl = AppInfoDataModel.getInstance().getAppConfig().getDarkImage();
        widgetHolder.getBinding().overlayHeaderView.setVisibility(darkModeControl ? View.VISIBLE : View.GONE);

        BitmapsUtils.GlideLoadImage(
                widgetHolder.getBinding().itemChallengeBg.getContext(),
                challenge.getChallengeTitImage(),
                R.drawable.not_found_drawable,
                widgetHolder.getBinding().itemChallengeBg,
                null,
                null,
                true,
                true,
                null
        );

        widgetHolder.getBinding().itemChallengeContent.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Sends the challenge captured at bind time, which is the card the user tapped.
                listener.onClickChallenge(challenge);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (challenges != null)
            return challenges.size();
        return 0;
    }

    /**
     * Declared static, so a holder keeps no reference to the adapter and holds only its row
     * binding.
     */
    static class WidgetViewHolder extends RecyclerView.ViewHolder {

        private final ChallengeWidgetItemLayoutBinding binding;

        WidgetViewHolder(ChallengeWidgetItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ChallengeWidgetItemLayoutBinding getBinding() {
            return binding;
        }
    }
}
