/*
 * Gives typed access to the survey detail screen. Its CoordinatorLayout root contains two
 * ConstraintLayouts, a LinearLayout, a ViewPager2, a RecyclerView, a ProgressBar, a Button, four
 * ImageViews and a plain View. bind() resolves all twelve children by ID before constructing the
 * binding, so a layout lacking any of them never produces an instance. The first absent ID is
 * named in a NullPointerException, and the root itself is cast rather than looked up.
 */
package org.dratalia.mobile.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import org.dratalia.mobile.survey.R;

public final class FragmentSurveyDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ConstraintLayout clDetailContainer;

  @NonNull
  public final LinearLayout disableBackground;

  @NonNull
  public final ImageView ivArrowBack;

  @NonNull
  public final ImageView ivArrowBottom;

  @NonNull
  public final ImageView ivArrowForward;

  @NonNull
  public final ProgressBar progressBarQuestions;

  @NonNull
  public final RecyclerView rvCourses;

  /**
   * Typed as a plain View, so any widget carrying this ID satisfies the binding, but callers get
   * no subclass methods through this field.
   */
  @NonNull
  public final View viewMargin;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, and bind() is the only caller. It passes thirteen views, with the root first.
   */
  private FragmentSurveyDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ImageView btnExpand, @NonNull Button btnSend,
      @NonNull ConstraintLayout clDetailContainer, @NonNull LinearLayout disableBackground,
      @NonNull ImageView ivArrowBack, @NonNull ImageView ivArrowBottom,
      @NonNull ImageView ivArrowForward, @NonNull ProgressBar progressBarQuestions,
      @NonNull RecyclerView rvCourses, @NonNull View viewMargin, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnExpand = btnExpand;
    this.btnSend = btnSend;
    this.clDetailContainer = clDetailContainer;
    this.disableBackground = disableBackground;
    this.ivArrowBack = ivArrowBack;
    this.ivArrowBottom = ivArrowBottom;
    this.ivArrowForward = ivArrowForward;
    this.progressBarQuestions = progressBarQuestions;
    this.rvCourses = rvCourses;
    this.viewMargin = viewMargin;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so the returned view is the CoordinatorLayout itself.
    // When attachToParent is true, the root is added to the parent afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_survey_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyDetailBinding bind(@NonNull View rootView) {
    // Lookups go in alphabetical order of ID name, from bottomSheet to viewpager. If several IDs
    // are missing, the message names the first in that order. For example, a layout lacking both
    // btn_send and rv_courses reports btn_send.
    int id;
    missingId: {
      id = R.id.bottomSheet;
      // The lookup is generic, so the expected class is enforced by the cast at this assignment. A
      // bottomSheet that is not a ConstraintLayout raises ClassCastException rather than the
      // missing-ID error.
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_expand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cl_detail_container;
      ConstraintLayout clDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDetailContainer == null) {
        break missingId;
      }

      id = R.id.disable_background;
      LinearLayout disableBackground = ViewBindings.findChildViewById(rootView, id);
      if (disableBackground == null) {
        break missingId;
      }

      id = R.id.iv_arrow_back;
      ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBack == null) {
        break missingId;
      }

      id = R.id.iv_arrow_bottom;
      ImageView ivArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBottom == null) {
        break missingId;
      }

      id = R.id.iv_arrow_forward;
      ImageView ivArrowForward = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowForward == null) {
        break missingId;
      }

      id = R.id.progress_bar_questions;
      ProgressBar progressBarQuestions = ViewBindings.findChildViewById(rootView, id);
      if (progressBarQuestions == null) {
        break missingId;
      }

      id = R.id.rv_courses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This is the last check, so reaching the return below proves all twelve children were
      // found.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast assumes a CoordinatorLayout and throws ClassCastException otherwise. It runs
      // only after every lookup has already passed.
      return new FragmentSurveyDetailBinding((CoordinatorLayout) rootView, bottomSheet, btnExpand,
          btnSend, clDetailContainer, disableBackground, ivArrowBack, ivArrowBottom, ivArrowForward,
          progressBarQuestions, rvCourses, viewMargin, viewpager);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
