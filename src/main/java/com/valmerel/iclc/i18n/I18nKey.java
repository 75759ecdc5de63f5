/*
 * Immutable identifier of one message, made of a non-empty bundle key and a non-empty message key,
 * with equality and hashing over both fields.
 */
package com.valmerel.iclc.i18n;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EqualsUtils;

public class I18nKey {

   private final String bundleKey;
   private final String msgKey;

   public I18nKey(String bundleKey, String msgKey) throws IllegalArgumentException {
      super();
      ArgUtils.assertStringNotEmpty(bundleKey);
      ArgUtils.assertStringNotEmpty(msgKey);
      this.bundleKey = bundleKey;
      this.msgKey = msgKey;

   }

   @Override
   public boolean equals(Object obj) {
      if(obj == this){
         return true;
      }
      else if(obj == null){
         return false;
      }
      else if(! getClass().equals(obj.getClass())){
         return false;
      }
      I18nKey other = (I18nKey) obj;
      return EqualsUtils.areEqual(this.msgKey, other.msgKey) && EqualsUtils.areEqual(this.bundleKey, other.bundleKey);
   }

   public String getBundleKey() {
      return bundleKey;
   }

   public String getMsgKey() {
      return msgKey;
   }

   @Override
   public int hashCode() {
      // Sums both hashes and needs no null check because the constructor requires both fields.
      // Swapped keys collide but are not equal.
      return this.bundleKey.hashCode() + this.msgKey.hashCode();
   }

   @Override
   public String toString() {
      // For example, bundle "core" and message "greeting" print as "core:greeting".
      return this.bundleKey +":"+ this.msgKey;
   }
}
