/*
 * Pairs a user id with a password; both are required at construction and fixed afterwards.
 */
package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtUserCredentials extends AbstractSimplePojo {

  /**
   * The fields are public final and also have getters, so callers may read them either way.
   */
  public final SbtUserId userId;

  public final SbtUserPassword userPassword;

  public SbtUserCredentials(final SbtUserId userId, final SbtUserPassword userPassword)
      throws IllegalArgumentException {

    ArgUtils.assertNotNull(userId);
    ArgUtils.assertNotNull(userPassword);

    this.userId = userId;
    this.userPassword = userPassword;
  }

  public SbtUserId getUserId() {
    return userId;
  }

  public SbtUserPassword getUserPassword() {
    return userPassword;
  }
}
