/*
 * Shows a challenge's answer options as a single-choice list and reports the picked option to an
 * IAnswerClickListener. onCreateViewHolder inflates one bound row per option. onBindViewHolder
 * writes the lettered text, colours the row by whether it matches selectedPosition, and installs a
 * click handler. A click stores the row's position, rebinds every row so the previous choice loses
 * its highlight, then passes the chosen ChallengeOptions to the listener. The options list is
 * stored as given, so its indices must match the rows on screen.
 */
package com.caltemex.features.challenges.fragments.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ChallengeAnswerItemLayoutBinding;
import com.caltemex.features.challenges.fragments.listener.IAnswerClickListener;
import com.caltemex.global.models.ChallengeOptions;

import java.util.List;

import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;

public class ChallengeAnswersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private final List<ChallengeOptions> options;

    /**
     * -1 means nothing is chosen yet, because no row position is negative; binds and clicks both
     * read and write this value.
     */
    private int selectedPosition = -1;

    /**
     * Fourteen prefixes, indexed by row position; rows past the last one get no letter.
     */
    private final String[] optionLabels = {"a)","b)","c)", "d)","e)","f)","g)","h)","i)","j)","k)","l)","m)", "n)"};

    private final IAnswerClickListener listener;

    public ChallengeAnswersAdapter(Context context, List<ChallengeOptions> options, IAnswerClickListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ChallengeAnswerItemLayoutBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.challenge_answer_item_layout, parent, false);

        return new AnswerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        String name = options.get(holder.getBindingAdapterPosition()).getName();

        // Position 2 yields "c) " followed by the name; from position 14 on, the index would run
        // past the array, so the plain name is shown instead.
        if (holder.getBindingAdapterPosition() < optionLabels.length) {
            ((AnswerViewHolder) holder).getBinding().itemAnswerText.setText(String.format("%s %s", optionLabels[holder.getBindingAdapterPosition()], name));
        } else {
            ((AnswerViewHolder) holder).getBinding().itemAnswerText.setText(name);
        }

        // The chosen row gets white text in dark mode or the theme text colour otherwise, plus a
        // visible check. Every other row hides its check, which also clears a check left on a
        // recycled view.
        if (this.selectedPosition == holder.getBindingAdapterPosition()) {
            if(Global.isDarkModeEnabled(context)) ((AnswerViewHolder) holder).getBinding().itemAnswerText.setTextColor(Color.WHITE);
            else ((AnswerViewHolder) holder).getBinding().itemAnswerText.setTextColor(context.getColor(R.color.appCrueColorTextAndIcons));
            ((AnswerViewHolder) holder).getBinding().imgAnswerCheck.setVisibility(View.VISIBLE);
        } else {
            if(Global.isDarkModeEnabled(context)) ((AnswerViewHolder) holder).getBinding().itemAnswerText.setTextColor(Color.DKGRAY);
            else ((AnswerViewHolder) holder).getBinding().itemAnswerText.setTextColor(Color.parseColor("#1B1D23"));
            ((AnswerViewHolder) holder).getBinding().imgAnswerCheck.setVisibility(View.GONE);
        }

        ((AnswerViewHolder) holder).getBinding().rlAnswer.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Records the row bound here; notifyDataSetChanged then rebinds all rows so only
                // this one shows the check.
                selectedPosition = position;
                notifyDataSetChanged();
                // Reads the option back through selectedPosition, which now equals this row's
                // position.
                listener.onClickAnswer(options.get(selectedPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        if (options != null)
            return options.size();
        return 0;
    }

    /**
     * Turns the given image grey by applying a colour matrix with saturation 0; no adapter state
     * is read or changed.
     */
    public void setFinished(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
    }

    /**
     * Keeps the row's data binding so onBindViewHolder reaches its views directly on every rebind.
     */
    class AnswerViewHolder extends RecyclerView.ViewHolder {
        private ChallengeAnswerItemLayoutBinding binding;

        AnswerViewHolder(ChallengeAnswerItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ChallengeAnswerItemLayoutBinding getBinding() {
            return binding;
        }
    }
}
