package com.valmerel.iclc.i18n;

import com.valmerel.iclc.i18n.exception.I18nBundleNotFoundException;
import com.valmerel.iclc.i18n.exception.I18nLocaleBundleNotFoundException;

import java.util.Locale;

/**
 * <p>
 * Defines the interface for a service which gets configured with {@link I18nBundleId}'s and returns a {@link II18nMsgProvider} instance.
 * </p>
 */
public interface II18nMsgProviderMgr {

   /**
    * Returns the current internal {@link II18nMsgProvider} instance.
    * 
    * @return the current internal {@link II18nMsgProvider} instance.
    */
   II18nMsgProvider getI18nMsgProvider();

   
   /**
    * Loads an I18N bundle whose name is in {@code i18nBundleId}.
    * 
    * @param i18nBundleId representing the i18n properties file to be loaded.
    * @throws {@link IllegalArgumentException} if {@code i18nBundleId} if {@code null}.
    */
   void loadResourceBundle(I18nBundleId i18nBundleId) throws IllegalArgumentException, I18nLocaleBundleNotFoundException, I18nBundleNotFoundException;

   /**
    * Unloads <b>all</b> the bundles from the internal {@link II18nMsgProvider} instance.
    * <p/>
    * This will not change the current locale.
    * 
    * @see #unloadAllResourceBundlesAndResetCurrentLocale()
    * @see #unloadAllResourceBundlesAndResetCurrentLocale(Locale)
    */
   void unloadAllResourceBundles();

   /**
    * Unloads <b>all</b> bundles from the internal {@link II18nMsgProvider} instance and sets the current locale to
    * {@link I18nConstants#DEFAULT_FALLBACK_LOCALE}.
    * <p/>
    * This implements the same logic as {@link #unloadAllResourceBundlesAndResetCurrentLocale(Locale)} except that {@link I18nConstants#DEFAULT_FALLBACK_LOCALE}
    * will be passed.
    * 
    * @see #unloadResourceBundle(String)
    * @see #unloadAllResourceBundles()
    * @see #unloadAllResourceBundlesAndResetCurrentLocale(Locale)
    */
   void unloadAllResourceBundlesAndResetCurrentLocale();


   /**
    * Unloads <b>all</b> bundles from the internal {@link II18nMsgProvider} instance and sets the current locale to {@code newLocale}.
    * <p/>
    * This will work exactly as {@link #unloadAllResourceBundles()} except that it will set {@code newLocale} as the current locale.
    * <p/>
    * Using this method, the users could change locales with just one call.
    * 
    * @param newLocale which should be set as the current locale. MUST NOT BE NULL.
    * @see #unloadResourceBundle(String)
    * @see #unloadAllResourceBundles()
    */
   void unloadAllResourceBundlesAndResetCurrentLocale(Locale newLocale) throws IllegalArgumentException;
   
   /**
    * Unloads the {@link I18nBundleId} whose {@link I18nBundleId#getBundleName()} is {@code bundleName} from the internal {@link II18nMsgProvider} instance.
    * 
    * @param bundleName whose values are to be removed.
    * @see #unloadAllResourceBundles()
    * @see #unloadAllResourceBundlesAndResetCurrentLocale()
    * @see #unloadAllResourceBundlesAndResetCurrentLocale(Locale)
    * @throws {@link IllegalArgumentException} if {@code bundleName} is {@code null}.
    */
   void unloadResourceBundle(String bundleName) throws IllegalArgumentException;
}
