package org.dratalia.mobile.survey.ui.home;

import android.view.View;

/**
 * Value 0 wires the retry handler; any other value wires the action button handler.
 */
public final class FragmentClickListener implements android.view.View.OnClickListener {
  public final int value;

  public final SurveyFragment fragment;

  public FragmentClickListener(SurveyFragment surveyFragment, int i) {
    this.value = i;
    this.fragment = surveyFragment;
  }

  @Override
  public final void onClick(View view) {
    int i = this.value;
    SurveyFragment surveyFragment = this.fragment;
    if (i != 0) {
      SurveyFragment.onActionButtonClick(surveyFragment, view);
    } else {
      SurveyFragment$setupObservers$1.onRetryClick(surveyFragment, view);
    }
  }
}
