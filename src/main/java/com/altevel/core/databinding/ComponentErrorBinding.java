/*
 * Holds typed references to the views of the component_error layout, including a retry control.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind. bind
 * finds four required children by id and throws naming the first one missing. The root must be a
 * ConstraintLayout and is used as both rootView and errorContainer.
 */
package com.altevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altevel.core.R;

public final class ComponentErrorBinding implements ViewBinding {
    @NonNull
    public final TextView btnRetry;
    /**
     * The same object as rootView; bind passes the root view for both slots.
     */
    @NonNull
    public final ConstraintLayout errorContainer;
    @NonNull
    public final ImageView ivErrorIcon;
    @NonNull
    public final TextView tvErrorText;
    @NonNull
    public final TextView tvErrorTitle;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ComponentErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ComponentErrorBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ComponentErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the layout params come from the parent, then adds the view
        // only if asked. That step requires viewGroup to be non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.component_error, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ComponentErrorBinding.bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ComponentErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRetry, @NonNull ConstraintLayout errorContainer, @NonNull ImageView ivErrorIcon, @NonNull TextView tvErrorText, @NonNull TextView tvErrorTitle) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.errorContainer = errorContainer;
        this.ivErrorIcon = ivErrorIcon;
        this.tvErrorText = tvErrorText;
        this.tvErrorTitle = tvErrorTitle;
    }

    @NonNull
    public static ComponentErrorBinding bind(@NonNull View view) {
        // Lookups run in the order btn_retry, iv_error_icon, tv_error_text, tv_error_title. n is
        // overwritten before each one, so the exception thrown at any level names the id that was
        // just missing.
        int n = R.id.btn_retry;
        TextView retryView = ViewBindings.findChildViewById(view, n);
        if (retryView != null) {
            // The root cast comes only after btn_retry is found, so a missing retry view is
            // reported before a wrong root type would be.
            ConstraintLayout constraintLayout = (ConstraintLayout)view;
            n = R.id.iv_error_icon;
            // The text and title lookups below are held as Object and cast to TextView only in the
            // constructor call. A child with the right id but the wrong type therefore fails there
            // with ClassCastException.
            Object iconView = (ImageView)ViewBindings.findChildViewById(view, n);
            if (iconView != null) {
                n = R.id.tv_error_text;
                Object textView = ViewBindings.findChildViewById(view, n);
                if (textView != null) {
                    n = R.id.tv_error_title;
                    Object titleView = ViewBindings.findChildViewById(view, n);
                    if (titleView != null) {
                        return new ComponentErrorBinding(constraintLayout, retryView, constraintLayout, (ImageView)iconView, (TextView)textView, (TextView)titleView);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
