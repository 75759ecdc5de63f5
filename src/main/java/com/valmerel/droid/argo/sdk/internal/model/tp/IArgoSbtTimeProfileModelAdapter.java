/*
 * Converts time profiles between SimplyBT and the Argo API. It supplies builders for profiles and
 * for their time and validity ranges, each either empty or seeded from an existing value for
 * editing. getDefaultTimeProfile returns a profile without needing any input. Only the seeded
 * builder factories and the two conversions declare IllegalArgumentException.
 */
package com.valmerel.droid.argo.sdk.internal.model.tp;

import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTimeProfile;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpTimeRange;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpValidityRange;
import com.valmerel.io.simplybt.core.model.tp.SbtTimeProfile;

/**
 * Adapts time profiles between SimplyBT and the Argo API.
 */
public interface IArgoSbtTimeProfileModelAdapter {

    ArgoTimeProfile.Builder createTimeProfileBuilder();

    ArgoTpTimeRange.Builder createTpTimeRangeBuilder();

    ArgoTpValidityRange.Builder createTpValidityRangeBuilder();

    ArgoTimeProfile.Builder createTimeProfileBuilder(ArgoTimeProfile argoTimeProfile) throws IllegalArgumentException;

    ArgoTpTimeRange.Builder createTpTimeRangeBuilder(ArgoTpTimeRange argoTimeRange) throws IllegalArgumentException;

    ArgoTpValidityRange.Builder createTpValidityRangeBuilder(ArgoTpValidityRange argoValidityRange) throws IllegalArgumentException;

    ArgoTimeProfile getDefaultTimeProfile();

    SbtTimeProfile unwrapTimeProfile(ArgoTimeProfile argoTimeProfile) throws IllegalArgumentException;

    ArgoTimeProfile wrapTimeProfile(SbtTimeProfile sbtTimeProfile) throws IllegalArgumentException;

}
