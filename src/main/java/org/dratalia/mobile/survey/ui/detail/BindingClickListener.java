package org.dratalia.mobile.survey.ui.detail;

import android.view.View;

import org.dratalia.mobile.survey.databinding.FragmentSurveyDetailBinding;

/**
 * Kind 0 routes to the tip icon handler and any nonzero kind to the tip handler; the binding,
 * not a fragment, is passed through.
 */
public final class BindingClickListener implements android.view.View.OnClickListener {
  public final int kind;

  public final FragmentSurveyDetailBinding binding;

  public BindingClickListener(FragmentSurveyDetailBinding fragmentSurveyDetailBinding,
      int kind) {
    this.kind = kind;
    this.binding = fragmentSurveyDetailBinding;
  }

  @Override
  public final void onClick(View view) {
    if (kind != 0) {
      SurveyDetailFragment.onTipClick(binding, view);
    } else {
      SurveyDetailFragment.onTipIconClick(binding, view);
    }
  }
}
