/*
 * Implements the SDK's model manager as a thin front over one adapter provider. Every builder
 * method, with or without an existing instance to start from, asks the provider for the matching
 * adapter at call time and returns whatever builder that adapter creates. The constructor runs
 * once to build the ID, device address and config value factories and to fetch the default time
 * and VFU profiles, which the getters then hand back unchanged. The validation methods need no
 * adapter: they either try parsing with an Sbt value type or compare an array length against a
 * fixed limit.
 */
package com.valmerel.droid.argo.sdk.internal.model.impl;

import com.valmerel.droid.argo.sdk.api.model.ArgoModelMgr;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamTypedValueFactory;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddressFactory;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceLoginOptions;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateUserDataExt;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoPassageModeSchedule;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTimeProfile;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpTimeRange;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpValidityRange;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserExtraPinOptions;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserIdFactory;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptionsExt;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserRcButtons;
import com.valmerel.droid.argo.sdk.api.model.vfu.ArgoVfuProfile;
import com.valmerel.droid.argo.sdk.internal.model.IArgoSbtModelAdapterProvider;
import com.valmerel.droid.argo.sdk.internal.model.cfg.impl.DefaultArgoCfgParamTypedValueFactory;
import com.valmerel.droid.argo.sdk.internal.model.device.impl.SbtArgoDeviceAddressFactory;
import com.valmerel.droid.argo.sdk.internal.model.user.impl.DefaultArgoUserIdFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.user.SbtUserDescription;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserPassword;

public class DefaultArgoModelMgr implements ArgoModelMgr
{

	// region - Members

	private final IArgoSbtModelAdapterProvider modelAdapterProvider;

	private final ArgoUserIdFactory userIdFactory;

	private final ArgoDeviceAddressFactory deviceAddressFactory;

	private final ArgoCfgParamTypedValueFactory cfgParamTypedValueFactory;

	/**
	 * This and the VFU default below are read once from their adapters in the constructor, and the
	 * getters return these stored references rather than asking the adapters again.
	 */
	private final ArgoTimeProfile defaultTimeProfile;
	private final ArgoVfuProfile defaultVfuProfile;

	// endregion

	// region - Builders

	@Override
	public ArgoDeviceLoginOptions.Builder createDeviceLoginOptionsBuilder()
	{
		// The no-argument builder methods each pick the adapter for their model type; the time
		// range and validity range builders come from the time profile adapter, and the user
		// options, extra PIN, options ext and RC button builders come from the user adapter.
		return modelAdapterProvider.getDeviceModelAdapter().createLoginOptionsBuilder();
	}

	@Override
	public ArgoPassageModeSchedule.Builder createPassageModeScheduleBuilder()
	{
		return modelAdapterProvider.getPassageModeScheduleModelAdapter().createPassageModeScheduleBuilder();
	}

	@Override
	public ArgoTimeProfile.Builder createTimeProfileBuilder()
	{
		return modelAdapterProvider.getTimeProfileModelAdapter().createTimeProfileBuilder();
	}

	@Override
	public ArgoTpTimeRange.Builder createTpTimeRangeBuilder()
	{
		return modelAdapterProvider.getTimeProfileModelAdapter().createTpTimeRangeBuilder();
	}

	@Override
	public ArgoTpValidityRange.Builder createTpValidityRangeBuilder()
	{
		return modelAdapterProvider.getTimeProfileModelAdapter().createTpValidityRangeBuilder();
	}

	@Override
	public ArgoUser.Builder createUserBuilder(ArgoUserId id) throws IllegalArgumentException
	{
		// The ID is passed on without any check here, so rejecting a null or unusable ID is left
		// to the user adapter.
		return modelAdapterProvider.getUserModelAdapter().createUserBuilder(id);
	}

	@Override
	public ArgoUserExtraPinOptions.Builder createUserExtraPinOptionsBuilder()
	{
		return modelAdapterProvider.getUserModelAdapter().createUserExtraPinOptionsBuilder();
	}

	@Override
	public ArgoUserOptions.Builder createUserOptionsBuilder()
	{
		return modelAdapterProvider.getUserModelAdapter().createUserOptionsBuilder();
	}

	@Override
	public ArgoUserOptionsExt.Builder createUserOptionsExtBuilder()
	{
		return modelAdapterProvider.getUserModelAdapter().createUserOptionsExtBuilder();
	}

	@Override
	public ArgoUserRcButtons.Builder createUserRcButtonsBuilder()
	{
		return modelAdapterProvider.getUserModelAdapter().createUserRcButtonsBuilder();
	}

	@Override
	public ArgoVfuProfile.Builder createVfuProfileBuilder()
	{
		return modelAdapterProvider.getVfuProfileUserModelAdapter().createVfuProfileBuilder();
	}

	@Override
	public ArgoDeviceLoginOptions.Builder createDeviceLoginOptionsBuilder(ArgoDeviceLoginOptions options)
			throws IllegalArgumentException
	{
		// The overloads that take an existing instance pass it unchanged to the adapter's matching
		// method, and nothing is checked here, so any IllegalArgumentException comes from that
		// adapter.
		return modelAdapterProvider.getDeviceModelAdapter().createLoginOptionsBuilder(options);
	}

	@Override
	public ArgoPassageModeSchedule.Builder createPassageModeScheduleBuilder(ArgoPassageModeSchedule schedule)
				throws IllegalArgumentException
	{
		return modelAdapterProvider.getPassageModeScheduleModelAdapter().createPassageModeScheduleBuilder(schedule);
	}

	@Override
	public ArgoTimeProfile.Builder createTimeProfileBuilder(ArgoTimeProfile profile)
				throws IllegalArgumentException
	{
		return modelAdapterProvider.getTimeProfileModelAdapter().createTimeProfileBuilder(profile);
	}

	@Override
	public ArgoTpTimeRange.Builder createTpTimeRangeBuilder(ArgoTpTimeRange timeRange)
				throws IllegalArgumentException
	{
		return modelAdapterProvider.getTimeProfileModelAdapter().createTpTimeRangeBuilder(timeRange);
	}

	@Override
	public ArgoTpValidityRange.Builder createTpValidityRangeBuilder(ArgoTpValidityRange validityRange)
				throws IllegalArgumentException
	{
		return modelAdapterProvider.getTimeProfileModelAdapter().createTpValidityRangeBuilder(validityRange);
	}

	@Override
	public ArgoUser.Builder createUserBuilder(ArgoUser user) throws IllegalArgumentException
	{
		return modelAdapterProvider.getUserModelAdapter().createUserBuilder(user);
	}

	@Override
	public ArgoUserExtraPinOptions.Builder createUserExtraPinOptionsBuilder(ArgoUserExtraPinOptions options)
			throws IllegalArgumentException
	{
		return modelAdapterProvider.getUserModelAdapter().createUserExtraPinOptionsBuilder(options);
	}

	@Override
	public ArgoUserOptions.Builder createUserOptionsBuilder(ArgoUserOptions options)
	{
		return modelAdapterProvider.getUserModelAdapter().createUserOptionsBuilder(options);
	}

	@Override
	public ArgoUserOptionsExt.Builder createUserOptionsExtBuilder(ArgoUserOptionsExt options)
	{
		return modelAdapterProvider.getUserModelAdapter().createUserOptionsExtBuilder(options);
	}

	@Override
	public ArgoUserRcButtons.Builder createUserRcButtonsBuilder(ArgoUserRcButtons rcButtons)
			throws IllegalArgumentException
	{
		return modelAdapterProvider.getUserModelAdapter().createUserRcButtonsBuilder(rcButtons);
	}

	@Override
	public ArgoVfuProfile.Builder createVfuProfileBuilder(ArgoVfuProfile profile) throws
			IllegalArgumentException
	{
		return modelAdapterProvider.getVfuProfileUserModelAdapter().createVfuProfileBuilder(profile);
	}

	// endregion

	// region - Constructors

	public DefaultArgoModelMgr(IArgoSbtModelAdapterProvider modelAdapterProvider)
			throws IllegalArgumentException
	{
		// Runs before the provider is touched, so a null provider is rejected here before any
		// adapter lookup below would dereference it.
		ArgUtils.assertNotNull(modelAdapterProvider);
		this.modelAdapterProvider = modelAdapterProvider;

		// Each factory is built once and the same one is returned by its getter on every call; the
		// user ID and config value factories wrap adapters from the same provider, while the
		// device address factory takes none.
		this.userIdFactory = new DefaultArgoUserIdFactory(modelAdapterProvider.getUserModelAdapter());
		this.deviceAddressFactory = new SbtArgoDeviceAddressFactory();
		this.cfgParamTypedValueFactory = new DefaultArgoCfgParamTypedValueFactory(
				modelAdapterProvider.getCfgModelAdapter());
		this.defaultTimeProfile = modelAdapterProvider.getTimeProfileModelAdapter().getDefaultTimeProfile();
		this.defaultVfuProfile = modelAdapterProvider.getVfuProfileUserModelAdapter().getDefaultVfuProfile();
	}

	// endregion

	// region - ArgoModelMgr Implementation

	@Override
	public ArgoFpTemplateUserDataExt.Builder createFpTemplateUserDataExtBuilder()
	{
		// The fingerprint builder comes from the fingerprint adapter and, unlike the other
		// builders, has no overload that takes an existing instance.
		return modelAdapterProvider.getFingerprintModelAdapter().createFpTemplateUserDataExtBuilder();
	}

	@Override
	public ArgoCfgParamTypedValueFactory getCfgParamTypedValueFactory()
	{
		return this.cfgParamTypedValueFactory;
	}

	@Override
	public ArgoTimeProfile getDefaultTimeProfile()
	{
		return this.defaultTimeProfile;
	}

	@Override
	public ArgoVfuProfile getDefaultVfuProfile()
	{
		return this.defaultVfuProfile;
	}

	@Override
	public ArgoDeviceAddressFactory getDeviceAddressFactory()
	{
		return this.deviceAddressFactory;
	}

	@Override
	public ArgoUserIdFactory getUserIdFactory()
	{
		return this.userIdFactory;
	}

	@Override
	public int getUserRcButtonIndexMaxValue()
	{
		// A fixed upper bound returned as is, not read from any adapter.
		return 7;
	}

	@Override
	public boolean isUserDescriptionValid(String description)
	{
		// Valid exactly when SbtUserDescription.fromString accepts the text: an
		// IllegalArgumentException becomes false, while any other exception propagates. No null
		// check comes before the parse, so a null description is handed to fromString too.
		try
		{
			SbtUserDescription.fromString(description);
			return true;
		}
		catch(IllegalArgumentException exc)
		{
			return false;
		}
	}

	@Override
	public boolean isUserExtraPinValid(String extraPin)
	{
		// Null is rejected before parsing, so fromString only ever sees a non-null string; the
		// password check below follows the same pattern.
		if(extraPin == null)
		{
			return false;
		}

		try
		{
			SbtUserExtraPin.fromString(extraPin);
			return true;
		}
		catch(IllegalArgumentException exc)
		{
			return false;
		}
	}

	@Override
	public boolean isUserPasswordHashValid(byte[] passwordHash)
	{
		if(passwordHash == null)
		{
			return false;
		}

		// Only an upper limit applies: a 64-byte hash passes, a 65-byte one fails, and an empty
		// array passes since 0 <= 64.
		return (passwordHash.length <= 64);
	}

	@Override
	public boolean isUserPasswordValid(String password)
	{
		if(password == null)
		{
			return false;
		}

		try
		{
			// Parsing is the whole check, and the parsed value is discarded.
			SbtUserPassword.fromString(password);
			return true;
		}
		catch(IllegalArgumentException exc)
		{
			return false;
		}
	}

	@Override
	public boolean isUserRfidUidValid(byte[] rfidUid)
	{
		if(rfidUid == null)
		{
			return false;
		}

		// Same length-only rule with a limit of 12: a 12-byte UID passes, 13 bytes fails, and an
		// empty array passes.
		return (rfidUid.length <= 12);
	}

	// endregion

}
