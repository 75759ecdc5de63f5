/*
 * Raised by DefaultCslFrameValidator when a response lacks the response flag, is a SESSION_REQUEST
 * frame, or has a mismatched payload size.
 */
package com.valmerel.io.csl.core.frame.exception;

/**
 * Exception thrown when response frame is invalid.
 *
 */
public class CslResponseFrameInvalidException extends CslFrameException {
  private static final long serialVersionUID = 1L;


  public CslResponseFrameInvalidException(String message) {
    super(message);
  }


  public CslResponseFrameInvalidException(Throwable cause) {
    super(cause);
  }


  public CslResponseFrameInvalidException(String message, Throwable cause) {
    super(message, cause);
  }

}
