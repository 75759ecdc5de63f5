/*
 * Binds a list of event programme entries to RecyclerView rows, one data-bound row layout per
 * entry. For each row, onBindViewHolder formats the opening and closing times in the event
 * timezone and shows a date header only when the entry's formatted date differs from the previous
 * entry's. It also renders the description through HtmlParser and routes a tap on the row content
 * to the SymIProgrammeClickListener given in the constructor. The activity, list and timezone are
 * held for the adapter's lifetime and read on every bind, and getCustomDate repeats the header
 * formatting so neighbouring rows can be compared.
 */
package net.cyritro.dynsymposium.ui.fragments.programme.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.utils.texts.HtmlParser;

import java.util.List;
import java.util.Locale;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.databinding.SymProgrammeListItemLayoutBinding;
import net.cyritro.dynsymposium.global.models.SymEvent;
import net.cyritro.dynsymposium.ui.fragments.programme.interfaces.SymIProgrammeClickListener;
import net.cyritro.dynsymposium.utils.texts.SymDateUtils;

public class SymProgrammesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region ATTRIBUTES
    private final Activity activity;
    private final List<SymEvent.Programme> programmes;
    /**
     * Timezone passed to every SymDateUtils call, so formatted times, the day-of-month check and
     * the headers all use the same zone.
     */
    private final String timezone;
    private final SymIProgrammeClickListener clickListener;
    //endregion


    //region CONSTRUCTOR

    /**
     * Constructor
     *
     * @param activity      activity
     * @param programmes    programmes
     * @param timezone      timezone
     * @param clickListener click listener
     */
    public SymProgrammesAdapter(Activity activity,
                                List<SymEvent.Programme> programmes, String timezone,
                                SymIProgrammeClickListener clickListener) {
        this.activity = activity;
        this.programmes = programmes;
        this.timezone = timezone;
        this.clickListener = clickListener;

    }

    //endregion


    //region SYSTEM METHODS
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SymProgrammeListItemLayoutBinding listItemBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.sym_programme_list_item_layout, parent, false);

        return new ProgrammeViewHolder(listItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is read by binding adapter position, and that same position is used below to
        // find the previous entry for the header check.
        final SymEvent.Programme itemProgramme =
                programmes.get(holder.getBindingAdapterPosition());


        final SymProgrammeListItemLayoutBinding itemBinding =
                ((ProgrammeViewHolder) holder).getBinding();

        // Stored opening and closing values are multiplied by 1000 before they reach SymDateUtils;
        // the 1000L literal keeps the product in long arithmetic whatever integer type the getters
        // return.
        long lEventStartDate = itemProgramme.getOpeningDate() * 1000L;
        long lEventEndDate = itemProgramme.getClosingDate() * 1000L;

        // The header text comes from SYMP2_DATE_FORMAT. The previous row's date is formatted the
        // same way, so two items share a header only when their formatted dates are equal.
        String eventCustomDate =
                SymDateUtils.getLocaleDateString(
                        lEventStartDate,
                        activity.getString(R.string.SYMP2_DATE_FORMAT),
                        Locale.getDefault().getLanguage(),
                        this.timezone);

        String sEventStartHour =
                SymDateUtils.getLocaleDateString(lEventStartDate,
                        "HH:mm", Locale.getDefault().getLanguage(), this.timezone);

        String sEventEndHour = "";

        // Only the day of month is compared, in the event timezone. An entry from 09:00 to 11:30
        // on one day shows "09:00 - 11:30". If it closes on a different day of the month, the end
        // uses the "dd MMM HH:mm" pattern, so the day and abbreviated month come before the
        // closing time.
        if (SymDateUtils.getDayOfMonth(lEventStartDate, this.timezone)
                == SymDateUtils.getDayOfMonth(lEventEndDate, this.timezone)) {


            sEventEndHour = SymDateUtils.getLocaleDateString(lEventEndDate, "HH:mm",
                    Locale.getDefault().getLanguage(), this.timezone);

        } else {

            sEventEndHour = SymDateUtils.getLocaleDateString(lEventEndDate, "dd MMM HH:mm",
                    Locale.getDefault().getLanguage(), this.timezone);

        }

        // Add date to visual List of dates
        final int bindingPosition = holder.getBindingAdapterPosition();
        // Position 0 always gets a header. For example, if rows 0 and 1 open on the same formatted
        // date, only row 0 shows it, and a row 2 on another date shows it again. Both branches set
        // visibility because a recycled holder keeps the previous row's state.
        if (bindingPosition == 0 || !eventCustomDate.equals(
                getCustomDate(programmes.get(bindingPosition - 1)))) {

            itemBinding.tvProgrammeDate.setText(eventCustomDate);

            itemBinding.tvProgrammeDate.setVisibility(View.VISIBLE);

        } else {
            itemBinding.tvProgrammeDate.setVisibility(View.GONE);
        }

        itemBinding.tvProgrammeTime.setText(
                String.format("%s - %s", sEventStartHour, sEventEndHour));



        itemBinding.tvProgrammeTitle.setText(itemProgramme.getTitle());

        // The title is passed alongside the description to HtmlParser, and the parsed result, not
        // the raw description, becomes the description text.
        final HtmlParser.TextViewParams paramsProgramTitle =
                new HtmlParser.TextViewParams("symposium",
                        "", itemProgramme.getTitle(),
                        itemProgramme.getDescription());

        itemBinding.tvProgrammeDescription
                .setText(HtmlParser.setTextViewHTML(paramsProgramTitle, activity,true));



        // The tint comes from a colour resource in another package's R class and is reapplied on
        // every bind.
        itemBinding.flNavListNext.setBackgroundTintList
                (ColorStateList.valueOf(activity.getColor
                        (net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons)));


        // The listener is reset on every bind, so a recycled row reports the programme now bound
        // to it and not the one it showed before.
        itemBinding.itemProgrammeContent.setOnClickListener(
                v -> onProgrammeClick(itemProgramme, v));

    }
    //endregion


    //region CLICK LISTENERS

    /**
     * The on programme click
     *
     * @param programme the programme
     * @param view      the view
     */
    private void onProgrammeClick(SymEvent.Programme programme, View view) {
        clickListener.onClickProgramme(programme);
    }

    //endregion

    //region OVERRIDE METHODS

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder, which indexes the list directly, is
        // never reached for it.
        return programmes != null ? programmes.size() : 0;
    }

    //endregion


    //region HELPER METHODS

    /**
     * To check if the user have programmes
     *
     * @return true or false
     */
    public boolean hasProgrammes() {
        return (this.programmes != null && this.programmes.size() > 0);
    }

    /**
     * Must format exactly as eventCustomDate does in onBindViewHolder, with the same multiplier,
     * pattern, language and timezone. Any difference would make equal dates compare unequal and
     * repeat the header on every row.
     */
    private String getCustomDate(SymEvent.Programme programme) {
        return SymDateUtils.getLocaleDateString(
                programme.getOpeningDate() * 1000L,
                activity.getString(R.string.SYMP2_DATE_FORMAT),
                Locale.getDefault().getLanguage(),
                this.timezone);
    }

    //endregion


    //region INNER CLASSES
    static class ProgrammeViewHolder extends RecyclerView.ViewHolder {

        /**
         * Binding created in onCreateViewHolder, kept so onBindViewHolder can reach the row's
         * views without lookups.
         */
        private final SymProgrammeListItemLayoutBinding binding;

        ProgrammeViewHolder(SymProgrammeListItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SymProgrammeListItemLayoutBinding getBinding() {
            return binding;
        }

    }
    //endregion
}
