/*
 * Signals that building a frame failed. DefaultCslFrameFactory wraps payload setup runtime errors
 * and error-code encoding failures in it.
 */
package com.valmerel.io.csl.core.frame.exception;

/**
 * Exception thrown when frame creation operation fails.
 *
 */
public class CslFrameCreationException extends CslFrameException {
  private static final long serialVersionUID = 1L;


  public CslFrameCreationException(String message) {
    super(message);
  }


  public CslFrameCreationException(Throwable cause) {
    super(cause);
  }


  public CslFrameCreationException(String message, Throwable cause) {
    // Keeps the underlying failure as the cause.
    super(message, cause);
  }

}
