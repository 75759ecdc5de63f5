/*
 * Exception base for command-level errors that keeps the opcode of the failed command and puts it
 * at the front of the message; subclasses mark the kind of failure. Because it extends
 * SbtClientIoException, every command error is also a client I/O error.
 */
package com.valmerel.io.simplybt.client.cmd.exception;

import com.valmerel.io.simplybt.client.exception.SbtClientIoException;
import com.valmerel.io.simplybt.core.frame.SbtOpcode;

public class SbtClientCmdException extends SbtClientIoException {
  private static final long serialVersionUID = 1L;

  // == Fields ==
  private final SbtOpcode cmdOpcode; // Nullable

  // == Constructor ==
  public SbtClientCmdException(final SbtOpcode cmdOpcode, final Throwable cause) {
    // The message is null here, so the text holds only the opcode part, e.g. "opcode: X".
    this(cmdOpcode, null, cause);
  }

  public SbtClientCmdException(final SbtOpcode cmdOpcode, final String message) {
    this(cmdOpcode, message, null);
  }

  public SbtClientCmdException(final SbtOpcode cmdOpcode, final String message, final Throwable cause) {
    super(createDetailedMessage(cmdOpcode, message), cause);

    // Internal
    this.cmdOpcode = cmdOpcode;
  }

  // == Utilities ==
  public static String createDetailedMessage(final SbtOpcode cmdOpcode, final String message) {
    // Builds "opcode: <opcode> - <message>", or just "opcode: <opcode>" when message is null; a
    // null opcode prints as "null". If building throws a RuntimeException, such as from the
    // opcode's toString, the plain message is returned instead.
    try {
      final StringBuilder builder = new StringBuilder();
      builder.append("opcode: ");
      builder.append(cmdOpcode);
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
  public SbtOpcode getCmdOpcode() {
    return cmdOpcode;
  }
}
