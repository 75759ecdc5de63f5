package com.valmerel.iclc.i18n;

import java.util.Locale;

/**
 * Shared i18n constants. This class cannot be instantiated.
 */
public final class I18nConstants {

   /**
    * Constant representing the default fall-back locale.
    */
   public static final Locale DEFAULT_FALLBACK_LOCALE = Locale.ENGLISH;

   private I18nConstants() {
      super();
   }
}
