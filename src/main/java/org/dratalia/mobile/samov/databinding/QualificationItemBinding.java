/*
 * Gives typed access to one qualification entry: its course title, code, date, convocatory and
 * provisional labels, the code container and a divider. inflate builds the tree and delegates to
 * bind. bind looks up seven children by ID in a fixed order and throws, naming the first one it
 * cannot find. The root ConstraintLayout itself fills degreeContainer, so that field and getRoot
 * return the same view. Fields never change after construction, so each inflated copy needs its
 * own instance.
 */
package org.dratalia.mobile.samov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dratalia.mobile.samov.R;

public final class QualificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID: bind casts the root into this field.
   */
  @NonNull
  public final ConstraintLayout degreeContainer;

  /**
   * Declared as LinearLayout, so the view with ID divider_qualifications must be of that type.
   * Otherwise the assignment in bind fails with ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final LinearLayout dividerQualifications;

  @NonNull
  public final ConstraintLayout qualificationCodeContainer;

  @NonNull
  public final TextView tvConvocatory;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvProvisional;

  @NonNull
  public final TextView tvQualificationCode;

  @NonNull
  public final TextView tvQualificationDate;

  private QualificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout degreeContainer,
      @NonNull LinearLayout dividerQualifications,
      @NonNull ConstraintLayout qualificationCodeContainer, @NonNull TextView tvConvocatory,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvProvisional,
      @NonNull TextView tvQualificationCode, @NonNull TextView tvQualificationDate) {
    this.rootView = rootView;
    this.degreeContainer = degreeContainer;
    this.dividerQualifications = dividerQualifications;
    this.qualificationCodeContainer = qualificationCodeContainer;
    this.tvConvocatory = tvConvocatory;
    this.tvCourseTitle = tvCourseTitle;
    this.tvProvisional = tvProvisional;
    this.tvQualificationCode = tvQualificationCode;
    this.tvQualificationDate = tvQualificationDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the returned view is the item root. When
    // attachToParent is true, parent must not be null, and the item is already attached if bind
    // then throws.
    View root = inflater.inflate(R.layout.qualification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualificationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout degreeContainer = (ConstraintLayout) rootView;

      // If both divider_qualifications and tv_qualification_date are absent, the exception names
      // divider_qualifications, because that check runs first and the block exits at the first
      // null.
      id = R.id.divider_qualifications;
      LinearLayout dividerQualifications = ViewBindings.findChildViewById(rootView, id);
      if (dividerQualifications == null) {
        break missingId;
      }

      id = R.id.qualification_code_container;
      ConstraintLayout qualificationCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qualificationCodeContainer == null) {
        break missingId;
      }

      id = R.id.tv_convocatory;
      TextView tvConvocatory = ViewBindings.findChildViewById(rootView, id);
      if (tvConvocatory == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_provisional;
      TextView tvProvisional = ViewBindings.findChildViewById(rootView, id);
      if (tvProvisional == null) {
        break missingId;
      }

      id = R.id.tv_qualification_code;
      TextView tvQualificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationCode == null) {
        break missingId;
      }

      id = R.id.tv_qualification_date;
      TextView tvQualificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationDate == null) {
        break missingId;
      }

      return new QualificationItemBinding((ConstraintLayout) rootView, degreeContainer,
          dividerQualifications, qualificationCodeContainer, tvConvocatory, tvCourseTitle,
          tvProvisional, tvQualificationCode, tvQualificationDate);
    }
    // id still holds the ID that failed, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
