/*
 * Thrown when a response arrives but cannot be accepted, because its opcode differs from the
 * request's or its payload fails to decode; the opcode given is the request's.
 */
package com.valmerel.io.simplybt.client.cmd.exception;

import com.valmerel.io.simplybt.core.frame.SbtOpcode;

public class SbtClientCmdInvalidResponseException extends SbtClientCmdException {
  private static final long serialVersionUID = 1L;

  // == Constructor ==
  public SbtClientCmdInvalidResponseException(final SbtOpcode cmdOpcode, final String message, final Throwable cause) {
    super(cmdOpcode, message, cause);
  }

  public SbtClientCmdInvalidResponseException(final SbtOpcode cmdOpcode, final String message) {
    super(cmdOpcode, message);
  }

  public SbtClientCmdInvalidResponseException(final SbtOpcode cmdOpcode, final Throwable cause) {
    super(cmdOpcode, cause);
  }
}
