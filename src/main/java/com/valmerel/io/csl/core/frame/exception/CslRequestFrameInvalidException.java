/*
 * Raised by DefaultCslFrameValidator when a request has the response flag set, is an ERROR frame,
 * or has a mismatched payload size.
 */
package com.valmerel.io.csl.core.frame.exception;

/**
 * Exception thrown when request frame is invalid.
 *
 */
public class CslRequestFrameInvalidException extends CslFrameException {
  private static final long serialVersionUID = 1L;


  public CslRequestFrameInvalidException(String message) {
    super(message);
  }


  public CslRequestFrameInvalidException(Throwable cause) {
    super(cause);
  }


  public CslRequestFrameInvalidException(String message, Throwable cause) {
    super(message, cause);
  }

}
