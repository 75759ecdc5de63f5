/*
 * Checked exception for REST failures. Only the RestErrorDTO constructor sets error, so getError()
 * returns null for the other constructors.
 */
package it.evverel.modules.jagosdk.exception;

import it.evverel.modules.jagosdk.dto.RestErrorDTO;

public class JagoRestException extends JagoException {

  private RestErrorDTO error;

  public JagoRestException() {
  }

  public JagoRestException(Throwable cause) {
    super(cause);
  }

  public JagoRestException(RestErrorDTO error) {
    this.error = error;
  }

  public RestErrorDTO getError() {
    return error;
  }
}
