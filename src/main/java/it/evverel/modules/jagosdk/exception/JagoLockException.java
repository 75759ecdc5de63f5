package it.evverel.modules.jagosdk.exception;

import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;

public class JagoLockException extends JagoException {

  private int code;
  private String message;

  public JagoLockException(Exception e) {
    super(e);

    // Only a DeviceIOException fills code and message. For any other cause, code stays 0 and
    // getMessage() falls back to the superclass message.
    if (e instanceof DeviceIOException) {
      DeviceIOException exception = (DeviceIOException) e;
      code = exception.getFailureCode().getValue();
      message = exception.getMessage();
    }
  }

  public JagoLockException(Throwable cause) {
    super(cause);

    if (cause instanceof DeviceIOException) {
      DeviceIOException exception = (DeviceIOException) cause;
      code = exception.getFailureCode().getValue();
      message = exception.getMessage();
    }
  }

  public int getCode() {
    return code;
  }

  @Override
  public String getMessage() {
    return message != null ? message : super.getMessage();
  }
}
