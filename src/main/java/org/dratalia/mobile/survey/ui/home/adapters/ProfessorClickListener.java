package org.dratalia.mobile.survey.ui.home.adapters;

import android.view.View;

import org.dratalia.mobile.survey.data.model.Survey;

/**
 * Holds one survey per list item; value 0 routes to onItemClick, and any other value starts the
 * survey.
 */
public final class ProfessorClickListener implements android.view.View.OnClickListener {
  public final int value;

  public final Survey survey;

  public final ProfessorAdapter adapter;

  public ProfessorClickListener(ProfessorAdapter professorAdapter, Survey survey,
      int i) {
    this.value = i;
    this.adapter = professorAdapter;
    this.survey = survey;
  }

  @Override
  public final void onClick(View view) {
    int i = this.value;
    Survey survey = this.survey;
    ProfessorAdapter professorAdapter = this.adapter;
    if (i != 0) {
      ProfessorAdapter.onStartSurveyClick(professorAdapter, survey, view);
    } else {
      ProfessorAdapter.onItemClick(professorAdapter, survey, view);
    }
  }
}
