/*
 * Gives typed access to the views of the select_response_item layout. The inflate methods build
 * the tree from that layout and pass it to bind. bind finds two text views by ID and creates the
 * binding, and it throws a NullPointerException naming the first one that is not found. The root
 * view fills both rootView and responseContainer.
 */
package org.dratalia.mobile.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dratalia.mobile.survey.R;

public final class SelectResponseItemBinding implements ViewBinding {
    /**
     * Not found by ID: bind passes the root itself, so this and rootView are one object.
     */
    @NonNull
    public final ConstraintLayout responseContainer;
    @NonNull
    public final TextView tvResponseSubtitle;
    @NonNull
    public final TextView tvResponseTitle;
    @NonNull
    private final ConstraintLayout rootView;

    private SelectResponseItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout responseContainer, @NonNull TextView tvResponseSubtitle,
            @NonNull TextView tvResponseTitle) {
        this.rootView = rootView;
        this.responseContainer = responseContainer;
        this.tvResponseSubtitle = tvResponseSubtitle;
        this.tvResponseTitle = tvResponseTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectResponseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's XML layout parameters
        // for.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectResponseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root and returning the parent instead; the
        // parent still shapes the root's layout parameters. The root is attached below only on
        // request.
        View root = inflater.inflate(R.layout.select_response_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectResponseItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Throws ClassCastException if the given view is not a ConstraintLayout.
            ConstraintLayout responseContainer = (ConstraintLayout) rootView;

            // The subtitle is checked before the title, so if both are missing, the error names
            // tv_response_subtitle.
            id = R.id.tv_response_subtitle;
            TextView tvResponseSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvResponseSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_response_title;
            TextView tvResponseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvResponseTitle == null) {
                break missingId;
            }

            return new SelectResponseItemBinding((ConstraintLayout) rootView, responseContainer,
                    tvResponseSubtitle, tvResponseTitle);
        }
        // Reached only through a break; id still holds the failed ID, and getResourceName turns it
        // into a readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
