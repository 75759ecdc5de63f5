package com.valmerel.io.gwcfg.client.cmd.exception;

import com.valmerel.io.gwcfg.core.cmd.GwCfgCmdError;

/**
 * Generic exception indicating the failure of a requested GwCfg command on 
 * the IOIP remote end point.
 * <p>
 * This exception represents a specific implementation of the base command 
 * exception with a simple interface to the received command error content 
 * which is returned by the remote end point.
 */
public class GwCfgClientCmdFailureException extends GwCfgClientCmdException {
  /** serialVersionUID. */
  private static final long serialVersionUID = 1L;
  
  
// class members
  /** The received command error content. */
  private final GwCfgCmdError cmdError;
  
  
// constructors
  /**
   * Creates an instance with the given command name, detail error description 
   * and the command error content.
   *
   * @param cmdName The command/message name where the exception has been raised.
   * @param detail The detailed error description. Can be null if it is not available.
   * @param cmdError The received command error content. Can be null if it is not available.
   */
  public GwCfgClientCmdFailureException(String cmdName, String detail, GwCfgCmdError cmdError) {
    // This overload takes a GwCfgCmdError, not the base helper's name String. The base constructor
    // then wraps its result again. Example: name "setTime", error code 5 with message "denied",
    // detail "bad tz" gives "cmd: setTime - ec: 5 (denied) - bad tz".
    super(cmdName, createDetailedMessage(cmdError, detail));
    
    // May be null, and getCmdError then returns null as well.
    this.cmdError = cmdError;
  }
  
  /**
   * Creates an instance with the given command name and error content.
   *
   * @param cmdName The command/message name where the exception has been raised.
   * @param cmdError The received command error content. Can be null if it is not available.
   */
  public GwCfgClientCmdFailureException(String cmdName, GwCfgCmdError cmdError) {
    // With no detail the message ends after the error part, e.g. "cmd: reboot - ec: 5".
    this(cmdName, null, cmdError);
  }

  
// helpers
  /**
   * Helper to create the detailed message based on the error content and/or
   * detail information.
   *
   * @param cmdError The received command error content. Can be null if it is not available.
   * @param detail The detailed error description. Can be null if it is not available.
   * @return The detailed error message. Can be null if nothing is known.
   */
  public static String createDetailedMessage(GwCfgCmdError cmdError, String detail) {
    try {
      // create message based on the error content and detailed information
      final StringBuilder buf = new StringBuilder("ec: ");
      if (cmdError != null) {
        buf.append(cmdError.getErrorCode());
        // The parentheses appear only when an error message exists. Otherwise only the code
        // follows "ec: ".
        if (cmdError.hasErrorMsg()) {
          buf.append(" (");
          buf.append(cmdError.getErrorMsg());
          buf.append(")");
        }
      }
      else {
        // A missing error object still leaves a marker, so the text always starts with "ec: " and
        // shows the error as unknown.
        buf.append("[N/A]");
      }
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
   * Returns the received command error content.
   *
   * @return The command error content.
   */
  public GwCfgCmdError getCmdError() {
    return cmdError;
  }
}
