package com.valmerel.io.gwcfg.client.cmd.exception;

import java.io.IOException;

/**
 * Generic exception indicating a pipe error while trying to (synchronously) 
 * exchange command information with the remote end point.
 */
public class GwCfgClientCmdPipeException extends GwCfgClientCmdException {
  /** serialVersionUID. */
  private static final long serialVersionUID = 1L;
  
  
// constructors
  /**
   * Creates an instance with the given command name, detailed I/O based 
   * error description and cause.
   *
   * @param cmdName The command/message name where the exception has been raised.
   * @param detail The detailed error description.
   * @param cause The I/O based cause which triggered this new exception instance.
   */
  public GwCfgClientCmdPipeException(String cmdName, String detail, IOException cause) {
    // The cause is typed IOException, so only I/O failures of the exchange can be wrapped here.
    super(cmdName, detail, cause);
  }
  
  /**
   * Creates an instance with the given command name and I/O based cause.
   *
   * @param cmdName The command/message name where the exception has been raised.
   * @param cause The I/O based cause which triggered this new exception instance.
   */
  public GwCfgClientCmdPipeException(String cmdName, IOException cause) {
    // No detail is given, so the message is just "cmd: <name>".
    super(cmdName, cause);
  }
}
