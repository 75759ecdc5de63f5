/*
 * Builds one instance of each model adapter and keeps it for the provider's lifetime, wiring some
 * adapters into others at construction. The user adapter is given the fingerprint, time profile,
 * VFU and device adapters, and the config adapter is given the passage mode schedule, time profile
 * and VFU adapters. The objects passed to those two are the same ones the getters return. The
 * getters only return stored fields, and nothing is created or replaced after the constructor.
 */
package com.valmerel.droid.argo.sdk.internal.model.impl;

import com.valmerel.droid.argo.sdk.internal.model.IArgoSbtModelAdapterProvider;
import com.valmerel.droid.argo.sdk.internal.model.cfg.IArgoSbtCfgModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.cfg.impl.DefaultArgoSbtCfgModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.device.IArgoSbtDeviceModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.device.impl.DefaultArgoSbtDeviceModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.fp.IArgoSbtFingerprintModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.fp.impl.DefaultArgoSbtFingerprintModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.log.IArgoSbtLogModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.log.impl.DefaultArgoSbtLogModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.tp.IArgoSbtPassageModeScheduleModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.tp.IArgoSbtTimeProfileModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.tp.impl.DefaultArgoSbtPassageModeScheduleModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.tp.impl.DefaultArgoSbtTimeProfileModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.user.IArgoSbtUserModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.user.impl.DefaultArgoSbtUserModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.vfu.IArgoSbtVfuProfileModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.vfu.impl.DefaultArgoSbtVfuProfileModelAdapter;

public class DefaultArgoSbtModelAdapterProvider implements IArgoSbtModelAdapterProvider
{

	// region - Members

	private final IArgoSbtDeviceModelAdapter deviceModelAdapter;
	private final IArgoSbtCfgModelAdapter cfgModelAdapter;

	private final IArgoSbtFingerprintModelAdapter fingerprintModelAdapter;

	/**
	 * Created without dependencies and not passed to any other adapter.
	 */
	private final IArgoSbtLogModelAdapter logModelAdapter;

	/**
	 * Shared: this same instance is passed to both the user and config adapters and is also
	 * returned by its getter.
	 */
	private final IArgoSbtTimeProfileModelAdapter timeProfileModelAdapter;
	private final IArgoSbtPassageModeScheduleModelAdapter passageModeScheduleModelAdapter;

	private final IArgoSbtUserModelAdapter userModelAdapter;

	private final IArgoSbtVfuProfileModelAdapter vfuProfileModelAdapter;

	// endregion

	// region - Constructors

	public DefaultArgoSbtModelAdapterProvider()
	{
		// The adapters with no dependencies are created first. The user and config adapters below
		// read these fields, which would still be null if the order were swapped.
		this.deviceModelAdapter = new DefaultArgoSbtDeviceModelAdapter();

		this.logModelAdapter = new DefaultArgoSbtLogModelAdapter();

		this.fingerprintModelAdapter = new DefaultArgoSbtFingerprintModelAdapter();

		this.timeProfileModelAdapter = new DefaultArgoSbtTimeProfileModelAdapter();
		this.passageModeScheduleModelAdapter = new DefaultArgoSbtPassageModeScheduleModelAdapter();

		this.vfuProfileModelAdapter = new DefaultArgoSbtVfuProfileModelAdapter();

		this.userModelAdapter = new DefaultArgoSbtUserModelAdapter(this.fingerprintModelAdapter,
				this.timeProfileModelAdapter, this.vfuProfileModelAdapter, this.deviceModelAdapter);

		// Built last alongside the user adapter; both depend only on fields already set, and
		// neither depends on the other.
		this.cfgModelAdapter = new DefaultArgoSbtCfgModelAdapter(this.passageModeScheduleModelAdapter,
				this.timeProfileModelAdapter, this.vfuProfileModelAdapter);
	}

	// endregion

	// region - IArgoSbtModelAdapterProvider Implementation

	@Override
	public IArgoSbtCfgModelAdapter getCfgModelAdapter()
	{
		return this.cfgModelAdapter;
	}

	@Override
	public IArgoSbtDeviceModelAdapter getDeviceModelAdapter()
	{
		return this.deviceModelAdapter;
	}

	@Override
	public IArgoSbtFingerprintModelAdapter getFingerprintModelAdapter()
	{
		return this.fingerprintModelAdapter;
	}

	@Override
	public IArgoSbtLogModelAdapter getLogModelAdapter()
	{
		return this.logModelAdapter;
	}

	@Override
	public IArgoSbtPassageModeScheduleModelAdapter getPassageModeScheduleModelAdapter()
	{
		return this.passageModeScheduleModelAdapter;
	}

	@Override
	public IArgoSbtTimeProfileModelAdapter getTimeProfileModelAdapter()
	{
		return this.timeProfileModelAdapter;
	}

	@Override
	public IArgoSbtUserModelAdapter getUserModelAdapter()
	{
		return this.userModelAdapter;
	}

	/**
	 * Returns the same VFU profile adapter field that the constructor gave to the user and config
	 * adapters.
	 */
	@Override
	public IArgoSbtVfuProfileModelAdapter getVfuProfileUserModelAdapter()
	{
		return this.vfuProfileModelAdapter;
	}

	// endregion

}
