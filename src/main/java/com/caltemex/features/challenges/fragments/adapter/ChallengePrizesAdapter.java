/*
 * Lists a challenge's prizes with title, description and picture, and hands a prize to an
 * IChallengePrizeClickListener when its "show more" button is tapped. Rows with a photo URL load
 * it through BitmapsUtils. Rows without one show the ic_prize icon with FIT_CENTER scaling and a
 * fixed padding of 16 on each side. A recycled row can still carry that icon styling, so each
 * PrizeViewHolder records the image's layout-defined scale type and padding when it is created.
 * The photo branch restores those values before loading.
 */
package com.caltemex.features.challenges.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ChallengePrizeItemLayoutBinding;
import com.caltemex.features.challenges.fragments.listener.IChallengePrizeClickListener;
import com.caltemex.global.models.Prize;

import java.util.List;

import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public class   ChallengePrizesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Prize> prizes;
    private final IChallengePrizeClickListener listener;

    public ChallengePrizesAdapter(Context context,
                                  IChallengePrizeClickListener listener,
                                  List<Prize> prize) {
        // The list is stored as given; changes made to it later appear only after a notify call on
        // this adapter.
        this.prizes = prize;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ChallengePrizeItemLayoutBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.challenge_prize_item_layout, parent, false);

        return new PrizeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Prize prize = this.prizes.get(holder.getBindingAdapterPosition());

        ((PrizeViewHolder) holder).getBinding().tvChallengeItemPrizeTitle.setText(prize.getTitle());
        ((PrizeViewHolder) holder).getBinding().tvChallengeItemPrizeDesc.setText(prize.getDescription());

        // A null or empty photo URL sends the row to the icon branch, which swaps in ic_prize,
        // FIT_CENTER and a padding of 16.
        if (!StringUtils.isEmptyOrNull(prize.getFotoUrl())) {
            PrizeViewHolder prizeHolder = (PrizeViewHolder) holder;
            // Undoes the icon branch's FIT_CENTER and padding of 16, which a recycled holder may
            // still carry from an earlier prize.
            prizeHolder.getBinding().imgChallengeItemPrize.setScaleType(prizeHolder.defaultScaleType);
            // Relative padding takes the saved start and end values in that order, so
            // right-to-left layouts get the original sides back.
            prizeHolder.getBinding().imgChallengeItemPrize.setPaddingRelative(prizeHolder.defaultPadding[0],
                    prizeHolder.defaultPadding[1], prizeHolder.defaultPadding[2], prizeHolder.defaultPadding[3]);
            BitmapsUtils.GlideLoadImage(
                    ((PrizeViewHolder) holder).getBinding().imgChallengeItemPrize.getContext(),
                    prize.getFotoUrl(),
                    R.drawable.not_found_drawable,
                    ((PrizeViewHolder) holder).getBinding().imgChallengeItemPrize,
                    null,
                    null,
                    true,
                    true,
                    null
            );
        } else {
            ((PrizeViewHolder) holder).getBinding().imgChallengeItemPrize.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ((PrizeViewHolder) holder).getBinding().imgChallengeItemPrize.setImageResource(R.drawable.ic_prize);
            ((PrizeViewHolder) holder).getBinding().imgChallengeItemPrize.setPadding(16,16,16,16);
        }

        ((PrizeViewHolder) holder).getBinding().btnChallengePrizeShowMore.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Uses the prize captured during this bind, so the tap reports the Prize shown in
                // this row.
                listener.onPrizeClicked(prize);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (prizes != null)
            return prizes.size();
        return 0;
    }

    class PrizeViewHolder extends RecyclerView.ViewHolder {
        private ChallengePrizeItemLayoutBinding binding;
        /**
         * Both defaults are captured once in the constructor, before any bind has changed the
         * image, so they hold the values from the inflated layout.
         */
        private final ImageView.ScaleType defaultScaleType;
        private final int[] defaultPadding;

        PrizeViewHolder(ChallengePrizeItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ImageView image = binding.imgChallengeItemPrize;
            this.defaultScaleType = image.getScaleType();
            // Stored as start, top, end, bottom to match the argument order of setPaddingRelative.
            this.defaultPadding = new int[]{image.getPaddingStart(), image.getPaddingTop(),
                    image.getPaddingEnd(), image.getPaddingBottom()};
        }

        public ChallengePrizeItemLayoutBinding getBinding() {
            return binding;
        }
    }
}
