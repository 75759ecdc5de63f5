/*
 * Declares the conversion points between the Argo user API types and the simplybt user model. The
 * create methods return Argo builders, either empty or seeded from an existing Argo object. The
 * wrap methods turn simplybt entities into Argo types, and the unwrap methods take Argo user, id
 * and public key back to their simplybt form. Every method declares IllegalArgumentException
 * except the no-argument builder factories and wrapUserLimitedBtData.
 */
package com.valmerel.droid.argo.sdk.internal.model.user;

import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserBtAuthInfo;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserExtraPinOptions;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptionsExt;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserPublicKey;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserRcButtons;
import com.valmerel.io.simplybt.core.model.pk.SbtPublicKey;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserLimitedBtData;
import com.valmerel.io.simplybt.core.model.user.SbtUserOptions;

public interface IArgoSbtUserModelAdapter {

	/**
	 * Seeds a builder from an existing user, so unchanged fields carry over.
	 */
	public ArgoUser.Builder createUserBuilder(final ArgoUser user) throws IllegalArgumentException;

	/**
	 * Starts a user builder from an id alone, with the other fields left as the builder's
	 * defaults.
	 */
	public ArgoUser.Builder createUserBuilder(final ArgoUserId userId) throws IllegalArgumentException;

	public ArgoUserExtraPinOptions.Builder createUserExtraPinOptionsBuilder();

	/**
	 * Copies the given extra-PIN options into a new builder. The options, options-ext and
	 * rc-buttons factories each follow this pairing of an empty form and a seeded form.
	 */
	public ArgoUserExtraPinOptions.Builder createUserExtraPinOptionsBuilder(
			final ArgoUserExtraPinOptions userExtraPinOptions) throws IllegalArgumentException;

	public ArgoUserOptions.Builder createUserOptionsBuilder();

	public ArgoUserOptions.Builder createUserOptionsBuilder(final ArgoUserOptions userOptions)
			throws IllegalArgumentException;

	public ArgoUserOptionsExt.Builder createUserOptionsExtBuilder();

	public ArgoUserOptionsExt.Builder createUserOptionsExtBuilder(final ArgoUserOptionsExt argoUserOptionsExt)
			throws IllegalArgumentException;

	public ArgoUserRcButtons.Builder createUserRcButtonsBuilder();

	public ArgoUserRcButtons.Builder createUserRcButtonsBuilder(final ArgoUserRcButtons argoUserRcButtons)
			throws IllegalArgumentException;

	/**
	 * The reverse of wrapUser, turning an Argo user back into the simplybt entity.
	 */
	public SbtUser unwrapUser(final ArgoUser argoUser) throws IllegalArgumentException;

	public SbtUserId unwrapUserId(final ArgoUserId argoUserId) throws IllegalArgumentException;

	/**
	 * Pairs with wrapUserPublicKey to move a public key in either direction.
	 */
	public SbtPublicKey unwrapUserPublicKey(final ArgoUserPublicKey argoPublicKey) throws IllegalArgumentException;

	public ArgoUser wrapUser(final SbtUser sbtUser) throws IllegalArgumentException;

	public ArgoUserId wrapUserId(final SbtUserId sbtUserId) throws IllegalArgumentException;

	/**
	 * The result type differs in name from its source, going from SbtUserLimitedBtData to
	 * ArgoUserBtAuthInfo. It is the only wrap method here that declares no
	 * IllegalArgumentException.
	 */
	public ArgoUserBtAuthInfo wrapUserLimitedBtData(final SbtUserLimitedBtData sbtUserLimitedBtData);

	/**
	 * Converts simplybt user options into their Argo form.
	 */
	public ArgoUserOptions wrapUserOptions(final SbtUserOptions sbtUserOptions) throws IllegalArgumentException;

	public ArgoUserPublicKey wrapUserPublicKey(final SbtPublicKey sbtPublicKey) throws IllegalArgumentException;

}
