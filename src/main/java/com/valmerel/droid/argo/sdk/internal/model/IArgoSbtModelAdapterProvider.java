/*
 * Gives one adapter per model area: configuration, devices, fingerprints, logs, passage mode
 * schedules, time profiles, users and validity-from-use profiles. Code that converts between
 * SimplyBT and Argo models can reach all of them through this one object instead of holding each
 * adapter separately.
 */
package com.valmerel.droid.argo.sdk.internal.model;

import com.valmerel.droid.argo.sdk.internal.model.cfg.IArgoSbtCfgModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.device.IArgoSbtDeviceModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.fp.IArgoSbtFingerprintModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.log.IArgoSbtLogModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.tp.IArgoSbtPassageModeScheduleModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.tp.IArgoSbtTimeProfileModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.user.IArgoSbtUserModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.vfu.IArgoSbtVfuProfileModelAdapter;

/**
 * Gives the adapters between SimplyBT models and the Argo API models.
 */
public interface IArgoSbtModelAdapterProvider {

    /**
     * This adapter can also wrap schedules and profiles as configuration values, which ties it to
     * the passage mode schedule, time profile and validity-from-use profile models handled by the
     * adapters below.
     */
    IArgoSbtCfgModelAdapter getCfgModelAdapter();

    IArgoSbtDeviceModelAdapter getDeviceModelAdapter();

    IArgoSbtFingerprintModelAdapter getFingerprintModelAdapter();

    IArgoSbtLogModelAdapter getLogModelAdapter();

    IArgoSbtPassageModeScheduleModelAdapter getPassageModeScheduleModelAdapter();

    IArgoSbtTimeProfileModelAdapter getTimeProfileModelAdapter();

    IArgoSbtUserModelAdapter getUserModelAdapter();

    IArgoSbtVfuProfileModelAdapter getVfuProfileUserModelAdapter();

}
