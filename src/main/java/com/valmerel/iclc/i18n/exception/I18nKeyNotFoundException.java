/*
 * Checked exception that carries the I18nKey that could not be resolved. Its two-argument
 * constructors delegate to the three-argument one, leaving either the message or the cause null.
 */
package com.valmerel.iclc.i18n.exception;

import com.valmerel.iclc.i18n.I18nKey;

public class I18nKeyNotFoundException extends I18nException {

   private static final long serialVersionUID = 1L;

   /**
    * Protected so subclasses can read the key directly. It is set once at construction.
    */
   protected final I18nKey i18nKey;

   public I18nKeyNotFoundException(I18nKey i18nKey, String message) {
      this(i18nKey, message, null);
   }

   public I18nKeyNotFoundException(I18nKey i18nKey, Throwable cause) {
      this(i18nKey, null, cause);
   }

   public I18nKeyNotFoundException(I18nKey i18nKey, String message, Throwable cause) {
      super(message, cause);
      this.i18nKey = i18nKey;
   }

   public I18nKey getI18nKey() {
      return i18nKey;
   }
}
