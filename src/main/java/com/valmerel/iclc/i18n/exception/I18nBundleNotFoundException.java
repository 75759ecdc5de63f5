/*
 * Checked exception for a named bundle that cannot be found. It can only be built with a message.
 */
package com.valmerel.iclc.i18n.exception;

public class I18nBundleNotFoundException extends I18nException {
   
   private static final long serialVersionUID = 1L;

   public I18nBundleNotFoundException(String message, Throwable cause) {
      super(message, cause);
   }

   public I18nBundleNotFoundException(String message) {
      super(message);
   }
}
