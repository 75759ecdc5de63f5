/*
 * Command failure that the device reports through an error status in a response that is otherwise
 * valid; the status is kept and added to the message text.
 */
package com.valmerel.io.simplybt.client.cmd.exception;

import com.valmerel.io.simplybt.core.frame.SbtOpcode;
import com.valmerel.io.simplybt.core.frame.SbtStatus;

public class SbtClientCmdFailureException extends SbtClientCmdException {
  private static final long serialVersionUID = 1L;

  // == Fields ==
  private final SbtStatus cmdStatus; // Nullable

  // == Constructor ==
  public SbtClientCmdFailureException(final SbtOpcode cmdOpcode, final String message, final SbtStatus cmdStatus) {
    // The status text is built first and the parent then adds the opcode in front, so opcode OP,
    // status ST and message "m" give "opcode: OP - sc: ST - m".
    super(cmdOpcode, createDetailedMessage(cmdStatus, message));

    // Internal
    this.cmdStatus = cmdStatus;
  }

  public SbtClientCmdFailureException(final SbtOpcode cmdOpcode, final SbtStatus cmdStatus) {
    this(cmdOpcode, null, cmdStatus);
  }

  // == Utilities ==
  public static String createDetailedMessage(final SbtStatus cmdStatus, final String message) {
    try {
      final StringBuilder builder = new StringBuilder();
      builder.append("sc: ");
      builder.append(cmdStatus);
      if (message != null) {
        builder.append(" - ");
        builder.append(message);
      }

      return builder.toString();
    } catch (RuntimeException exc) {
      // Fall back to the plain message
    }

    return message;
  }

  // == Properties ==
  public SbtStatus getCmdStatus() {
    return cmdStatus;
  }
}
