/*
 * Gives typed access to the views of the response_item layout. The inflate methods build the tree
 * from that layout and pass it to bind. bind looks up three children by ID and constructs the
 * binding; if any child is absent, it throws a NullPointerException naming the missing ID. The
 * root view is stored both as rootView and as courseContainer.
 */
package org.dratalia.mobile.survey.databinding;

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

import org.dratalia.mobile.survey.R;

public final class ResponseItemBinding implements ViewBinding {
    /**
     * The same object as the root view; bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout courseContainer;
    @NonNull
    public final ImageView ivRequired;
    @NonNull
    public final ImageView ivResponded;
    @NonNull
    public final TextView tvCourseName;
    @NonNull
    private final ConstraintLayout rootView;

    private ResponseItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout courseContainer, @NonNull ImageView ivRequired,
            @NonNull ImageView ivResponded, @NonNull TextView tvCourseName) {
        this.rootView = rootView;
        this.courseContainer = courseContainer;
        this.ivRequired = ivRequired;
        this.ivResponded = ivResponded;
        this.tvCourseName = tvCourseName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResponseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container against which to build the root's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResponseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false builds layout parameters for that container without attaching
        // the root, so the inflater returns the root itself. Attaching is done separately only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.response_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResponseItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Throws ClassCastException when the given view is not a ConstraintLayout.
            ConstraintLayout courseContainer = (ConstraintLayout) rootView;

            // Setting id before each lookup means a break leaves id at the ID that failed. If
            // iv_required is missing, the loop of checks stops there and id is R.id.iv_required.
            id = R.id.iv_required;
            ImageView ivRequired = ViewBindings.findChildViewById(rootView, id);
            if (ivRequired == null) {
                break missingId;
            }

            id = R.id.iv_responded;
            ImageView ivResponded = ViewBindings.findChildViewById(rootView, id);
            if (ivResponded == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            // Only reached when iv_required, iv_responded and tv_course_name were all found.
            return new ResponseItemBinding((ConstraintLayout) rootView, courseContainer, ivRequired,
                    ivResponded, tvCourseName);
        }
        // getResourceName converts the int ID to its package:type/entry name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
