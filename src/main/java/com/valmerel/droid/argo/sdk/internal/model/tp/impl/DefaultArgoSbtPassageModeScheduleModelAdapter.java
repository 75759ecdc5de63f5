/*
 * Bridges Argo passage mode schedules and SimplyBt ones. Wrapping puts a SimplyBt schedule behind
 * an SbtArgoPassageModeSchedule, and unwrapping goes back through ArgoModelWrapUtils. Builders
 * either start fresh or are seeded from the unwrapped SimplyBt form of an existing schedule.
 */
package com.valmerel.droid.argo.sdk.internal.model.tp.impl;

import com.valmerel.droid.argo.sdk.api.model.tp.ArgoPassageModeSchedule;
import com.valmerel.droid.argo.sdk.internal.model.core.ArgoModelWrapUtils;
import com.valmerel.droid.argo.sdk.internal.model.tp.IArgoSbtPassageModeScheduleModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.tp.SbtTpPassageModeSchedule;

/**
 * Default Argo <-> SimplyBt passage mode schedule model adapter.
 */
public class DefaultArgoSbtPassageModeScheduleModelAdapter implements IArgoSbtPassageModeScheduleModelAdapter {
	@Override
	public ArgoPassageModeSchedule.Builder createPassageModeScheduleBuilder() {
		return new SbtArgoPassageModeSchedule.Builder();
	}

	@Override
	public ArgoPassageModeSchedule.Builder createPassageModeScheduleBuilder(final ArgoPassageModeSchedule argoPassageModeSchedule)
	        throws IllegalArgumentException {
		// The null check is made here, before unwrapping, because unwrapPassageModeSchedule adds
		// none of its own.
		ArgUtils.assertNotNull(argoPassageModeSchedule);
		final SbtTpPassageModeSchedule sbtPassageModeSchedule = unwrapPassageModeSchedule(argoPassageModeSchedule);
		return new SbtArgoPassageModeSchedule.Builder(sbtPassageModeSchedule);
	}

	@Override
	public SbtTpPassageModeSchedule unwrapPassageModeSchedule(final ArgoPassageModeSchedule argoPassageModeSchedule)
	        throws IllegalArgumentException {
		// SbtArgoPassageModeSchedule is passed as the wrapper class the argument is expected to
		// be.
		return ArgoModelWrapUtils.unwrapForeignEntity(argoPassageModeSchedule, SbtArgoPassageModeSchedule.class);
	}

	@Override
	public ArgoPassageModeSchedule wrapPassageModeSchedule(final SbtTpPassageModeSchedule sbtPassageModeSchedule)
	        throws IllegalArgumentException {
		// A null SimplyBt schedule maps to null instead of to a wrapper.
		if (sbtPassageModeSchedule == null) {
			return null;
		}
		return new SbtArgoPassageModeSchedule(sbtPassageModeSchedule);
	}
}
