/*
 * Checked base exception that the i18n failure types here extend, so callers can catch them all in
 * one clause.
 */
package com.valmerel.iclc.i18n.exception;

public class I18nException extends Exception {

   private static final long serialVersionUID = 1L;

   public I18nException(String message, Throwable cause) {
      super(message, cause);
   }

   public I18nException(String message) {
      super(message);
   }

   public I18nException(Throwable cause) {
      super(cause);
   }
}
