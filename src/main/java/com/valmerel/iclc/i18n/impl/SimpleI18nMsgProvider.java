/*
 * Resolves message keys against two maps of resource bundles, one for the current locale and one
 * for the fallback locale, each keyed by bundle key. Lookups consult the current-locale bundle
 * first, then the fallback bundle, then a caller-supplied default, and finally a marker of the
 * form "!msgKey!". The format methods resolve the same way and then pass the text to StringUtils
 * with the caller's arguments. Bundles are registered in pairs through putResourceBundle and
 * cleared together when the current locale is reset, so callers must reload bundles after changing
 * the locale.
 */
package com.valmerel.iclc.i18n.impl;

import com.valmerel.iclc.i18n.I18nKey;
import com.valmerel.iclc.i18n.II18nMsgProvider;
import com.valmerel.iclc.i18n.exception.I18nBundleNotAvailableException;
import com.valmerel.iclc.i18n.exception.I18nKeyNotFoundException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.StringUtils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

public class SimpleI18nMsgProvider implements II18nMsgProvider {

    /**
     * Maps bundle key strings to current-locale ResourceBundle instances; it is raw-typed, so each
     * read casts the value back to ResourceBundle.
     */
    public final HashMap bundles = new HashMap();
    /**
     * Maps the same bundle keys to fallback-locale bundles; every key stored through
     * putResourceBundle gets an entry here, even when no current-locale bundle is stored.
     */
    public final HashMap fallbackBundles = new HashMap();

    /**
     * Only resetAndSetCurrentLocale reassigns this after construction, and it empties both maps
     * when it does.
     */
    public Locale currentLocale;
    public final Locale fallbackLocale;

    @Override
	public String getFallbackMsg(I18nKey key) {
        return getFallbackMsg(key, null);
    }

    @Override
	public String getMsg(I18nKey key) throws IllegalArgumentException {
        return getMsg(key, null);
    }

    /**
     * Consults only the fallback bundle; with no hit and a null default, a key whose msgKey is
     * "title" yields "!title!".
     */
    @Override
	public String getFallbackMsg(I18nKey key, String defaultMsg)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(key);

        String msg = getFallbackBundleMsg(key);
        if (msg == null) {
            if (defaultMsg == null) {
                defaultMsg = key == null ? "!#!" : "!"
                        + key.getMsgKey() + "!";
            }
        } else {
            defaultMsg = msg;
        }

        return defaultMsg;
    }

    /**
     * Tries the current-locale bundle and delegates to getFallbackMsg only on a miss, so the
     * default is used only when both bundles lack the key.
     */
    @Override
	public String getMsg(I18nKey key, String defaultMsg)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(key);
        String msg = getBundleMsg(key);
        return msg == null ? getFallbackMsg(key, defaultMsg) : msg;
    }

    public SimpleI18nMsgProvider(Locale currentLocale, Locale fallbackLocale)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(currentLocale);
        ArgUtils.assertNotNull(fallbackLocale);
        this.currentLocale = currentLocale;
        this.fallbackLocale = fallbackLocale;
    }

    /**
     * Resolves current then fallback bundle; a key missing from both returns the "!msgKey!" marker
     * unformatted, and safe selects StringUtils.formatMsgSafe instead of StringUtils.formatMsg.
     */
    public final String formatMsgInternal(I18nKey key, boolean safe,
            Object... data) {
        String msg = getBundleMsg(key);
        if (msg == null) {
            msg = getFallbackBundleMsg(key);
            // first check if fallback is used afterall
            if (msg == null) {
                return key == null ? "!#!" : "!"
                        + key.getMsgKey() + "!";
            }
        }

        // An empty message is returned as is, without being passed to a formatter.
        if (msg.length() == 0) {
            return msg;
        }
        return safe ? StringUtils.formatMsgSafe(msg, data) : StringUtils
                .formatMsg(msg, data);
    }

    /**
     * Returns null both when no fallback bundle is registered under the key's bundle key and when
     * that bundle lacks the message key.
     */
    public final String getFallbackBundleMsg(I18nKey key) {
    	ArgUtils.assertNotNull(key);
        try {
            String bundleKey = key.getBundleKey();
            ResourceBundle bundle = (ResourceBundle) fallbackBundles
                    .get(bundleKey);
            if (bundle == null) {
                return null;
            }
            return bundle.getString(key.getMsgKey());
        } catch (MissingResourceException e) {
            return null;
        }
    }
    
    /**
     * Same lookup as getFallbackBundleMsg but against the current-locale map; a missing bundle or
     * missing entry yields null rather than an exception.
     */
    public final String getBundleMsg(I18nKey key) {
    	ArgUtils.assertNotNull(key);
        try {
            String bundleKey = key.getBundleKey();
            ResourceBundle bundle = (ResourceBundle) bundles.get(bundleKey);
            if (bundle == null) {
                return null;
            }
            return bundle.getString(key.getMsgKey());
        } catch (MissingResourceException e) {
            return null;
        }
    }
    

    /**
     * Strict variant: a missing fallback bundle and a missing message key both surface as
     * I18nKeyNotFoundException, the latter wrapping the MissingResourceException.
     */
    @Override
	public String checkAndGetFallbackMsg(I18nKey key)
            throws IllegalArgumentException, I18nKeyNotFoundException {
        ArgUtils.assertNotNull(key);
        try {
            // check bundle
            String bundleKey = key.getBundleKey();
            ResourceBundle bundle = (ResourceBundle) fallbackBundles
                    .get(bundleKey);
            if (bundle == null) {
                throw new I18nKeyNotFoundException(key, "fallback bundle not found: "
                        + bundleKey);
            }
            return bundle.getString(key.getMsgKey());
        } catch (MissingResourceException e) {
            throw new I18nKeyNotFoundException(key, e);
        }
    }
    
    /**
     * Strict lookup in the current-locale map only; it does not fall back, so a key present only
     * in the fallback bundle still throws.
     */
    @Override
	public String checkAndGetMsg(I18nKey key) throws IllegalArgumentException, I18nKeyNotFoundException {
        ArgUtils.assertNotNull(key);
        try {
            // check bundle
            String bundleKey = key.getBundleKey();
            ResourceBundle bundle = (ResourceBundle) bundles.get(bundleKey);
            if (bundle == null) {
                throw new I18nKeyNotFoundException(key, "bundle not found: "
                        + bundleKey);
            }
            return bundle.getString(key.getMsgKey());
        } catch (MissingResourceException e) {
            throw new I18nKeyNotFoundException(key, e);
        }
    }

    /**
     * Checks only the current-locale bundle, so a key resolvable through the fallback bundle still
     * reports false.
     */
    @Override
	public boolean checkKey(I18nKey key) throws IllegalArgumentException {
        ArgUtils.assertNotNull(key);
        String bundleKey = key.getBundleKey();
        ResourceBundle bundle = (ResourceBundle) bundles.get(bundleKey);
        if (bundle == null) {
            return false;
        }
        return bundle.containsKey(key.getMsgKey());
    }

    @Override
	public List<I18nKey> checkKeyList(List<I18nKey> keys)
            throws IllegalArgumentException {
        // Returns the keys that fail the check, in input order; an empty input list yields an
        // empty result.
        ArgUtils.assertNotNull(keys);
        List<I18nKey> errorKeys = new ArrayList<I18nKey>();
        for (I18nKey key : keys) {
            try {
                if (!checkKey(key)) {
                    errorKeys.add(key);
                }
            } catch (RuntimeException e) {
                // failed in this case
                errorKeys.add(key);
            }
        }
        return errorKeys;
    }

    @Override
	public boolean containsFallbackResourceBundle(String bundleKey)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(bundleKey);
        return fallbackBundles.containsKey(bundleKey);
    }

    @Override
	public boolean containsResourceBundle(String bundleKey)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(bundleKey);
        return bundles.containsKey(bundleKey);
    }

    @Override
	public String formatMsg(I18nKey key, Object... data)
            throws IllegalArgumentException {
        return formatMsgInternal(key, false, data);
    }

    @Override
	public String formatMsgSafe(I18nKey key, Object... data)
            throws IllegalArgumentException {
        return formatMsgInternal(key, true, data);
    }

    @Override
	public String[] getAllFallbackResourceBundleKeys() {
        return (String[]) fallbackBundles.keySet().toArray(new String[0]);
    }

    @Override
	public String[] getAllResourceBundleKeys() {
        return (String[]) bundles.keySet().toArray(new String[0]);
    }
    
    /**
     * Lists keys from current-locale bundles only; ResourceBundle.getKeys also includes keys
     * inherited from parent bundles.
     */
    @Override
    public List<I18nKey> getAvailableI18nKeys() {
        List<I18nKey> keys = new ArrayList<I18nKey>();
        Set<Map.Entry> entrySet = bundles.entrySet();
        for (Map.Entry entry : entrySet) {
            String bundleKey = (String)entry.getKey();
            ResourceBundle bundle = (ResourceBundle)entry.getValue();
            Enumeration<String> enumKeys = bundle.getKeys();
            while (enumKeys.hasMoreElements()) {
                String innerKey = enumKeys.nextElement();
                I18nKey key = new I18nKey(bundleKey, innerKey);
                keys.add(key);
            }
        }
        return keys;
    }

    @Override
	public Locale getCurrentLocale() {
        return currentLocale;
    }

    @Override
	public Locale getFallbackLocale() {
        return fallbackLocale;
    }

    @Override
	public ResourceBundle getFallbackResouceBundle(String bundleKey)
            throws IllegalArgumentException, I18nBundleNotAvailableException {
        ArgUtils.assertNotNull(bundleKey);
        ResourceBundle bundle = (ResourceBundle) fallbackBundles.get(bundleKey);
        if (bundle == null) {
            throw new I18nBundleNotAvailableException(bundleKey);
        }
        return bundle;
    }
    
    @Override
	public ResourceBundle getResouceBundle(String bundleKey)
            throws IllegalArgumentException, I18nBundleNotAvailableException {
        ArgUtils.assertNotNull(bundleKey);
        ResourceBundle bundle = (ResourceBundle) bundles.get(bundleKey);
        if (bundle == null) {
            throw new I18nBundleNotAvailableException(bundleKey);
        }
        return bundle;
    }

    /**
     * bundleKey must be non-empty and fallbackBundle non-null; a null bundle registers only the
     * fallback.
     */
    public void putResourceBundle(String bundleKey, ResourceBundle bundle, ResourceBundle fallbackBundle)
            throws IllegalArgumentException {

        ArgUtils.assertStringNotEmpty(bundleKey);
        ArgUtils.assertNotNull(fallbackBundle);

        // When bundle is null, any current-locale bundle already stored under this key is left in
        // place.
        if (bundle != null) {
            bundles.put(bundleKey, bundle);
        }
        fallbackBundles.put(bundleKey, fallbackBundle);
    }

    public void removeResourceBundle(String bundleKey) throws IllegalArgumentException {
        ArgUtils.assertStringNotEmpty(bundleKey);
        bundles.remove(bundleKey);
        fallbackBundles.remove(bundleKey);
    }

    /**
     * Both maps are cleared because stored bundles belong to the previous locale; bundles must be
     * loaded again afterward.
     */
    public void resetAndSetCurrentLocale(Locale currentLocale) throws IllegalArgumentException {
        ArgUtils.assertNotNull(currentLocale);
        // remove bundles
        fallbackBundles.clear();
        bundles.clear();
        // set current locale
        this.currentLocale = currentLocale;
    }
}
