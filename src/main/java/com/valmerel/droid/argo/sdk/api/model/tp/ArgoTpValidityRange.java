/*
 * Describes the period in which a time profile is valid, plus an enabled flag. Its start and end
 * are given as long timestamps or Date objects, and each bound can instead be unlimited. The
 * Builder sets either bound from a timestamp or a Date, or marks it unlimited.
 */
package com.valmerel.droid.argo.sdk.api.model.tp;

import java.util.Date;

/**
 * The validity period of a time profile.
 */
public interface ArgoTpValidityRange {

    Date getEndAsDate();

    long getEndTs();

    Date getStartAsDate();

    long getStartTs();

    boolean isEnabled();

    boolean isEndUnlimited();

    boolean isStartUnlimited();

    interface Builder {

        ArgoTpValidityRange build();

        Builder setEnabled(boolean isEnabled);

        Builder setEnd(long timestamp) throws IllegalArgumentException;

        Builder setEnd(Date timeDate) throws IllegalArgumentException;

        Builder setEndUnlimited();

        Builder setStart(long timestamp) throws IllegalArgumentException;

        Builder setStart(Date timeDate) throws IllegalArgumentException;

        Builder setStartUnlimited();

    }

}
