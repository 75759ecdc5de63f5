/*
 * Checked base exception for this module, extended by the lock and REST exception types.
 */
package it.evverel.modules.jagosdk.exception;

public class JagoException extends Exception {
  public JagoException() {
  }

  public JagoException(Throwable cause) {
    super(cause);
  }

  public JagoException(String message) {
    super(message);
  }
}
