/*
 * Wraps an I/O failure on the frame channel during send or receive. The cause must be an
 * IOException, and the executor passes SbtClientIoException values here.
 */
package com.valmerel.io.simplybt.client.cmd.exception;

import com.valmerel.io.simplybt.core.frame.SbtOpcode;

import java.io.IOException;

public class SbtClientCmdPipeException extends SbtClientCmdException {
  private static final long serialVersionUID = 1L;

  // == Constructor ==
  public SbtClientCmdPipeException(final SbtOpcode cmdOpcode, final String message, final IOException cause) {
    super(cmdOpcode, message, cause);
  }

  public SbtClientCmdPipeException(final SbtOpcode cmdOpcode, final IOException cause) {
    super(cmdOpcode, cause);
  }
}
