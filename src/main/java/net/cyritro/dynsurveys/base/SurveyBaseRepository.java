/*
 * Holds the secured SurveysAPI and a Context, which the Surveys component fills in when the
 * repository is built.
 */
package net.cyritro.dynsurveys.base;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import net.cyritro.dynsurveys.Surveys;
import net.cyritro.dynsurveys.network.api.SurveysAPI;

public class SurveyBaseRepository {
    @Inject
    @Named("ApiServicesSurveysSecured")
    SurveysAPI surveysAPI;

    @Inject
    Context context;

    /**
     * If the Surveys component does not exist yet, injection is skipped and both getters return
     * null.
     */
    public SurveyBaseRepository(){
        if(Surveys.getSurveysComponent() != null)
            Surveys.getSurveysComponent().injectDeps(this);
    }

    public SurveysAPI getSurveysAPINetwork(){
        return surveysAPI;
    }

    public Context getContext(){
        return context;
    }
}
