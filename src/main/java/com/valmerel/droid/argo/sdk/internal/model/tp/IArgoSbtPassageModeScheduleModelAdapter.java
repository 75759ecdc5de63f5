/*
 * Converts passage mode schedules between SimplyBT and the Argo API. It hands out Argo builders
 * that are either empty or seeded from an existing schedule, so a copy can be edited. Every method
 * except the empty builder factory declares IllegalArgumentException.
 */
package com.valmerel.droid.argo.sdk.internal.model.tp;

import com.valmerel.droid.argo.sdk.api.model.tp.ArgoPassageModeSchedule;
import com.valmerel.io.simplybt.core.model.tp.SbtTpPassageModeSchedule;

/**
 * Adapts passage mode schedules between SimplyBT and the Argo API.
 */
public interface IArgoSbtPassageModeScheduleModelAdapter {

    ArgoPassageModeSchedule.Builder createPassageModeScheduleBuilder();

    ArgoPassageModeSchedule.Builder createPassageModeScheduleBuilder(ArgoPassageModeSchedule argoPassageModeSchedule) throws IllegalArgumentException;

    SbtTpPassageModeSchedule unwrapPassageModeSchedule(ArgoPassageModeSchedule argoPassageModeSchedule) throws IllegalArgumentException;

    ArgoPassageModeSchedule wrapPassageModeSchedule(SbtTpPassageModeSchedule sbtPassageModeSchedule) throws IllegalArgumentException;

}
