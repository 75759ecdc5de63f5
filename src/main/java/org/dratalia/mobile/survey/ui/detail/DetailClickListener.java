package org.dratalia.mobile.survey.ui.detail;

import android.view.View;

/**
 * One listener class serves five buttons; value picks the handler: 0 retry, 1 previous, 2 back, 3
 * send.
 */
public final class DetailClickListener implements android.view.View.OnClickListener {
  public final int value;

  public final SurveyDetailFragment fragment;

  public DetailClickListener(SurveyDetailFragment surveyDetailFragment, int i) {
    this.value = i;
    this.fragment = surveyDetailFragment;
  }

  @Override
  public final void onClick(View view) {
    int i = this.value;
    SurveyDetailFragment surveyDetailFragment = this.fragment;
    switch (i) {
      case 0:
        SurveyDetailFragment.onRetryClick(surveyDetailFragment, view);
        return;
      case 1:
        SurveyDetailFragment.onPreviousClick(surveyDetailFragment, view);
        return;
      case 2:
        SurveyDetailFragment.onBackClick(surveyDetailFragment, view);
        return;
      case 3:
        SurveyDetailFragment.onSendClick(surveyDetailFragment, view);
        return;
      // Any other value, including negatives, goes to next.
      default:
        SurveyDetailFragment.onNextClick(surveyDetailFragment, view);
        return;
    }
  }
}
