/*
 * Supplies category strings to a spinner, inflating a data-bound closed layout for the selected
 * item and an opened layout for each drop-down row.
 */
package com.caltemex.features.notices.activities.mvvm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.caltemex.R;
import com.caltemex.databinding.ItemSpinnerClosedBinding;
import com.caltemex.databinding.ItemSpinnerOpenedBinding;

import java.util.List;

public class NoticesCategoriesAdapter extends ArrayAdapter<String> {
    public static final String OPEN = "open";
    public static final String CLOSED = "closed";
    /**
     * The same list handed to the superclass, so getItem and the adapter's count read one list.
     */
    private final List<String> items;

    public NoticesCategoriesAdapter(Context context, List<String> objects) {
        // Resource id 0 because every view comes from createItemView rather than the base class's
        // own inflation.
        super(context, 0, objects);
        this.items = objects;
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored here and in getView, so every call inflates a fresh binding.
        return createItemView(position, parent, OPEN);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent, CLOSED);
    }

    private View createItemView(int position, ViewGroup parent, String type) {
        // Any type other than CLOSED, including OPEN, gets the opened layout.
        if (type.equals(CLOSED)) {
            ItemSpinnerClosedBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.item_spinner_closed, parent, false);
            binding.txtItemTitleClosed.setText(items.get(position));
            return binding.getRoot();
        } else {
            ItemSpinnerOpenedBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.item_spinner_opened, parent, false);
            binding.txtItemTitleOpen.setText(items.get(position));
            return binding.getRoot();
        }
    }
}
