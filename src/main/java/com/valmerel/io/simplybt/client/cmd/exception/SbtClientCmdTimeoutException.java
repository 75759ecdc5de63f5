/*
 * Thrown when the frame channel times out waiting for a response. The channel's own
 * SbtClientIoException is kept as the cause, so its detail is not lost.
 */
package com.valmerel.io.simplybt.client.cmd.exception;

import com.valmerel.io.simplybt.client.exception.SbtClientIoException;
import com.valmerel.io.simplybt.core.frame.SbtOpcode;

public class SbtClientCmdTimeoutException extends SbtClientCmdException {
  private static final long serialVersionUID = 1L;

  // == Constructor ==
  public SbtClientCmdTimeoutException(final SbtOpcode cmdOpcode, final String message, final SbtClientIoException cause) {
    super(cmdOpcode, message, cause);
  }

  public SbtClientCmdTimeoutException(final SbtOpcode cmdOpcode, final SbtClientIoException cause) {
    super(cmdOpcode, cause);
  }
}
