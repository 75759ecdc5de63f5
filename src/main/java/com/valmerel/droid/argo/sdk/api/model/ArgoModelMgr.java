/*
 * Acts as the entry point for creating model objects. It hands out factories for config parameter
 * values, user IDs and device addresses, plus builders for login options, user data, passage-mode
 * schedules, time profiles and VFU profiles. It also supplies default profiles and predicates that
 * check raw user field values. Most builders come in two forms: an empty one, and one seeded from
 * an existing source object that declares IllegalArgumentException.
 */
package com.valmerel.droid.argo.sdk.api.model;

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

public interface ArgoModelMgr
{
	public ArgoCfgParamTypedValueFactory
	getCfgParamTypedValueFactory();
	
	public ArgoUserIdFactory
	getUserIdFactory();
	
	public ArgoDeviceAddressFactory
	getDeviceAddressFactory();
	
	
	/**
	 * The no-argument builder methods declare no exceptions; only the seeded forms declare
	 * IllegalArgumentException.
	 */
	public ArgoDeviceLoginOptions.Builder
	createDeviceLoginOptionsBuilder();
	
	public ArgoDeviceLoginOptions.Builder
	createDeviceLoginOptionsBuilder(
		final ArgoDeviceLoginOptions source)
		throws IllegalArgumentException;
	
	
	public ArgoUserRcButtons.Builder
	createUserRcButtonsBuilder();
	
	public ArgoUserRcButtons.Builder
	createUserRcButtonsBuilder(
		final ArgoUserRcButtons source)
		throws IllegalArgumentException;
	
	public ArgoUserOptions.Builder
	createUserOptionsBuilder();
	
	public ArgoUserOptions.Builder
	createUserOptionsBuilder(
		final ArgoUserOptions source)
		throws IllegalArgumentException;
	
	public ArgoUserOptionsExt.Builder
	createUserOptionsExtBuilder();
	
	public ArgoUserOptionsExt.Builder
	createUserOptionsExtBuilder(
		final ArgoUserOptionsExt source)
		throws IllegalArgumentException;
	
	public ArgoUserExtraPinOptions.Builder
	createUserExtraPinOptionsBuilder();
	
	public ArgoUserExtraPinOptions.Builder
	createUserExtraPinOptionsBuilder(
		final ArgoUserExtraPinOptions source)
		throws IllegalArgumentException;
	

	/**
	 * User builders have no empty form: each starts from an ArgoUserId or from an existing
	 * ArgoUser.
	 */
	public ArgoUser.Builder
	createUserBuilder(
		final ArgoUserId userId)
		throws IllegalArgumentException;
	
	public ArgoUser.Builder
	createUserBuilder(
		final ArgoUser source)
		throws IllegalArgumentException;
	
	
	public ArgoPassageModeSchedule.Builder
	createPassageModeScheduleBuilder(
		);
	
	public ArgoPassageModeSchedule.Builder
	createPassageModeScheduleBuilder(
		final ArgoPassageModeSchedule source)
		throws IllegalArgumentException;
	
	public ArgoTpTimeRange.Builder
	createTpTimeRangeBuilder(
		);
	
	public ArgoTpTimeRange.Builder
	createTpTimeRangeBuilder(
		final ArgoTpTimeRange source)
		throws IllegalArgumentException;
	
	public ArgoTpValidityRange.Builder
	createTpValidityRangeBuilder(
		);
	
	public ArgoTpValidityRange.Builder
	createTpValidityRangeBuilder(
		final ArgoTpValidityRange source)
		throws IllegalArgumentException;
	
	public ArgoTimeProfile.Builder
	createTimeProfileBuilder(
		);
	
	public ArgoTimeProfile.Builder
	createTimeProfileBuilder(
		final ArgoTimeProfile source)
		throws IllegalArgumentException;
	
	/**
	 * Returns a ready-made profile rather than a builder; to vary it, pass it to
	 * createTimeProfileBuilder(source).
	 */
	public ArgoTimeProfile
	getDefaultTimeProfile();
	
	public ArgoVfuProfile.Builder
	createVfuProfileBuilder();
	
	public ArgoVfuProfile.Builder
	createVfuProfileBuilder(
		final ArgoVfuProfile source)
		throws IllegalArgumentException;
	
	public ArgoVfuProfile
	getDefaultVfuProfile();

	
	/**
	 * Only an empty form exists here; no builder is seeded from an existing
	 * ArgoFpTemplateUserDataExt.
	 */
	public ArgoFpTemplateUserDataExt.Builder
	createFpTemplateUserDataExtBuilder();
	
	/**
	 * The maximum button index is reported by a method rather than a constant, so its value comes
	 * from the implementation.
	 */
	public int
	getUserRcButtonIndexMaxValue();
	
	/**
	 * These predicates return a boolean instead of throwing, so a caller can check a description,
	 * password, password hash, extra PIN or RFID UID before handing it to a builder.
	 */
	public boolean
	isUserDescriptionValid(
		final String value);
	
	public boolean
	isUserPasswordValid(
		final String value);

	/**
	 * Password hashes and RFID UIDs are checked as raw byte arrays, the other fields as strings.
	 */
	public boolean
	isUserPasswordHashValid(
		final byte[] value);
	
	public boolean
	isUserExtraPinValid(
		final String value);
	
	public boolean
	isUserRfidUidValid(
		final byte[] value);
}
