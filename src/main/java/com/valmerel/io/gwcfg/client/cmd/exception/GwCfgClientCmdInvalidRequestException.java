package com.valmerel.io.gwcfg.client.cmd.exception;

/**
 * Generic exception indicating that the given command parameters 
 * are invalid. This exception uses the corresponding facilities of the 
 * base implementation.
 */
public class GwCfgClientCmdInvalidRequestException extends GwCfgClientCmdException {
  /** serialVersionUID. */
  private static final long serialVersionUID = 1L;
  
  
// constructors
  /**
   * Creates an instance with the given command name, detailed message and cause.
   *
   * @param cmdName The command/message name where the exception has been raised.
   * @param detail The detailed error description. Can be null if it is not available.
   * @param cause The cause which triggered this new exception instance. 
   *    Can be set to null if the cause is not available.
   */
  public GwCfgClientCmdInvalidRequestException(String cmdName, String detail, Throwable cause) {
    // Adds no state of its own. The base class forms the message, e.g. "cmd: setCfg - bad mask".
    super(cmdName, detail, cause);
  }
  
  /**
   * Creates an instance with the given command name and cause.
   *
   * @param cmdName The command/message name where the exception has been raised.
   * @param cause The cause which triggered this new exception instance. 
   *    Can be set to null if the cause is not available.
   */
  public GwCfgClientCmdInvalidRequestException(String cmdName, Throwable cause) {
    // The message names only the command. The cause's text does not become part of it.
    super(cmdName, cause);
  }
}
