package com.valmerel.io.gwcfg.client.cmd.exception;

import com.valmerel.io.gwcfg.client.exception.GwCfgClientTimeoutException;

/**
 * Generic exception indicating a timeout error while trying to (synchronously) 
 * exchange command information with the remote end point.
 */
public class GwCfgClientCmdTimeoutException extends GwCfgClientCmdException {
  /** serialVersionUID. */
  private static final long serialVersionUID = 1L;
  
  
// constructors
  /**
   * Creates an instance with the given command name, detailed 
   * error description and timeout cause of the I/O channel.
   *
   * @param cmdName The command/message name where the exception has been raised.
   * @param detail The detailed error description.
   * @param cause The timeout cause which triggered this new exception instance.
   */
  public GwCfgClientCmdTimeoutException(String cmdName, String detail, GwCfgClientTimeoutException cause) {
    // The cause is typed GwCfgClientTimeoutException, so only channel timeouts can be wrapped.
    // Other I/O errors need another subclass.
    super(cmdName, detail, cause);
  }
  
  /**
   * Creates an instance with the given command name and timeout cause 
   * of the I/O channel.
   *
   * @param cmdName The command/message name where the exception has been raised.
   * @param cause The timeout cause which triggered this new exception instance.
   */
  public GwCfgClientCmdTimeoutException(String cmdName, GwCfgClientTimeoutException cause) {
    // No detail is given, so the message is just "cmd: <name>" and the timeout information stays
    // in the cause.
    super(cmdName, cause);
  }
}
