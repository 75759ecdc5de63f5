/*
 * Binds the component_loading layout, which needs one child, progress_bar. inflate builds the
 * view, optionally adds it to a parent, and hands it to bind. The root must be a ConstraintLayout;
 * getRoot returns it, and it is also exposed as progressContainer.
 */
package com.altevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altevel.core.R;

public final class ComponentLoadingBinding implements ViewBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout progressContainer;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ComponentLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ComponentLoadingBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ComponentLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view separately. Asking to attach
        // therefore needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.component_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ComponentLoadingBinding.bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ComponentLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressContainer) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
    }

    @NonNull
    public static ComponentLoadingBinding bind(@NonNull View view) {
        int n = R.id.progress_bar;
        // This is the only child lookup. If it returns null, the exception below names
        // progress_bar through n.
        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, n);
        if (progressBar != null) {
            // The root is cast twice and stored as the same object in both fields. The cast runs
            // only after the lookup succeeds, so a wrong root type shows up here as
            // ClassCastException.
            return new ComponentLoadingBinding((ConstraintLayout)view, progressBar, (ConstraintLayout)view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
