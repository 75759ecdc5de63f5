package com.valmerel.droid.argo.sdk.api.model.tp;

/**
 * A time profile: the time ranges and validity in which a user may open.
 */
public interface ArgoTimeProfile {

    ArgoTpTimeRange getTimeRange1();

    ArgoTpTimeRange getTimeRange2();

    ArgoTpValidityRange getValidityRange();

    interface Builder {

        ArgoTimeProfile build();

        Builder setTimeRange1(ArgoTpTimeRange argoTimeRange) throws IllegalArgumentException;

        Builder setTimeRange2(ArgoTpTimeRange argoTimeRange) throws IllegalArgumentException;

        Builder setValidityRange(ArgoTpValidityRange argoValidityRange) throws IllegalArgumentException;

    }

}
