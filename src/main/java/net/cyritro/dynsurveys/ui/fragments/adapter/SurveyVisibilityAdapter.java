/*
 * Supplies spinner rows for a list of strings, inflating one data-bound layout for the collapsed
 * selection and another for each dropdown entry. getView and getDropDownView both delegate to
 * createItemView with a mode string that picks the layout. A null entry shows as empty text.
 */
package net.cyritro.dynsurveys.ui.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import net.cyritro.ucomillas.R;
import net.cyritro.databinding.ItemSpinnerClosedBinding;
import net.cyritro.databinding.ItemSpinnerOpenedBinding;

import java.util.List;

public class SurveyVisibilityAdapter extends ArrayAdapter<String> {

    public static final String OPEN = "open";
    public static final String CLOSED = "closed";

    private final List<String> items;

    public SurveyVisibilityAdapter(Context context, List<String> items) {
        // Resource id 0 is passed because ArrayAdapter never builds these views itself;
        // createItemView inflates them.
        super(context, 0, items);
        this.items = items;
    }

    @Override
    public String getItem(int position) {
        // Returns null for any position when the list is empty. Otherwise an out-of-range position
        // still throws from List.get.
        if (items.size() > 0) {
            return items.get(position);
        }

        return null;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent, OPEN);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, parent, CLOSED);
    }

    /**
     * A new view is inflated on every call, and no recycled view is reused.
     */
    private View createItemView(int position, ViewGroup parent, String adapterType){

        boolean isClosedAdapter = adapterType.equals(CLOSED);

        if(isClosedAdapter) {
            ItemSpinnerClosedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_spinner_closed, parent, false);

            binding.txtItemTitleClosed.setText(items.get(position) != null ? items.get(position) : "");

            return binding.getRoot();
        } else {
            ItemSpinnerOpenedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_spinner_opened, parent, false);

            binding.txtItemTitleOpen.setText(items.get(position) != null ? items.get(position) : "");

            return binding.getRoot();
        }
    }
}
