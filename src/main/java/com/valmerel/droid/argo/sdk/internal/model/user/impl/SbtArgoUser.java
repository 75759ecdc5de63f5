/*
 * Converts a simplybt SbtUser into the ArgoUser API model, and builds new SbtUser values from
 * API-side input. The nested Builder edits an SbtUser.Builder. Each setter validates its value or
 * unwraps it into a simplybt type, either through ArgoModelWrapUtils or through an
 * SbtArgoUserBuildHelper for time profiles, VFU profiles, fingerprint data and reader addresses.
 * build() turns the SbtUser and the same helper into an SbtArgoUser. Its constructor converts each
 * present part once into a final field, and every getter and has-method afterwards reads only
 * those fields.
 */
package com.valmerel.droid.argo.sdk.internal.model.user.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateUserData;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTimeProfile;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserExtraPinOptions;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptionsExt;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserPublicKey;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserRcButtons;
import com.valmerel.droid.argo.sdk.api.model.vfu.ArgoVfuProfile;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.droid.argo.sdk.internal.model.core.ArgoModelWrapUtils;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.pk.SbtPublicKey;
import com.valmerel.io.simplybt.core.model.rfid.SbtRfidUid;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserDescription;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPinOptions;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserOptions;
import com.valmerel.io.simplybt.core.model.user.SbtUserOptionsExt;
import com.valmerel.io.simplybt.core.model.user.SbtUserPassword;
import com.valmerel.io.simplybt.core.model.user.SbtUserPasswordHash;
import com.valmerel.io.simplybt.core.model.user.SbtUserRcButtons;

import java.util.Date;

/**
 * Read-only user whose values are fixed at construction. An absent optional part is held as null,
 * except description and extra PIN, which are held as empty strings.
 */
class SbtArgoUser extends AbstractArgoModelForeignEntityWrapper<SbtUser> implements ArgoUser {

    /**
     * Every setter replaces one part of the underlying SbtUser.Builder and returns this for
     * chaining. The helper given at construction is passed on to every user this builder builds.
     */
    public static class Builder implements ArgoUser.Builder {

        /**
         * Default description filled in by both constructors, so a user from this builder carries
         * a description even when its source had none.
         */
        private static final SbtUserDescription DEFAULT_DESCRIPTION = SbtUserDescription.EMTPY;
        /**
         * One shared default options value, built once from an empty SbtUserOptions.Builder.
         */
        private static final SbtUserOptions DEFAULT_OPTIONS = new SbtUserOptions.Builder().build();

        private final SbtUser.Builder sbtBuilder;

        private final SbtArgoUserBuildHelper buildHelper;

        /**
         * Starts from the state of an existing user. A missing description or missing options are
         * then filled with the defaults.
         */
        public Builder(final SbtUser sourceSbtUser, final SbtArgoUserBuildHelper buildHelper) {
            ArgUtils.assertNotNull(sourceSbtUser);
            ArgUtils.assertNotNull(buildHelper);

            this.buildHelper = buildHelper;

            sbtBuilder = new SbtUser.Builder(sourceSbtUser);

            // Presence is checked on the source user, so a description or options that were
            // already there keep their copied values.
            if (!sourceSbtUser.hasDescription()) sbtBuilder.setDescription(DEFAULT_DESCRIPTION);
            if (!sourceSbtUser.hasOptions()) sbtBuilder.setOptions(DEFAULT_OPTIONS);
        }

        /**
         * Starts a fresh user that holds only the ID plus the default description and options.
         */
        public Builder(final SbtUserId userId, final SbtArgoUserBuildHelper buildHelper) {
            ArgUtils.assertNotNull(userId);
            ArgUtils.assertNotNull(buildHelper);

            this.buildHelper = buildHelper;

            sbtBuilder = new SbtUser.Builder();

            sbtBuilder.setId(userId);
            sbtBuilder.setDescription(DEFAULT_DESCRIPTION);
            sbtBuilder.setOptions(DEFAULT_OPTIONS);
        }

        @Override
        public ArgoUser build() {

            final SbtUser sbtUser = sbtBuilder.build();

            // May throw IllegalArgumentException from wrapUserId when the built ID has an
            // unsupported type or subtype.
            return new SbtArgoUser(sbtUser, buildHelper);
        }

        @Override
        public ArgoUser.Builder removeExtraPin() {

            // Stores the same EMPTY value that setExtraPin stores for an empty string.
            sbtBuilder.setExtraPin(SbtUserExtraPin.EMPTY);

            return this;
        }

        @Override
        public ArgoUser.Builder setDescription(final String desc) throws IllegalArgumentException {

            final SbtUserDescription sbtDesc = SbtUserDescription.fromString(desc);

            sbtBuilder.setDescription(sbtDesc);

            return this;
        }

        @Override
        public ArgoUser.Builder setExtraPin(final String extraPin) throws IllegalArgumentException {
            ArgUtils.assertNotNull(extraPin);

            // A null argument has already been rejected. An empty string clears the PIN with
            // SbtUserExtraPin.EMPTY instead of going through fromString.
            final SbtUserExtraPin sbtExtraPin = extraPin.isEmpty() ? SbtUserExtraPin.EMPTY : SbtUserExtraPin.fromString(extraPin);

            sbtBuilder.setExtraPin(sbtExtraPin);

            return this;
        }

        @Override
        public ArgoUser.Builder setExtraPinOptions(final ArgoUserExtraPinOptions extraPinOptions) throws IllegalArgumentException {

            // Unwraps the API object through its SbtArgoUserExtraPinOptions wrapper class and
            // casts the result to the simplybt type.
            sbtBuilder.setExtraPinOptions(
                    (SbtUserExtraPinOptions) ArgoModelWrapUtils.unwrapForeignEntity(
                            extraPinOptions,
                            SbtArgoUserExtraPinOptions.class
                    )
            );

            return this;
        }

        @Override
        public ArgoUser.Builder setFpTemplateUserData(final ArgoFpTemplateUserData extraTempData) throws IllegalArgumentException {

            // Fingerprint data goes through the helper's fingerprint adapter rather than
            // ArgoModelWrapUtils.
            sbtBuilder.setFpTemplateUserData(
                    buildHelper.unwrapFpTemplateUserData(extraTempData)
            );

            return this;
        }

        @Override
        public ArgoUser.Builder setId(final ArgoUserId userId) throws IllegalArgumentException {
            // The ID must be non-null. It is unwrapped from its SbtArgoUserId wrapper.
            ArgUtils.assertNotNull(userId);

            sbtBuilder.setId(
                    ArgoModelWrapUtils.unwrapForeignEntity(
                            userId,
                            SbtArgoUserId.class
                    )
            );

            return this;
        }

        @Override
        public ArgoUser.Builder setOptions(final ArgoUserOptions options) throws IllegalArgumentException {
            // Options must be non-null, unlike the nullable parts set below.
            ArgUtils.assertNotNull(options);

            sbtBuilder.setOptions(
                    ArgoModelWrapUtils.unwrapForeignEntity(
                            options,
                            SbtArgoUserOptions.class
                    )
            );

            return this;
        }

        @Override
        public ArgoUser.Builder setOptionsExt(final ArgoUserOptionsExt optionsExt) throws IllegalArgumentException {
            ArgUtils.assertNotNull(optionsExt);

            sbtBuilder.setOptionsExt(
                    ArgoModelWrapUtils.unwrapForeignEntity(
                            optionsExt,
                            SbtArgoUserOptionsExt.class
                    )
            );

            return this;
        }

        @Override
        public ArgoUser.Builder setPassword(final String password) throws IllegalArgumentException {

            // Null clears the password. Any other string goes through SbtUserPassword.fromString,
            // whose declared IllegalArgumentException passes to the caller.
            final SbtUserPassword sbtPass = password == null ? null : SbtUserPassword.fromString(password);

            sbtBuilder.setPassword(sbtPass);

            return this;
        }

        @Override
        public ArgoUser.Builder setPasswordHash(final byte[] passwordHash) throws IllegalArgumentException {

            // Hashes longer than 64 bytes are rejected before wrapping, so 64 bytes passes and 65
            // throws. Null skips the check and clears the hash.
            if (passwordHash != null && passwordHash.length > 64)
                throw new IllegalArgumentException("uid data too large - max: 64, got:" + passwordHash.length);

            final SbtUserPasswordHash sbtPwHash = passwordHash == null ? null : new SbtUserPasswordHash(UBytes.create(passwordHash));

            sbtBuilder.setPasswordHash(sbtPwHash);

            return this;
        }

        @Override
        public ArgoUser.Builder setPublicKey(final byte[] publicKey) throws IllegalArgumentException {

            // Null clears the key. Otherwise the raw array must pass ArgUtils.assertArraySize with
            // 56 before it is wrapped as an SbtPublicKey.
            if (publicKey == null) sbtBuilder.setPublicKey(null);
            else {
                ArgUtils.assertArraySize(publicKey, 56);
                final SbtPublicKey sbtPk = new SbtPublicKey(UBytes.create(publicKey));
                sbtBuilder.setPublicKey(sbtPk);
            }

            return this;
        }

        /**
         * Overload for a key already in API form, unwrapped from its SbtArgoUserPublicKey wrapper.
         */
        @Override
        public ArgoUser.Builder setPublicKey(final ArgoUserPublicKey publicKey) throws IllegalArgumentException {

            sbtBuilder.setPublicKey(
                    ArgoModelWrapUtils.unwrapForeignEntity(
                            publicKey,
                            SbtArgoUserPublicKey.class
                    )
            );

            return this;
        }

        @Override
        public ArgoUser.Builder setRcButtons(final ArgoUserRcButtons rcButtons) throws IllegalArgumentException {

            sbtBuilder.setRcButtons(
                    ArgoModelWrapUtils.unwrapForeignEntity(
                            rcButtons,
                            SbtArgoUserRcButtons.class
                    )
            );

            return this;
        }

        @Override
        public ArgoUser.Builder setReaderAddress(final ArgoDeviceAddress readerAddress) throws IllegalArgumentException {

            // The reader address is converted by the helper's device-address adapter into the
            // simplybt MAC address type.
            sbtBuilder.setReaderAddress(
                    buildHelper.unwrapDeviceAddress(readerAddress)
            );

            return this;
        }

        @Override
        public ArgoUser.Builder setRfidUid(final byte[] rfidUid) throws IllegalArgumentException {

            // At most 12 bytes, so 12 passes and 13 throws. Null skips the check and clears the
            // UID.
            if (rfidUid != null && rfidUid.length > 12)
                throw new IllegalArgumentException("uid data too large - max: 12, got:" + rfidUid.length);

            final SbtRfidUid sbtUid = rfidUid == null ? null : new SbtRfidUid(UBytes.create(rfidUid));

            sbtBuilder.setRfidUid(sbtUid);

            return this;
        }

        @Override
        public ArgoUser.Builder setTimeProfile(final ArgoTimeProfile timeProfile) throws IllegalArgumentException {

            // The time profile is unwrapped by the helper's time-profile adapter.
            sbtBuilder.setTimeProfile(
                    buildHelper.unwrapTimeProfile(timeProfile)
            );

            return this;
        }

        @Override
        public ArgoUser.Builder setVfuProfile(final ArgoVfuProfile vfuProfile) throws IllegalArgumentException {

            // The VFU profile is unwrapped by the helper's VFU-profile adapter.
            sbtBuilder.setVfuProfile(
                    buildHelper.unwrapVfuProfile(vfuProfile)
            );

            return this;
        }

    }

    /**
     * All fields below are converted once from the SbtUser in the constructor. Null means that
     * part was absent.
     */
    private final ArgoUserId id;
    private final ArgoUserOptions options;
    private final ArgoUserOptionsExt optionsExt;
    /**
     * Empty string, not null, when the user has no description.
     */
    private final String description;
    /**
     * Creation timestamp in seconds, as getCreationTsAsDate multiplies it by 1000. Boxed so that
     * absence can be null.
     */
    private final Long creationTs;
    /**
     * Empty string when absent, which is why hasExtraPin tests emptiness instead of null.
     */
    private final String extraPin;
    private final ArgoUserExtraPinOptions extraPinOptions;
    private final ArgoUserPublicKey publicKey;
    private final ArgoTimeProfile timeProfile;
    private final ArgoVfuProfile vfuProfile;
    private final ArgoFpTemplateUserData fpTemplateUserData;
    /**
     * Raw bytes kept as UBytes. The getters convert them to a byte array or hex string on each
     * call.
     */
    private final UBytes rfidUid;
    private final String password;
    private final UBytes passwordHash;
    private final ArgoDeviceAddress readerAddress;
    private final ArgoUserRcButtons rcButtons;

    /**
     * Fills the fields in four groups: plain wrapper classes, wrappers built by the helper's
     * adapters, values read through special getters, and the RC buttons. Throws
     * IllegalArgumentException through wrapUserId when the ID is unsupported.
     */
    public SbtArgoUser(final SbtUser sbtUser, final SbtArgoUserBuildHelper buildHelper) {
        super(sbtUser);

        ArgUtils.assertNotNull(sbtUser);
        ArgUtils.assertNotNull(buildHelper);

        // direct wrappings

        id = SbtArgoUserBuildHelper.wrapUserId(sbtUser.getId());
        // Options are null-checked directly rather than tested with a has-method like the other
        // optional parts.
        final SbtUserOptions sbtOptions = sbtUser.getOptions();
        options = sbtOptions == null ? null : new SbtArgoUserOptions(sbtOptions);
        final SbtUserOptionsExt sbtOptionsExt = sbtUser.hasOptionsExt() ? sbtUser.getOptionsExt() : null;
        optionsExt = sbtOptionsExt == null ? null : new SbtArgoUserOptionsExt(sbtOptionsExt);
        // A missing description or extra PIN becomes an empty string rather than null.
        description = sbtUser.hasDescription() ? sbtUser.getDescription().getValue() : "";
        // Long.valueOf boxes the stored value so that a missing timestamp can be held as null.
        creationTs = sbtUser.hasCreationTs() ? Long.valueOf(sbtUser.getCreationTs().getValue()) : null;
        extraPin = sbtUser.hasExtraPin() ? sbtUser.getExtraPin().getValue() : "";
        final SbtUserExtraPinOptions sbtExtraPinOptions = sbtUser.hasExtraPinOptions() ? sbtUser.getExtraPinOptions() : null;
        extraPinOptions = sbtExtraPinOptions == null ? null : new SbtArgoUserExtraPinOptions(sbtExtraPinOptions);
        final SbtPublicKey sbtPublicKey = sbtUser.hasPublicKey() ? sbtUser.getPublicKey() : null;
        publicKey = sbtPublicKey == null ? null : new SbtArgoUserPublicKey(sbtPublicKey);

        // wrappings that need helper instance

        timeProfile = sbtUser.hasTimeProfile() ? buildHelper.wrapTimeProfile(sbtUser.getTimeProfile()) : null;
        vfuProfile = sbtUser.hasVfuProfile() ? buildHelper.wrapVfuProfile(sbtUser.getVfuProfile()) : null;

        fpTemplateUserData = sbtUser.hasFpTemplateUserData() ? buildHelper.wrapFpTemplateUserData(sbtUser.getFpTemplateUserData()) : null;

        // special getter functions needed

        rfidUid = sbtUser.hasRfidUid() ? sbtUser.getRfidUid().getData() : null;
        password = sbtUser.hasPassword() ? sbtUser.getPassword().getAsString() : null;
        passwordHash = sbtUser.hasPasswordHash() ? sbtUser.getPasswordHash().getData() : null;
        // The reader address also needs the helper's device-address adapter.
        readerAddress = sbtUser.hasReaderAddress() ? buildHelper.wrapDeviceAddress(sbtUser.getReaderAddress()) : null;

        // manual wrapping

        final SbtUserRcButtons sbtRcButtons = sbtUser.hasRcButtons() ? sbtUser.getRcButtons() : null;
        rcButtons = sbtRcButtons == null ? null : new SbtArgoUserRcButtons(sbtRcButtons);
    }

    @Override
    public Long getCreationTs() {
        return creationTs;
    }

    @Override
    public Date getCreationTsAsDate() {
        // Converts seconds to the milliseconds Date expects, so a stored 90 becomes new
        // Date(90000).
        return creationTs == null ? null : new Date(creationTs * 1000);
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getExtraPin() {
        return extraPin;
    }

    @Override
    public ArgoUserExtraPinOptions getExtraPinOptions() {
        return extraPinOptions;
    }

    @Override
    public ArgoFpTemplateUserData getFpTemplateUserData() {
        return fpTemplateUserData;
    }

    @Override
    public ArgoUserId getId() {
        return id;
    }

    @Override
    public ArgoUserOptions getOptions() {
        return options;
    }

    @Override
    public ArgoUserOptionsExt getOptionsExt() {
        return optionsExt;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public byte[] getPasswordHash() {
        // Converts the stored UBytes with toArray on each call, or returns null when there is no
        // hash.
        return passwordHash == null ? null : passwordHash.toArray();
    }

    @Override
    public String getPasswordHashAsHexString() {
        // Hex form of the same bytes, produced by HexStringUtils, or null when there is no hash.
        return passwordHash == null ? null : HexStringUtils.ubyteArrToSimpleHexString(passwordHash.toArray());
    }

    @Override
    public ArgoUserPublicKey getPublicKey() {
        return publicKey;
    }

    @Override
    public ArgoUserRcButtons getRcButtons() {
        return rcButtons;
    }

    @Override
    public ArgoDeviceAddress getReaderAddress() {
        return readerAddress;
    }

    @Override
    public byte[] getRfidUid() {
        // Converts the stored UBytes with toArray on each call, or returns null when there is no
        // UID.
        return rfidUid == null ? null : rfidUid.toArray();
    }

    @Override
    public String getRfidUidAsHexString() {
        // Hex form of the UID bytes, or null when there is no UID.
        return rfidUid == null ? null : HexStringUtils.ubyteArrToSimpleHexString(rfidUid.toArray());
    }

    @Override
    public ArgoTimeProfile getTimeProfile() {
        return timeProfile;
    }

    @Override
    public ArgoVfuProfile getVfuProfile() {
        return vfuProfile;
    }

    @Override
    public boolean hasCreationTs() {
        // True only when the source user had a creation timestamp.
        return creationTs != null;
    }

    @Override
    public boolean hasExtraPin() {
        // Absence is stored as an empty string, so this checks for emptiness rather than null.
        return !extraPin.isEmpty();
    }

    @Override
    public boolean hasExtraPinOptions() {
        return extraPinOptions != null;
    }

    @Override
    public boolean hasFpTemplateUserData() {
        return fpTemplateUserData != null;
    }

    @Override
    public boolean hasOptionsExt() {
        return optionsExt != null;
    }

    @Override
    public boolean hasPassword() {
        return password != null;
    }

    @Override
    public boolean hasPasswordHash() {
        return passwordHash != null;
    }

    @Override
    public boolean hasPublicKey() {
        return publicKey != null;
    }

    @Override
    public boolean hasRcButtons() {
        return rcButtons != null;
    }

    @Override
    public boolean hasReaderAddress() {
        return readerAddress != null;
    }

    @Override
    public boolean hasRfidUid() {
        return rfidUid != null;
    }

    @Override
    public boolean hasTimeProfile() {
        return timeProfile != null;
    }

    @Override
    public boolean hasVfuProfile() {
        return vfuProfile != null;
    }

}
