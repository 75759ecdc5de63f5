/*
 * Checked exception for a bundle missing for a locale. It must be built with a message.
 */
package com.valmerel.iclc.i18n.exception;

public class I18nLocaleBundleNotFoundException extends I18nException {
   
   private static final long serialVersionUID = 1L;

   public I18nLocaleBundleNotFoundException(String message, Throwable cause) {
      super(message, cause);
   }

   public I18nLocaleBundleNotFoundException(String message) {
      super(message);
   }
}
