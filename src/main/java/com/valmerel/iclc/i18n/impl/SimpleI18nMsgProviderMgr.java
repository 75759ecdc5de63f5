/*
 * Loads named bundles with XMLResourceBundleControl for the fallback and current locales and
 * registers them in a single SimpleI18nMsgProvider that it owns. Loading always fetches the
 * fallback bundle first, since the provider requires one for every registered key. If the
 * current-locale bundle is missing, the fallback alone is registered before the error is thrown.
 * Unload methods delegate to the provider, either removing one key or clearing everything and
 * setting a locale.
 */
package com.valmerel.iclc.i18n.impl;

import com.valmerel.iclc.i18n.I18nBundleId;
import com.valmerel.iclc.i18n.I18nConstants;
import com.valmerel.iclc.i18n.II18nMsgProvider;
import com.valmerel.iclc.i18n.II18nMsgProviderMgr;
import com.valmerel.iclc.i18n.exception.I18nBundleNotFoundException;
import com.valmerel.iclc.i18n.exception.I18nLocaleBundleNotFoundException;
import com.valmerel.iclc.i18n.xml.XMLResourceBundleControl;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Simple i18n msg provider manager impl. This impl supports fallback locales
 * during resource bundle loading.
 */
public class SimpleI18nMsgProviderMgr implements II18nMsgProviderMgr {
	
	public final SimpleI18nMsgProvider msgProvider;
	public final XMLResourceBundleControl bundleControl = new XMLResourceBundleControl();
	
	
	/**
	 * Uses the JVM default locale as the current locale and I18nConstants.DEFAULT_FALLBACK_LOCALE
	 * as the fallback.
	 */
	public SimpleI18nMsgProviderMgr() {
		this(Locale.getDefault());
	}


	public SimpleI18nMsgProviderMgr(Locale initialLocale)
			throws IllegalArgumentException {
		this(initialLocale, I18nConstants.DEFAULT_FALLBACK_LOCALE);
	}

	public SimpleI18nMsgProviderMgr(Locale initialLocale, Locale fallbackLocale)
			throws IllegalArgumentException {
		ArgUtils.assertNotNull(initialLocale);
		ArgUtils.assertNotNull(fallbackLocale);
		// create msg provider
		msgProvider = new SimpleI18nMsgProvider(initialLocale,
				fallbackLocale);
	}

	@Override
	public II18nMsgProvider getI18nMsgProvider() {
		return msgProvider;
	}

	/**
	 * For a locale such as Locale.GERMANY the message ends with " - for locale: de_DE".
	 */
	private String createBundleNotFoundErrorMsg(
			I18nBundleId id, Locale locale) {
        if (id == null) {
            return ""; // should not happen
        }
        StringBuilder sb = new StringBuilder();
        sb.append("i18n bundle not found: ");
        sb.append(id);
        sb.append(" - for locale: ");
        sb.append(locale);
        return sb.toString();
    }
	
	private String createBundleNotFoundErrorMsg(
			I18nBundleId id) {
        if (id == null) {
            return ""; // should not happen
        }
        StringBuilder sb = new StringBuilder();
        sb.append("i18n bundle not found: ");
        sb.append(id);
        return sb.toString();
    }	

	/**
	 * Loads the fallback bundle first because putResourceBundle rejects a null fallback; if it is
	 * missing, I18nBundleNotFoundException is thrown and nothing is registered.
	 */
	@Override
	public void loadResourceBundle(I18nBundleId resourceBundleId)
			throws IllegalArgumentException, I18nLocaleBundleNotFoundException,
			I18nBundleNotFoundException {
		SimpleI18nMsgProvider msgProvider = this.msgProvider;
		ArgUtils.assertNotNull(resourceBundleId);
	    String bundleKey = resourceBundleId.getBundleKey();
		ResourceBundle newBundleFallback = null;
		try {
		      String bundleName = resourceBundleId.getBundleName();
		      Locale fallbackLocale = msgProvider.getFallbackLocale();
			  newBundleFallback = ResourceBundle.getBundle(
			            bundleName,
			            fallbackLocale, bundleControl);
		} catch (MissingResourceException e) {
			String msg = createBundleNotFoundErrorMsg(
	        		resourceBundleId);
			throw new I18nBundleNotFoundException(msg, e);
		} 
        ResourceBundle newBundle = null;
        try {
            newBundle = ResourceBundle.getBundle(
            		resourceBundleId.getBundleName(),
                    msgProvider.getCurrentLocale(), bundleControl);
        } catch (MissingResourceException e) {
        	// newBundle is still null here, so only the fallback is registered; messages for this
        	// key keep resolving through it even though the locale-specific exception is thrown.
        	msgProvider.putResourceBundle(
        			bundleKey, newBundle, newBundleFallback);
            String msg = createBundleNotFoundErrorMsg(
            		resourceBundleId, msgProvider.getCurrentLocale());
            throw new I18nLocaleBundleNotFoundException(msg, e);
        } 
        // register both fallback and bundle
		msgProvider.putResourceBundle(
				bundleKey, newBundle, newBundleFallback);
    }


	/**
	 * Clears all bundles but keeps the current locale by passing it back unchanged.
	 */
	@Override
	public void unloadAllResourceBundles() {
	    SimpleI18nMsgProvider msgProvider = this.msgProvider;
		msgProvider.resetAndSetCurrentLocale(msgProvider.getCurrentLocale());
	}


	/**
	 * Resets to the JVM default locale, not to the locale this manager was constructed with.
	 */
	@Override
	public void unloadAllResourceBundlesAndResetCurrentLocale() {
		unloadAllResourceBundlesAndResetCurrentLocale(Locale.getDefault());
	}
	

	@Override
	public void unloadAllResourceBundlesAndResetCurrentLocale(
			Locale currentLocale)
			throws IllegalArgumentException {
		msgProvider.resetAndSetCurrentLocale(currentLocale);
	}

	@Override
	public void unloadResourceBundle(String bundleKey)
			throws IllegalArgumentException {
		msgProvider.removeResourceBundle(bundleKey);
	}

}
