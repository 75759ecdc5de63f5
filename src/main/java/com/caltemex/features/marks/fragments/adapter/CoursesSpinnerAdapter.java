/*
 * Adapter that supplies course rows to a spinner. The selected value uses the closed layout and
 * each dropdown row uses the opened layout. Both view methods pass to createItemView, which
 * inflates a fresh binding on every call and shows the course description.
 */
package com.caltemex.features.marks.fragments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltemex.R;
import com.caltemex.databinding.ItemSpinnerClosedBinding;
import com.caltemex.databinding.ItemSpinnerOpenedBinding;
import com.caltemex.global.models.Course;

import java.util.List;

/**
 * Adaptador del selector de cursos.
 **/
public class CoursesSpinnerAdapter extends ArrayAdapter<Course> {

    public static final String OPEN = "open";
    public static final String CLOSED = "closed";

    private final List<Course> courses;

    /**
     * Constructor de la clase
     */
    public CoursesSpinnerAdapter(Context context, List<Course> courses) {
        // Resource id 0 is never used for inflation, because getView and getDropDownView are both
        // overridden to inflate their own layouts.
        super(context, 0, courses);
        this.courses = courses;
    }

    @Override
    public Course getItem(int position) {
        // Reads from the list passed to the constructor, so a position outside that list throws
        // IndexOutOfBoundsException.
        return courses.get(position);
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

    private View createItemView(int position, ViewGroup parent, String spinnerType) {
        // Only CLOSED selects the closed layout; any other spinnerType, including OPEN, gets the
        // opened one. convertView is not passed in, so no row view is reused.
        boolean itemViewClosed = spinnerType.equals(CLOSED);

        if (itemViewClosed) {
            ItemSpinnerClosedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_spinner_closed, parent, false);
            // A null description is shown as an empty string rather than as the text "null".
            binding.txtItemTitleClosed.setText(courses.get(position).getDescripcion() != null ? courses.get(position).getDescripcion() : "");

            return binding.getRoot();
        } else {
            ItemSpinnerOpenedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_spinner_opened, parent, false);
            binding.txtItemTitleOpen.setText(courses.get(position).getDescripcion() != null ? courses.get(position).getDescripcion() : "");

            return binding.getRoot();
        }
    }


}
