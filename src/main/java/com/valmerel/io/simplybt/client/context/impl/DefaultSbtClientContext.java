/*
 * Bundles what an SBT client connection needs: frame codecs, command spec factories, model codecs
 * and an opaque lower-layer context. It also holds a mutable timeout settings object. Timeout
 * lookups go through that settings object, so changes made through it affect later calls.
 */
package com.valmerel.io.simplybt.client.context.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.context.ISbtClientContext;
import com.valmerel.io.simplybt.client.context.ISbtClientFrameCodecProvider;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.context.SbtClientCmdIoSettingsDto;
import com.valmerel.io.simplybt.core.cmd.ESbtCmdTimeoutLevel;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpecFactoryProvider;

public class DefaultSbtClientContext implements ISbtClientContext {

	/**
	 * The reference is final, but the object is mutable, so its setters change what
	 * getCmdTimeoutMs returns from then on.
	 */
	public final SbtClientCmdIoSettingsDto settings = new SbtClientCmdIoSettingsDto();

	public final ISbtClientFrameCodecProvider frameCodecProvider;

	public final ISbtCmdSpecFactoryProvider cmdSpecFactoryProvider;

	public final ISbtClientModelCodecProvider modelCodecProvider;

	public final Object lowerLayerContext;

	public DefaultSbtClientContext(ISbtClientFrameCodecProvider frameCodecProvider,
			ISbtCmdSpecFactoryProvider cmdSpecFactoryProvider, ISbtClientModelCodecProvider modelCodecProvider,
			Object lowerLayerContext) throws IllegalArgumentException {
		ArgUtils.assertNotNull(frameCodecProvider);
		ArgUtils.assertNotNull(cmdSpecFactoryProvider);
		ArgUtils.assertNotNull(modelCodecProvider);

		this.frameCodecProvider = frameCodecProvider;
		this.cmdSpecFactoryProvider = cmdSpecFactoryProvider;
		this.modelCodecProvider = modelCodecProvider;
		// Unlike the other three, this value is not null-checked.
		// DefaultCslSbtClientConnectionFactory rejects a null or non-CSL value only when a
		// connection is created.
		this.lowerLayerContext = lowerLayerContext;
	}

	@Override
	public ISbtCmdSpecFactoryProvider getCmdSpecFactoryProvider() {
		return this.cmdSpecFactoryProvider;
	}

	@Override
	public int getCmdTimeoutMs(ESbtCmdTimeoutLevel level) throws IllegalArgumentException {
		// A null level throws IllegalArgumentException from the settings' own assertNotNull check.
		return this.settings.getCmdTimeout(level);
	}

	@Override
	public ISbtClientFrameCodecProvider getFrameCodecProvider() {
		return this.frameCodecProvider;
	}

	@Override
	public Object getLowerLayerContext() {
		return this.lowerLayerContext;
	}

	@Override
	public ISbtClientModelCodecProvider getModelCodecProvider() {
		return this.modelCodecProvider;
	}

}
