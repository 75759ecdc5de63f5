/*
 * Gives typed access to the views of the qualification header layout: a course title, a
 * provisional label, and a qualification code inside its own container. inflate creates the view
 * tree and passes it to bind, which resolves each child by ID and throws on the first one it
 * cannot find. The root ConstraintLayout also serves as headerComponentContainer, so that field
 * and getRoot return the same view.
 */
package org.dratalia.mobile.samov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dratalia.mobile.samov.R;

/**
 * Immutable: fields are assigned once by the private constructor, which only bind calls.
 */
public final class QualificationHeaderComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerComponentContainer;

  @NonNull
  public final ConstraintLayout qualificationCodeContainer;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvProvisional;

  @NonNull
  public final TextView tvQualificationCode;

  private QualificationHeaderComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerComponentContainer,
      @NonNull ConstraintLayout qualificationCodeContainer, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvProvisional, @NonNull TextView tvQualificationCode) {
    this.rootView = rootView;
    this.headerComponentContainer = headerComponentContainer;
    this.qualificationCodeContainer = qualificationCodeContainer;
    this.tvCourseTitle = tvCourseTitle;
    this.tvProvisional = tvProvisional;
    this.tvQualificationCode = tvQualificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualificationHeaderComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualificationHeaderComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled below instead of by the inflater, so the returned view is the
    // layout root and not parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.qualification_header_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualificationHeaderComponentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Taken from the root by a cast rather than a lookup. A root of any other type throws
      // ClassCastException before any child is searched.
      ConstraintLayout headerComponentContainer = (ConstraintLayout) rootView;

      // Checks run in this order, so if both qualification_code_container and
      // tv_qualification_code are absent, the message names the container.
      id = R.id.qualification_code_container;
      ConstraintLayout qualificationCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qualificationCodeContainer == null) {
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

      return new QualificationHeaderComponentBinding((ConstraintLayout) rootView,
          headerComponentContainer, qualificationCodeContainer, tvCourseTitle, tvProvisional,
          tvQualificationCode);
    }
    // Reached only by a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
