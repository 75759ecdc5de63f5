/*
 * Gives typed access to the views of the plan_item layout. Both inflate methods build the tree
 * from that layout and pass it to bind, which finds each required child by ID and hands them to
 * the private constructor. bind also works alone on a tree inflated elsewhere. The root and
 * courseContainer end up as the same ConstraintLayout object, and a missing child stops binding
 * with a NullPointerException that names its ID.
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

public final class PlanItemBinding implements ViewBinding {
    /**
     * Not a child lookup: bind passes the root view itself for both this field and rootView, so
     * they always refer to one object.
     */
    @NonNull
    public final ConstraintLayout courseContainer;
    @NonNull
    public final ImageView ivSurveyIcon;
    @NonNull
    public final TextView tvPlanName;
    @NonNull
    public final TextView tvPlanSubtitle1;
    @NonNull
    public final TextView tvPlanSubtitle2;
    @NonNull
    private final ConstraintLayout rootView;

    private PlanItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout courseContainer, @NonNull ImageView ivSurveyIcon,
            @NonNull TextView tvPlanName, @NonNull TextView tvPlanSubtitle1,
            @NonNull TextView tvPlanSubtitle2) {
        this.rootView = rootView;
        this.courseContainer = courseContainer;
        this.ivSurveyIcon = ivSurveyIcon;
        this.tvPlanName = tvPlanName;
        this.tvPlanSubtitle1 = tvPlanSubtitle1;
        this.tvPlanSubtitle2 = tvPlanSubtitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the top of the tree, which callers add to a container or use as the item view.
        return rootView;
    }

    @NonNull
    public static PlanItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's XML layout parameters
        // for.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the root's layout parameters be built for that container. Passing
        // false keeps the inflater from attaching the root, so it returns the root rather than the
        // parent. Attaching happens below only when asked.
        View root = inflater.inflate(R.layout.plan_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlanItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Throws ClassCastException if the given view is not a ConstraintLayout.
            ConstraintLayout courseContainer = (ConstraintLayout) rootView;

            // Each step stores its ID in id before the lookup, so a break leaves id holding the ID
            // that failed. For example, if tv_plan_name is absent, ivSurveyIcon is found, id
            // becomes R.id.tv_plan_name, and the break skips the return.
            id = R.id.iv_survey_icon;
            ImageView ivSurveyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSurveyIcon == null) {
                break missingId;
            }

            id = R.id.tv_plan_name;
            TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanName == null) {
                break missingId;
            }

            id = R.id.tv_plan_subtitle1;
            TextView tvPlanSubtitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanSubtitle1 == null) {
                break missingId;
            }

            id = R.id.tv_plan_subtitle2;
            TextView tvPlanSubtitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanSubtitle2 == null) {
                break missingId;
            }

            return new PlanItemBinding((ConstraintLayout) rootView, courseContainer, ivSurveyIcon,
                    tvPlanName, tvPlanSubtitle1, tvPlanSubtitle2);
        }
        // Reached only through a break. getResourceName turns the int ID into its readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
