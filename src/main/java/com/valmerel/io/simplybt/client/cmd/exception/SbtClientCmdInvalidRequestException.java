/*
 * Thrown when a request frame cannot be assembled, for example when payload encoding fails, so
 * nothing has been sent yet.
 */
package com.valmerel.io.simplybt.client.cmd.exception;

import com.valmerel.io.simplybt.core.frame.SbtOpcode;

public class SbtClientCmdInvalidRequestException extends SbtClientCmdException {
  private static final long serialVersionUID = 1L;

  // == Constructor ==
  public SbtClientCmdInvalidRequestException(final SbtOpcode cmdOpcode, final String message, final Throwable cause) {
    super(cmdOpcode, message, cause);
  }

  public SbtClientCmdInvalidRequestException(final SbtOpcode cmdOpcode, final Throwable cause) {
    super(cmdOpcode, cause);
  }
}
