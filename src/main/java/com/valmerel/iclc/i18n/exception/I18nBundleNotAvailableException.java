/*
 * Checked exception for a resource bundle that cannot be supplied. It offers message, cause, or
 * message-and-cause construction.
 */
package com.valmerel.iclc.i18n.exception;

public class I18nBundleNotAvailableException extends I18nException {

   private static final long serialVersionUID = 1L;

   public I18nBundleNotAvailableException(String message, Throwable cause) {
      super(message, cause);
   }

   public I18nBundleNotAvailableException(String message) {
      super(message);
   }

   public I18nBundleNotAvailableException(Throwable cause) {
      super(cause);
   }

}
