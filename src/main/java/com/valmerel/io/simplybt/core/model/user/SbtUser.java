/*
 * Holds one user's record as a set of optional value objects plus a mandatory id. Instances come
 * only from the nested Builder, because the constructor is private. Builder setters write into a
 * scratch instance through private static writers. build() checks that id is set, then copies
 * every field into a fresh instance with apply. The built object offers a getter for each field
 * and, for each field except id, a has-check that is true when the field is non-null. Copies share
 * the referenced value objects; no field value is duplicated.
 */
package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.SbtTimestamp;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceMacAddress;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateUserData;
import com.valmerel.io.simplybt.core.model.pk.SbtPublicKey;
import com.valmerel.io.simplybt.core.model.rfid.SbtRfidUid;
import com.valmerel.io.simplybt.core.model.tp.SbtTimeProfile;
import com.valmerel.io.simplybt.core.model.vfu.SbtVfuProfile;

/**
 * Representation of user data.
 */
public class SbtUser extends AbstractSimplePojo {

  /**
   * All fields start as null, meaning not set, and the getters then return null.
   */
  private SbtDeviceMacAddress readerAddress = null;

  private SbtFpTemplateUserData fpTemplateUserData = null;

  private SbtPublicKey publicKey = null;

  private SbtRfidUid rfidUid = null;

  private SbtTimeProfile timeProfile = null;

  private SbtUserDescription description = null;

  private SbtUserExtraPin extraPin = null;

  private SbtUserExtraPinOptions extraPinOptions = null;

  private SbtVfuProfile vfuProfile = null;

  private SbtTimestamp creationTs = null;

  /**
   * This is the only field build() requires. There is no hasId, since every user handed out by
   * build() has a non-null id.
   */
  private SbtUserId id = null;

  private SbtUserOptions options = null;

  private SbtUserOptionsExt optionsExt = null;

  private SbtUserPassword password = null;

  private SbtUserPasswordHash passwordHash = null;

  private SbtUserRcButtons rcButtons = null;

  public static class Builder {

    /**
     * Scratch instance that the setters change; it never leaves the builder, and build() copies
     * it, so later setter calls do not alter users already built.
     */
    private final SbtUser tmp = new SbtUser();

    /**
     * Required fields are checked before anything is copied, so a builder whose id is missing or
     * was set to null throws and returns nothing.
     */
    public SbtUser build() throws IllegalStateException {
      // check for required values that are not set
      if (tmp.id == null) {
        throw new IllegalStateException("'id' not set");
      }

      // A fresh instance is filled from tmp instead of returning tmp itself, which would let this
      // builder keep changing an object already handed out. Calling build() twice gives two
      // separate users that share the same value objects.
      final SbtUser instance = new SbtUser();
      copyFrom(instance, tmp);
      return instance;
    }

    /**
     * Each setter stores the value as given, null included, so passing null clears a field set
     * earlier; each returns this for chaining.
     */
    public Builder setCreationTs(final SbtTimestamp creationTs) {
      writeCreationTs(tmp, creationTs);
      return this;
    }

    public Builder setDescription(final SbtUserDescription description) {
      writeDescription(tmp, description);
      return this;
    }

    public Builder setExtraPin(final SbtUserExtraPin extraPin) {
      writeExtraPin(tmp, extraPin);
      return this;
    }

    public Builder setExtraPinOptions(final SbtUserExtraPinOptions extraPinOptions) {
      writeExtraPinOptions(tmp, extraPinOptions);
      return this;
    }

    public Builder setFpTemplateUserData(final SbtFpTemplateUserData fpTemplateUserData) {
      writeFpTemplateUserData(tmp, fpTemplateUserData);
      return this;
    }

    /**
     * Setting null here makes the next build() fail with IllegalStateException.
     */
    public Builder setId(final SbtUserId id) {
      writeId(tmp, id);
      return this;
    }

    public Builder setOptions(final SbtUserOptions options) {
      writeOptions(tmp, options);
      return this;
    }

    public Builder setOptionsExt(final SbtUserOptionsExt optionsExt) {
      writeOptionsExt(tmp, optionsExt);
      return this;
    }

    public Builder setPassword(final SbtUserPassword password) {
      writePassword(tmp, password);
      return this;
    }

    public Builder setPasswordHash(final SbtUserPasswordHash passwordHash) {
      writePasswordHash(tmp, passwordHash);
      return this;
    }

    public Builder setPublicKey(final SbtPublicKey publicKey) {
      writePublicKey(tmp, publicKey);
      return this;
    }

    public Builder setRcButtons(final SbtUserRcButtons rcButtons) {
      writeRcButtons(tmp, rcButtons);
      return this;
    }

    public Builder setReaderAddress(final SbtDeviceMacAddress readerAddress) {
      writeReaderAddress(tmp, readerAddress);
      return this;
    }

    public Builder setRfidUid(final SbtRfidUid rfidUid) {
      writeRfidUid(tmp, rfidUid);
      return this;
    }

    public Builder setTimeProfile(final SbtTimeProfile timeProfile) {
      writeTimeProfile(tmp, timeProfile);
      return this;
    }

    public Builder setVfuProfile(final SbtVfuProfile vfuProfile) {
      writeVfuProfile(tmp, vfuProfile);
      return this;
    }

    public Builder() {
      super();
    }

    /**
     * Starts from an existing user so it can be changed and rebuilt without touching the original.
     * The original's id is copied, so build() succeeds unless setId(null) is called.
     */
    public Builder(final SbtUser instance) throws IllegalArgumentException {
      ArgUtils.assertNotNull(instance);
      copyFrom(tmp, instance);
    }
  }

  /**
   * Overwrites all sixteen fields of this with the references held by other, leaving a
   * field-by-field twin of the source. A field added to the class must also be copied here, or
   * both build() and the copying Builder constructor will drop it.
   */
  private void apply(final SbtUser other) throws IllegalArgumentException {
    ArgUtils.assertNotNull(other);

    this.id = other.id;
    this.creationTs = other.creationTs;
    this.options = other.options;
    this.optionsExt = other.optionsExt;
    this.description = other.description;
    this.extraPin = other.extraPin;
    this.extraPinOptions = other.extraPinOptions;
    this.timeProfile = other.timeProfile;
    this.vfuProfile = other.vfuProfile;
    this.publicKey = other.publicKey;
    this.fpTemplateUserData = other.fpTemplateUserData;
    this.rfidUid = other.rfidUid;
    this.password = other.password;
    this.passwordHash = other.passwordHash;
    this.rcButtons = other.rcButtons;
    this.readerAddress = other.readerAddress;
  }

  /**
   * Static form of apply with the target first. build() uses it to copy tmp into a new user, and
   * the copying Builder constructor uses it to copy an existing user into tmp.
   */
  private static void copyFrom(final SbtUser target, final SbtUser source) {
    target.apply(source);
  }

  /**
   * Static writers used by the Builder setters; each is a plain store with no validation or null
   * check.
   */
  private static void writeDescription(final SbtUser instance, final SbtUserDescription value) {
    instance.description = value;
  }

  private static void writeExtraPin(final SbtUser instance, final SbtUserExtraPin value) {
    instance.extraPin = value;
  }

  private static void writeExtraPinOptions(
      final SbtUser instance, final SbtUserExtraPinOptions value) {
    instance.extraPinOptions = value;
  }

  private static void writeFpTemplateUserData(
      final SbtUser instance, final SbtFpTemplateUserData value) {
    instance.fpTemplateUserData = value;
  }

  private static void writeId(final SbtUser instance, final SbtUserId value) {
    instance.id = value;
  }

  private static void writeOptions(final SbtUser instance, final SbtUserOptions value) {
    instance.options = value;
  }

  private static void writeOptionsExt(final SbtUser instance, final SbtUserOptionsExt value) {
    instance.optionsExt = value;
  }

  private static void writeCreationTs(final SbtUser instance, final SbtTimestamp value) {
    instance.creationTs = value;
  }

  private static void writePassword(final SbtUser instance, final SbtUserPassword value) {
    instance.password = value;
  }

  private static void writePasswordHash(final SbtUser instance, final SbtUserPasswordHash value) {
    instance.passwordHash = value;
  }

  private static void writePublicKey(final SbtUser instance, final SbtPublicKey value) {
    instance.publicKey = value;
  }

  private static void writeRcButtons(final SbtUser instance, final SbtUserRcButtons value) {
    instance.rcButtons = value;
  }

  private static void writeReaderAddress(
      final SbtUser instance, final SbtDeviceMacAddress readerAddress) {
    instance.readerAddress = readerAddress;
  }

  private static void writeRfidUid(final SbtUser instance, final SbtRfidUid rfidUid) {
    instance.rfidUid = rfidUid;
  }

  private static void writeTimeProfile(final SbtUser instance, final SbtTimeProfile value) {
    instance.timeProfile = value;
  }

  private static void writeVfuProfile(final SbtUser instance, final SbtVfuProfile vfuProfile) {
    instance.vfuProfile = vfuProfile;
  }

  /**
   * Getters return the stored reference directly, or null when the field was never set.
   */
  public SbtTimestamp getCreationTs() {
    return creationTs;
  }

  public SbtUserDescription getDescription() {
    return description;
  }

  public SbtUserExtraPin getExtraPin() {
    return extraPin;
  }

  public SbtUserExtraPinOptions getExtraPinOptions() {
    return extraPinOptions;
  }

  public SbtFpTemplateUserData getFpTemplateUserData() {
    return fpTemplateUserData;
  }

  public SbtUserId getId() {
    return id;
  }

  public SbtUserOptions getOptions() {
    return options;
  }

  public SbtUserOptionsExt getOptionsExt() {
    return optionsExt;
  }

  public SbtUserPassword getPassword() {
    return password;
  }

  public SbtUserPasswordHash getPasswordHash() {
    return passwordHash;
  }

  public SbtPublicKey getPublicKey() {
    return publicKey;
  }

  public SbtUserRcButtons getRcButtons() {
    return rcButtons;
  }

  public SbtDeviceMacAddress getReaderAddress() {
    return readerAddress;
  }

  public SbtRfidUid getRfidUid() {
    return rfidUid;
  }

  public SbtTimeProfile getTimeProfile() {
    return timeProfile;
  }

  public SbtVfuProfile getVfuProfile() {
    return vfuProfile;
  }

  /**
   * Each has method is just a null test on its field, so a field explicitly set to null reads as
   * absent.
   */
  public boolean hasCreationTs() {
    return creationTs != null;
  }

  public boolean hasDescription() {
    return description != null;
  }

  public boolean hasExtraPin() {
    return extraPin != null;
  }

  public boolean hasExtraPinOptions() {
    return extraPinOptions != null;
  }

  public boolean hasFpTemplateUserData() {
    return fpTemplateUserData != null;
  }

  public boolean hasOptions() {
    return options != null;
  }

  public boolean hasOptionsExt() {
    return optionsExt != null;
  }

  public boolean hasPassword() {
    return password != null;
  }

  public boolean hasPasswordHash() {
    return passwordHash != null;
  }

  public boolean hasPublicKey() {
    return publicKey != null;
  }

  public boolean hasRcButtons() {
    return rcButtons != null;
  }

  public boolean hasReaderAddress() {
    return readerAddress != null;
  }

  public boolean hasRfidUid() {
    return rfidUid != null;
  }

  public boolean hasTimeProfile() {
    return timeProfile != null;
  }

  public boolean hasVfuProfile() {
    return vfuProfile != null;
  }

  /**
   * Private so that instances come only from Builder.build(), which makes sure id is non-null.
   */
  private SbtUser() {
    super();
  }
}
