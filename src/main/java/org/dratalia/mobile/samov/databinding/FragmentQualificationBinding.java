/*
 * Binds the qualification detail screen's layout to typed view references so callers can reach
 * each view without their own lookups. Callers get an instance from either inflate overload or
 * from bind, and inflate always ends by calling bind. bind looks up all twenty-one child views by
 * id in a fixed order. It passes them to the private constructor only when every one is found;
 * otherwise it throws naming the first id that was not found. The resulting object shares no state
 * beyond the view references it holds, and each reference is fixed once built.
 */
package org.dratalia.mobile.samov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dratalia.mobile.samov.R;
import org.dratalia.mobile.samov.ui.components.QualificationHeaderComponent;

/**
 * Holds final references to the layout's root and its twenty-one child views. An instance cannot
 * exist with any of them null, because the constructor is only reached after every lookup
 * succeeded.
 */
public final class FragmentQualificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public view fields are final and set once in the constructor, so swapping a view later
   * means inflating and binding anew.
   */
  @NonNull
  public final LinearLayout llConvocationContainer;

  @NonNull
  public final LinearLayout llCreditsContainer;

  @NonNull
  public final LinearLayout llQualificationContainer;

  @NonNull
  public final LinearLayout llQualificationDateContainer;

  @NonNull
  public final LinearLayout llQualificationRevisionContainer;

  /**
   * Unlike the other containers this one is typed LinearLayoutCompat, so the matching element in
   * the layout must be that class or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat llSeparator;

  @NonNull
  public final LinearLayout llYearContainer;

  /**
   * A project component rather than a framework widget; if the layout declares a different class
   * under this id, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final QualificationHeaderComponent qhcHeader;

  @NonNull
  public final TextView tvConvocationLabel;

  @NonNull
  public final TextView tvConvocationValue;

  @NonNull
  public final TextView tvCreditsLabel;

  @NonNull
  public final TextView tvCreditsValue;

  @NonNull
  public final TextView tvQualificationDateLabel;

  @NonNull
  public final TextView tvQualificationDateValue;

  @NonNull
  public final TextView tvQualificationLabel;

  @NonNull
  public final TextView tvQualificationRevisionLabel;

  @NonNull
  public final TextView tvQualificationRevisionPlace;

  @NonNull
  public final TextView tvQualificationRevisionValue;

  @NonNull
  public final TextView tvQualificationValue;

  @NonNull
  public final TextView tvYearLabel;

  @NonNull
  public final TextView tvYearValue;

  /**
   * Private so that bind is the only path to an instance, which keeps every field non-null.
   */
  private FragmentQualificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llConvocationContainer, @NonNull LinearLayout llCreditsContainer,
      @NonNull LinearLayout llQualificationContainer,
      @NonNull LinearLayout llQualificationDateContainer,
      @NonNull LinearLayout llQualificationRevisionContainer,
      @NonNull LinearLayoutCompat llSeparator, @NonNull LinearLayout llYearContainer,
      @NonNull QualificationHeaderComponent qhcHeader, @NonNull TextView tvConvocationLabel,
      @NonNull TextView tvConvocationValue, @NonNull TextView tvCreditsLabel,
      @NonNull TextView tvCreditsValue, @NonNull TextView tvQualificationDateLabel,
      @NonNull TextView tvQualificationDateValue, @NonNull TextView tvQualificationLabel,
      @NonNull TextView tvQualificationRevisionLabel,
      @NonNull TextView tvQualificationRevisionPlace,
      @NonNull TextView tvQualificationRevisionValue, @NonNull TextView tvQualificationValue,
      @NonNull TextView tvYearLabel, @NonNull TextView tvYearValue) {
    this.rootView = rootView;
    this.llConvocationContainer = llConvocationContainer;
    this.llCreditsContainer = llCreditsContainer;
    this.llQualificationContainer = llQualificationContainer;
    this.llQualificationDateContainer = llQualificationDateContainer;
    this.llQualificationRevisionContainer = llQualificationRevisionContainer;
    this.llSeparator = llSeparator;
    this.llYearContainer = llYearContainer;
    this.qhcHeader = qhcHeader;
    this.tvConvocationLabel = tvConvocationLabel;
    this.tvConvocationValue = tvConvocationValue;
    this.tvCreditsLabel = tvCreditsLabel;
    this.tvCreditsValue = tvCreditsValue;
    this.tvQualificationDateLabel = tvQualificationDateLabel;
    this.tvQualificationDateValue = tvQualificationDateValue;
    this.tvQualificationLabel = tvQualificationLabel;
    this.tvQualificationRevisionLabel = tvQualificationRevisionLabel;
    this.tvQualificationRevisionPlace = tvQualificationRevisionPlace;
    this.tvQualificationRevisionValue = tvQualificationRevisionValue;
    this.tvQualificationValue = tvQualificationValue;
    this.tvYearLabel = tvYearLabel;
    this.tvYearValue = tvYearValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes are not turned into layout
    // params, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching: parent is used here only to build
    // layout params, and adding is done separately below.
    View root = inflater.inflate(R.layout.fragment_qualification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after any addView, so the returned object covers the same root whether it was
    // attached or not.
    return bind(root);
  }

  @NonNull
  public static FragmentQualificationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it; the only
    // normal exit is the return at its end.
    missingId: {
      // For example, if ll_convocation_container is found but ll_credits_container is not, id
      // holds R.id.ll_credits_container at the break, and that is the id the error names.
      id = R.id.ll_convocation_container;
      LinearLayout llConvocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llConvocationContainer == null) {
        break missingId;
      }

      id = R.id.ll_credits_container;
      LinearLayout llCreditsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCreditsContainer == null) {
        break missingId;
      }

      id = R.id.ll_qualification_container;
      LinearLayout llQualificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQualificationContainer == null) {
        break missingId;
      }

      id = R.id.ll_qualification_date_container;
      LinearLayout llQualificationDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQualificationDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_qualification_revision_container;
      LinearLayout llQualificationRevisionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQualificationRevisionContainer == null) {
        break missingId;
      }

      id = R.id.ll_separator;
      LinearLayoutCompat llSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llSeparator == null) {
        break missingId;
      }

      id = R.id.ll_year_container;
      LinearLayout llYearContainer = ViewBindings.findChildViewById(rootView, id);
      if (llYearContainer == null) {
        break missingId;
      }

      id = R.id.qhc_header;
      QualificationHeaderComponent qhcHeader = ViewBindings.findChildViewById(rootView, id);
      if (qhcHeader == null) {
        break missingId;
      }

      id = R.id.tv_convocation_label;
      TextView tvConvocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConvocationLabel == null) {
        break missingId;
      }

      id = R.id.tv_convocation_value;
      TextView tvConvocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConvocationValue == null) {
        break missingId;
      }

      id = R.id.tv_credits_label;
      TextView tvCreditsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsLabel == null) {
        break missingId;
      }

      id = R.id.tv_credits_value;
      TextView tvCreditsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsValue == null) {
        break missingId;
      }

      id = R.id.tv_qualification_date_label;
      TextView tvQualificationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_qualification_date_value;
      TextView tvQualificationDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationDateValue == null) {
        break missingId;
      }

      id = R.id.tv_qualification_label;
      TextView tvQualificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationLabel == null) {
        break missingId;
      }

      id = R.id.tv_qualification_revision_label;
      TextView tvQualificationRevisionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationRevisionLabel == null) {
        break missingId;
      }

      id = R.id.tv_qualification_revision_place;
      TextView tvQualificationRevisionPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationRevisionPlace == null) {
        break missingId;
      }

      id = R.id.tv_qualification_revision_value;
      TextView tvQualificationRevisionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationRevisionValue == null) {
        break missingId;
      }

      id = R.id.tv_qualification_value;
      TextView tvQualificationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationValue == null) {
        break missingId;
      }

      id = R.id.tv_year_label;
      TextView tvYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYearLabel == null) {
        break missingId;
      }

      id = R.id.tv_year_value;
      TextView tvYearValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYearValue == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a layout whose root is another type
      // fails here with a ClassCastException rather than a missing-view error.
      return new FragmentQualificationBinding((ConstraintLayout) rootView, llConvocationContainer,
          llCreditsContainer, llQualificationContainer, llQualificationDateContainer,
          llQualificationRevisionContainer, llSeparator, llYearContainer, qhcHeader,
          tvConvocationLabel, tvConvocationValue, tvCreditsLabel, tvCreditsValue,
          tvQualificationDateLabel, tvQualificationDateValue, tvQualificationLabel,
          tvQualificationRevisionLabel, tvQualificationRevisionPlace, tvQualificationRevisionValue,
          tvQualificationValue, tvYearLabel, tvYearValue);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows the
    // readable id, not the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
