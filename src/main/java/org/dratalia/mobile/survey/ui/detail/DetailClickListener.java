package org.dratalia.mobile.survey.ui.detail;

import android.view.View;

/**
 * One listener class serves five buttons; kind picks the handler: 0 retry, 1 previous, 2 back, 3
 * send.
 */
public final class DetailClickListener implements android.view.View.OnClickListener {
  public final int kind;

  public final SurveyDetailFragment fragment;

  public DetailClickListener(SurveyDetailFragment surveyDetailFragment, int kind) {
    this.kind = kind;
    this.fragment = surveyDetailFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        SurveyDetailFragment.onRetryClick(fragment, view);
        return;
      case 1:
        SurveyDetailFragment.onPreviousClick(fragment, view);
        return;
      case 2:
        SurveyDetailFragment.onBackClick(fragment, view);
        return;
      case 3:
        SurveyDetailFragment.onSendClick(fragment, view);
        return;
      // Any other kind, including negatives, goes to next.
      default:
        SurveyDetailFragment.onNextClick(fragment, view);
        return;
    }
  }
}
