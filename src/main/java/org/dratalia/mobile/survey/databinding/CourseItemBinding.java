/*
 * Binds the course list item layout. Its ConstraintLayout root is itself the course container and
 * holds an icon plus grade and name texts. bind() checks the three children in the order icon,
 * grade, name and reports only the first missing ID through a NullPointerException.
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

public final class CourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout courseContainer;

  @NonNull
  public final ImageView ivSurveyIcon;

  @NonNull
  public final TextView tvCourseGrade;

  @NonNull
  public final TextView tvCourseName;

  private CourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout courseContainer, @NonNull ImageView ivSurveyIcon,
      @NonNull TextView tvCourseGrade, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.courseContainer = courseContainer;
    this.ivSurveyIcon = ivSurveyIcon;
    this.tvCourseGrade = tvCourseGrade;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's LayoutParams. Attaching to it
    // happens separately, so the method returns the item's own root either way.
    View root = inflater.inflate(R.layout.course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the container is the root. This cast runs first, so a root of
      // another type throws ClassCastException before any ID is checked.
      ConstraintLayout courseContainer = (ConstraintLayout) rootView;

      id = R.id.iv_survey_icon;
      ImageView ivSurveyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSurveyIcon == null) {
        break missingId;
      }

      id = R.id.tv_course_grade;
      TextView tvCourseGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseGrade == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // rootView and courseContainer end up as the same object, so changes through either field
      // affect one view.
      return new CourseItemBinding((ConstraintLayout) rootView, courseContainer, ivSurveyIcon,
          tvCourseGrade, tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
