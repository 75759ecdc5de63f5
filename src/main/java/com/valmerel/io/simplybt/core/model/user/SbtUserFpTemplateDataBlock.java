/*
 * Ties one fingerprint template data block to the user it belongs to, and accepts only user ids
 * whose type value is 4.
 */
package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateDataBlock;

public class SbtUserFpTemplateDataBlock extends AbstractSimplePojo {

  private final SbtFpTemplateDataBlock fpTemplateDataBlock;

  private final SbtUserId userId;

  public SbtFpTemplateDataBlock getFpTemplateDataBlock() {
    return fpTemplateDataBlock;
  }

  public SbtUserId getUserId() {
    return userId;
  }

  public SbtUserFpTemplateDataBlock(
      final SbtUserId userId, final SbtFpTemplateDataBlock fpTemplateDataBlock)
      throws IllegalArgumentException {

    // Both arguments are checked before the type test, so a null userId never reaches getType().
    ArgUtils.assertNotNull(userId);
    ArgUtils.assertNotNull(fpTemplateDataBlock);

    // only user type 4 is supported
    if (userId.getType().getValue() != 4) {
      // The message appends the rejected type object itself, so its text depends on how that type
      // renders as a string.
      final StringBuilder sb = new StringBuilder();
      sb.append("invalid user ID, unsupported user type: ");
      sb.append(userId.getType());
      throw new IllegalArgumentException(sb.toString());
    }

    this.userId = userId;
    this.fpTemplateDataBlock = fpTemplateDataBlock;
  }
}
