/*
 * Binds a locale list to rows that show each locale's name and marks one row as selected. A
 * selected row gets a visible indicator, an accessibility description and the app's text-and-icons
 * colour. At creation, the marked row is the one matching the language LocaleHelper has persisted.
 * A tap on a row whose code differs from the language in use moves the mark to that row, redraws
 * all rows and passes the locale to the listener. Nothing else resets the mark, so a new adapter
 * is needed to return to the persisted language.
 */
package com.caltemex.features.settings.activities.languages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.ItemEditLanguagesBinding;
import com.caltemex.global.models.Locale;

import java.util.List;

import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.OnSafeClickListener;

/**
 * Selection lives in two fields, and a row counts as selected if either one matches it.
 */
public class LanguagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Listener. */
    private final ILangsClickListener listener;

    /** List of Locale. */
    private final List<Locale> locales;

    /** Current Language position. */
    private int selectedPosition = -1;

    /** Current Language. */
    private String currentLanguage;

    /** Activity. */
    private final Activity activity;

    /**
     * Constructor.
     *
     * @param listener Listener
     * @param locales  List of Locale
     */
    public LanguagesAdapter(final Activity activity, final ILangsClickListener listener,
                            final List<Locale> locales) {
        this.listener = listener;
        this.locales = locales;
        this.activity = activity;
        // The persisted language is read only here, so later changes to it are not seen by this
        // adapter.
        currentLanguage = LocaleHelper.getInstance(this.activity).getPersistedData();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final ItemEditLanguagesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_edit_languages, parent, false);
        return new LanguageViewHolder(binding);
    }

    @SuppressLint({"NotifyDataSetChanged", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final Locale locale = locales.get(holder.getBindingAdapterPosition());
        final ItemEditLanguagesBinding binding = ((LanguageViewHolder) holder).getBinding();
        // A row is marked if it was tapped or if its code equals the persisted language. For
        // example, with locales es and en and es persisted, row 0 is marked. Tapping en sets
        // selectedPosition to 1 and clears currentLanguage, so after the redraw only row 1
        // matches.
        if (selectedPosition == holder.getBindingAdapterPosition() || currentLanguage.equals(locale.getCode())) {
            binding.itemEditLangsTitle.setContentDescription(activity.getResources().
                    getString(R.string.ACCESSIBILITY_ITEM_SELECTED) + " " + locale.getName());
            binding.itemEditLangsTitle.setTextColor(activity.getColor(R.color.appCrueColorTextAndIcons));
            binding.itemEditLangsSelected.setVisibility(View.VISIBLE);
        } else {
            if (Global.isDarkModeEnabled(activity)) {
                binding.itemEditLangsTitle.setTextColor(Color.WHITE);
            } else {
                binding.itemEditLangsTitle.setTextColor(Color.BLACK);
            }
            // A recycled row may still carry the selected description from an earlier bind, so it
            // is cleared here.
            binding.itemEditLangsTitle.setContentDescription(null);
            binding.itemEditLangsSelected.setVisibility(View.GONE);
        }
        binding.itemEditLangsTitle.setText(locale.getName());
        binding.llItemLang.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(final View v) {
                // Taps on the language already in use are ignored, so no alert is raised for it.
                if (!locale.getCode().equals(LocaleHelper.getInstance(activity).getLanguage())) {
                    selectedPosition = holder.getAdapterPosition();
                    // Clearing the persisted code stops its row from matching, so only the tapped
                    // row stays marked.
                    currentLanguage = "";
                    // Every row is rebound, so the old mark is removed as well as the new one
                    // drawn.
                    notifyDataSetChanged();
                    listener.selectLang(locale);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return locales != null ? locales.size() : 0;
    }

    /**
     * {@link RecyclerView.ViewHolder}.
     */
    static class LanguageViewHolder extends RecyclerView.ViewHolder {

        /** Binding. */
        private final ItemEditLanguagesBinding binding;

        /**
         * Contructor.
         *
         * @param itemView Binding
         */
        LanguageViewHolder(final ItemEditLanguagesBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * Getter de binding.
         *
         * @return binding
         */
        public ItemEditLanguagesBinding getBinding() {
            return binding;
        }
    }
}
