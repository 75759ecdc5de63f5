/*
 * Binds the question screen layout. Its ConstraintLayout root doubles as the calendar component,
 * and six children are required beneath it: an EditText, a RecyclerView and four TextViews.
 * inflate() creates the tree and bind() resolves each child by ID. bind() stops at the first
 * absent child with a NullPointerException that names it.
 */
package org.dratalia.mobile.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dratalia.mobile.survey.R;

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCalendarComponent;

  @NonNull
  public final EditText etResponse;

  @NonNull
  public final RecyclerView rvResponses;

  @NonNull
  public final TextView tvQuestionEncunciate;

  @NonNull
  public final TextView tvQuestionLink;

  @NonNull
  public final TextView tvQuestionProgress;

  @NonNull
  public final TextView tvQuestionRequired;

  private FragmentQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalendarComponent, @NonNull EditText etResponse,
      @NonNull RecyclerView rvResponses, @NonNull TextView tvQuestionEncunciate,
      @NonNull TextView tvQuestionLink, @NonNull TextView tvQuestionProgress,
      @NonNull TextView tvQuestionRequired) {
    this.rootView = rootView;
    this.clCalendarComponent = clCalendarComponent;
    this.etResponse = etResponse;
    this.rvResponses = rvResponses;
    this.tvQuestionEncunciate = tvQuestionEncunciate;
    this.tvQuestionLink = tvQuestionLink;
    this.tvQuestionProgress = tvQuestionProgress;
    this.tvQuestionRequired = tvQuestionRequired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to the parent only on request. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the ID that was not found.
    int id;
    missingId: {
      // The calendar component is the root itself rather than a child, so it needs no lookup and
      // can never be reported missing. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clCalendarComponent = (ConstraintLayout) rootView;

      // Lookups run in the order EditText, RecyclerView, then the four TextViews. If several are
      // absent, only the first in this order appears in the message.
      id = R.id.et_response;
      EditText etResponse = ViewBindings.findChildViewById(rootView, id);
      if (etResponse == null) {
        break missingId;
      }

      id = R.id.rv_responses;
      RecyclerView rvResponses = ViewBindings.findChildViewById(rootView, id);
      if (rvResponses == null) {
        break missingId;
      }

      id = R.id.tv_question_encunciate;
      TextView tvQuestionEncunciate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionEncunciate == null) {
        break missingId;
      }

      id = R.id.tv_question_link;
      TextView tvQuestionLink = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionLink == null) {
        break missingId;
      }

      id = R.id.tv_question_progress;
      TextView tvQuestionProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionProgress == null) {
        break missingId;
      }

      id = R.id.tv_question_required;
      TextView tvQuestionRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionRequired == null) {
        break missingId;
      }

      // Passing rootView twice means rootView and clCalendarComponent refer to one view.
      return new FragmentQuestionBinding((ConstraintLayout) rootView, clCalendarComponent,
          etResponse, rvResponses, tvQuestionEncunciate, tvQuestionLink, tvQuestionProgress,
          tvQuestionRequired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
