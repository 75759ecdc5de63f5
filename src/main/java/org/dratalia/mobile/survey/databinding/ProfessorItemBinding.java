/*
 * Gives typed access to the views of the professor_item layout. Both inflate methods build the
 * tree from that layout and pass it to bind. bind finds six children by ID in a fixed order and
 * passes them, with the root, to the private constructor. The root view serves as both rootView
 * and courseContainer. The first child that is not found ends binding with a NullPointerException
 * that carries that child's resource name.
 */
package org.dratalia.mobile.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dratalia.mobile.survey.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps the views found when it
 * was built.
 */
public final class ProfessorItemBinding implements ViewBinding {
    /**
     * Holds the same object as rootView, because bind casts the root and passes it for both
     * arguments.
     */
    @NonNull
    public final ConstraintLayout courseContainer;
    @NonNull
    public final ImageView ivSurveyIcon;
    @NonNull
    public final ImageView ivWrongProfessor;
    @NonNull
    public final LinearLayout llSeparator;
    @NonNull
    public final TextView tvProfessorName;
    @NonNull
    public final TextView tvProfessorSubtitle1;
    @NonNull
    public final TextView tvProfessorSubtitle2;
    @NonNull
    private final ConstraintLayout rootView;

    private ProfessorItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout courseContainer, @NonNull ImageView ivSurveyIcon,
            @NonNull ImageView ivWrongProfessor, @NonNull LinearLayout llSeparator,
            @NonNull TextView tvProfessorName, @NonNull TextView tvProfessorSubtitle1,
            @NonNull TextView tvProfessorSubtitle2) {
        this.rootView = rootView;
        this.courseContainer = courseContainer;
        this.ivSurveyIcon = ivSurveyIcon;
        this.ivWrongProfessor = ivWrongProfessor;
        this.llSeparator = llSeparator;
        this.tvProfessorName = tvProfessorName;
        this.tvProfessorSubtitle1 = tvProfessorSubtitle1;
        this.tvProfessorSubtitle2 = tvProfessorSubtitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfessorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent gives the inflater no container, so it cannot build the
        // root's layout parameters against one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfessorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout parameters; false stops the inflater from
        // attaching the root and returning the parent instead. When attachToParent is true, the
        // root is added by hand afterwards, and bind still gets the root itself.
        View root = inflater.inflate(R.layout.professor_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfessorItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The cast throws ClassCastException if the given view is not a ConstraintLayout.
            ConstraintLayout courseContainer = (ConstraintLayout) rootView;

            // id is set before every lookup, so after any break it names the child that was not
            // found, and the code below can report it.
            id = R.id.iv_survey_icon;
            ImageView ivSurveyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSurveyIcon == null) {
                break missingId;
            }

            id = R.id.iv_wrong_professor;
            ImageView ivWrongProfessor = ViewBindings.findChildViewById(rootView, id);
            if (ivWrongProfessor == null) {
                break missingId;
            }

            // The lookup's return type is taken from the variable, so a view with this ID that is
            // not a LinearLayout fails with ClassCastException here rather than with the
            // missing-view error.
            id = R.id.ll_separator;
            LinearLayout llSeparator = ViewBindings.findChildViewById(rootView, id);
            if (llSeparator == null) {
                break missingId;
            }

            id = R.id.tv_professor_name;
            TextView tvProfessorName = ViewBindings.findChildViewById(rootView, id);
            if (tvProfessorName == null) {
                break missingId;
            }

            id = R.id.tv_professor_subtitle1;
            TextView tvProfessorSubtitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvProfessorSubtitle1 == null) {
                break missingId;
            }

            id = R.id.tv_professor_subtitle2;
            TextView tvProfessorSubtitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvProfessorSubtitle2 == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view.
            return new ProfessorItemBinding((ConstraintLayout) rootView, courseContainer,
                    ivSurveyIcon, ivWrongProfessor, llSeparator, tvProfessorName,
                    tvProfessorSubtitle1, tvProfessorSubtitle2);
        }
        // Reached only through a break. For example, if iv_wrong_professor is missing, id holds
        // R.id.iv_wrong_professor, and getResourceName supplies its package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
