/*
 * Common parent of the frame exceptions and itself a CslException, so one catch clause covers
 * every frame failure.
 */
package com.valmerel.io.csl.core.frame.exception;

import com.valmerel.io.csl.core.exception.CslException;

public class CslFrameException extends CslException {

  private static final long serialVersionUID = 1L;


  public CslFrameException(String message) {
    super(message);
  }


  public CslFrameException(Throwable cause) {
    super(cause);
  }


  public CslFrameException(String message, Throwable cause) {
    super(message, cause);
  }

}
