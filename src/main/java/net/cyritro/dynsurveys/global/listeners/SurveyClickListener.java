/*
 * Callback for a survey option being clicked, delivering the SurveyListItem.
 */
package net.cyritro.dynsurveys.global.listeners;

import net.cyritro.dynsurveys.global.models.SurveyListItem;

public interface SurveyClickListener {

    void onPollOptionClick(SurveyListItem item);
}
