package com.valmerel.io.gwcfg.client.cmd.exception;

/**
 * Generic exception indicating that the received (response) command 
 * data are invalid or has not been expected in general. This can be triggered 
 * by processing the received response (payload) data as well as any other 
 * error situation. This exception uses the corresponding facilities of the 
 * base implementation.
 */
public class GwCfgClientCmdInvalidResponseException extends GwCfgClientCmdException {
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
  public GwCfgClientCmdInvalidResponseException(String cmdName, String detail, Throwable cause) {
    // Adds no state of its own. The base class forms the message as "cmd: <name> - <detail>".
    super(cmdName, detail, cause);
  }
  
  /**
   * Creates an instance with the given command name and detailed message.
   *
   * @param cmdName The command/message name where the exception has been raised.
   * @param detail The detailed error description. Can be null if it is not available.
   */
  public GwCfgClientCmdInvalidResponseException(String cmdName, String detail) {
    // For responses found invalid without any underlying exception, such as an unexpected payload.
    super(cmdName, detail);
  }
  
  /**
   * Creates an instance with the given command name and cause.
   *
   * @param cmdName The command/message name where the exception has been raised.
   * @param cause The cause which triggered this new exception instance. 
   *    Can be set to null if the cause is not available.
   */
  public GwCfgClientCmdInvalidResponseException(String cmdName, Throwable cause) {
    // Used when processing the response threw. The message shows only the command name, and the
    // reason stays with the cause.
    super(cmdName, cause);
  }
}
