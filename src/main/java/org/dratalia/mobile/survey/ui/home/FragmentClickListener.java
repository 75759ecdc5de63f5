package org.dratalia.mobile.survey.ui.home;

import android.view.View;

/**
 * Kind 0 wires the retry handler; any other kind wires the action button handler.
 */
public final class FragmentClickListener implements android.view.View.OnClickListener {
  public final int kind;

  public final SurveyFragment fragment;

  public FragmentClickListener(SurveyFragment surveyFragment, int kind) {
    this.kind = kind;
    this.fragment = surveyFragment;
  }

  @Override
  public final void onClick(View view) {
    if (kind != 0) {
      SurveyFragment.onActionButtonClick(fragment, view);
    } else {
      SurveyFragment$setupObservers$1.onRetryClick(fragment, view);
    }
  }
}
