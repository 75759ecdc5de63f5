/*
 * Groups a user id with an old and a new extra PIN for a PIN change. The request is built through
 * the nested Builder, which fills a scratch instance and copies it into a new one once all three
 * fields are set.
 */
package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;

public class SbtUserChangePinRequest extends AbstractSimplePojo {

  public static class Builder {

    private final SbtUserChangePinRequest tmp = new SbtUserChangePinRequest();

    /**
     * Fields are checked in the order id, new PIN, old PIN, so with none set the message is 'id'
     * not set. The PIN messages name the fields pinNew and pinOld.
     */
    public SbtUserChangePinRequest build() throws IllegalStateException {
      // check for required values that are not set
      if (tmp.id == null) {
        throw new IllegalStateException("'id' not set");
      }
      if (tmp.extraPinNew == null) {
        throw new IllegalStateException("'pinNew' not set");
      }
      if (tmp.extraPinOld == null) {
        throw new IllegalStateException("'pinOld' not set");
      }

      final SbtUserChangePinRequest instance = new SbtUserChangePinRequest();
      copyFrom(instance, tmp);
      return instance;
    }

    /**
     * Setters store the value directly into tmp, without the static writers the user builder uses;
     * null is stored as given and makes build() fail.
     */
    public Builder setExtraPinNew(final SbtUserExtraPin pinNew) {
      tmp.extraPinNew = pinNew;
      return this;
    }

    public Builder setExtraPinOld(final SbtUserExtraPin pinOld) {
      tmp.extraPinOld = pinOld;
      return this;
    }

    public Builder setId(final SbtUserId id) {
      tmp.id = id;
      return this;
    }
  }

  private SbtUserId id = null;

  private SbtUserExtraPin extraPinOld = null;

  private SbtUserExtraPin extraPinNew = null;

  /**
   * Copies the three references from other with no null check; build() is its only caller, with
   * tmp as the source.
   */
  private void apply(final SbtUserChangePinRequest other) {
    this.id = other.id;
    this.extraPinOld = other.extraPinOld;
    this.extraPinNew = other.extraPinNew;
  }

  private static SbtUserChangePinRequest copyFrom(
      final SbtUserChangePinRequest target, final SbtUserChangePinRequest source) {
    target.apply(source);
    return target;
  }

  public SbtUserExtraPin getExtraPinNew() {
    return extraPinNew;
  }

  public SbtUserExtraPin getExtraPinOld() {
    return extraPinOld;
  }

  public SbtUserId getId() {
    return id;
  }

  private SbtUserChangePinRequest() {
    super();
  }
}
