/*
 * Immutable value pairing a non-empty bundle key with a non-empty bundle name, so it can be used
 * as a map key or set element with equality over both fields.
 */
package com.valmerel.iclc.i18n;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EqualsUtils;

public class I18nBundleId {

   private final String bundleKey;
   private final String bundleName;

   public I18nBundleId(String bundleKey, String bundleName) throws IllegalArgumentException {
      super();
      ArgUtils.assertStringNotEmpty(bundleKey);
      ArgUtils.assertStringNotEmpty(bundleName);
      this.bundleKey = bundleKey;
      this.bundleName = bundleName;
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
      I18nBundleId other = (I18nBundleId) obj;
      return EqualsUtils.areEqual(this.bundleName, other.bundleName) && EqualsUtils.areEqual(this.bundleKey, other.bundleKey);
   }

   public String getBundleKey() {
      return bundleKey;
   }

   public String getBundleName() {
      return bundleName;
   }

   @Override
   public int hashCode() {
      // Sums both hashes and relies on the constructor checks to keep the fields non-null. Swapped
      // values such as ("a","b") and ("b","a") hash the same but are not equal.
      return this.bundleKey.hashCode() + this.bundleName.hashCode();
   }

   @Override
   public String toString() {
      // For example, key "core" and name "messages" print as "core [messages]".
      return this.bundleKey +" [" + this.bundleName +"]";
   }
}
