package com.valmerel.io.gwcfg.client.cmd.exception;

import com.valmerel.io.gwcfg.client.exception.GwCfgClientIoException;

/**
 * Base exception thrown by GwCfg client command components in case of 
 * command I/O errors with the IOIP data server system. 
 */
public class GwCfgClientCmdException extends GwCfgClientIoException {
  /** serialVersionUID. */
  private static final long serialVersionUID = 1L;
  
  
// class members
  /** The command/message name where the exception has been raised. */
  private final String cmdName;
  
  
// constructors
  /**
   * Creates an instance with the given command name and cause.
   *
   * @param cmdName The command/message name where the exception has been raised.
   * @param cause The cause which triggered this new exception instance. 
   *    Can be set to null if the cause is not available.
   */
  public GwCfgClientCmdException(String cmdName, Throwable cause) {
    // Passes a null detail, so the message holds only the command name, e.g. "cmd: reboot". The
    // cause's text is not added to it.
    this(cmdName, null, cause);
  }
  
  /**
   * Creates an instance with the given command name and the detailed message.
   *
   * @param cmdName The command/message name where the exception has been raised.
   * @param detail The detailed error description. Can be null if it is not available.
   */
  public GwCfgClientCmdException(String cmdName, String detail) {
    this(cmdName, detail, null);
  }
  
  /**
   * Creates an instance with the given command name, detailed message and 
   * cause.
   *
   * @param cmdName The command/message name where the exception has been raised.
   * @param detail The detailed error description. Can be null if it is not available.
   * @param cause The cause which triggered this new exception instance. 
   *    Can be set to null if the cause is not available.
   */
  public GwCfgClientCmdException(String cmdName, String detail, Throwable cause) {
    // The message has to be built before super() runs, so it comes from the static helper. The
    // name is also kept in its own field so callers can read it without parsing the message.
    super(createDetailedMessage(cmdName, detail), cause);
    this.cmdName = cmdName;
  }

  
// helpers
  /**
   * Helper to create the detailed message based on the given command name 
   * and/or detail information.
   *
   * @param cmdName The command/message name where the exception has been raised.
   * @param detail The detailed error description. Can be null if it is not available.
   * @return The detailed error message. Can be null if nothing is known.
   */
  public static String createDetailedMessage(String cmdName, String detail) {
    try {
      // create message based on the cmd name and detailed information
      final StringBuilder buf = new StringBuilder("cmd: ");
      // A null cmdName is appended as the text "null", so this path never returns a null message.
      buf.append(cmdName);
      // For example, name "getTime" and detail "busy" give "cmd: getTime - busy". Without a detail
      // the text ends after the name.
      if (detail != null) {
        buf.append(" - ");
        buf.append(detail);
      }
      return buf.toString();
    }
    catch (RuntimeException e) {
      // in case of any error return param detail instead
      return detail;
    }
  }
  
  
// public methods
  /**
   * Returns the command/message name where this exception has been raised.
   *
   * @return The command name.
   */
  public String getCmdName() {
    return cmdName;
  }
}
