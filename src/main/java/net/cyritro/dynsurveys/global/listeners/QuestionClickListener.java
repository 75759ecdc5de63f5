/*
 * Callback for a question being clicked, delivering the SurveyQuestion itself.
 */
package net.cyritro.dynsurveys.global.listeners;

import net.cyritro.dynsurveys.global.models.Survey;

public interface QuestionClickListener {

    void onQuestionClick(Survey.SurveyQuestion question);
}
