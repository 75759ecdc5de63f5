/*
 * Pairs a fragment with its FragmentSteps value in two public, mutable fields.
 */
package net.cyritro.dynsurveys.ui.fragments.mvvm.view;

import net.cyritro.dynsurveys.base.SurveyBaseFragment;
import net.cyritro.dynsurveys.global.models.FragmentSteps;

public class PollFragmentWrapper {
    public SurveyBaseFragment mFragment;
    public FragmentSteps mFragmentStep;
}
