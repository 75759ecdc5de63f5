package org.dratalia.mobile.survey.ui.home.adapters;

import android.view.View;

import org.dratalia.mobile.survey.data.model.Survey;

/**
 * Holds one survey per list item; kind 0 routes to the row's click callback, and any other kind
 * to the wrong-professor icon's callback.
 */
public final class ProfessorClickListener implements android.view.View.OnClickListener {
  public final int kind;

  public final Survey survey;

  public final ProfessorAdapter adapter;

  public ProfessorClickListener(ProfessorAdapter professorAdapter, Survey survey,
      int kind) {
    this.kind = kind;
    this.adapter = professorAdapter;
    this.survey = survey;
  }

  @Override
  public final void onClick(View view) {
    if (kind != 0) {
      adapter.getOIconCallback().invoke(survey);
    } else {
      adapter.getOnClickCallback().invoke(survey);
    }
  }
}
