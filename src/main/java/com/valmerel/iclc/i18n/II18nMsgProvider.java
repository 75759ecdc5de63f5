package com.valmerel.iclc.i18n;

import com.valmerel.iclc.i18n.exception.I18nBundleNotAvailableException;
import com.valmerel.iclc.i18n.exception.I18nKeyNotFoundException;

import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A generalized i18n message provider interface. This defines basic methods with which the i18n messages can be accessed with.
 * <p/>
 * Implementations must support the following specifications.
 * <ol>
 * <li>First, all the methods which use {@code IllegalArgumentException} should check for their parameters and throw the exceptions accordingly.</li>
 * <li>If an {@link I18nKey}'s bundle or message key is not found the getMsg() methods should work as follows:
 * 	<ul>
 * 		<li>In getMsg({@link I18nKey}), it should simply return {@code null}.</li>
 * 		<li>In getMsg({@link I18nKey} i18nKey, {@link String} defaultVal), it should return {@code defaultVal}.
 * </ol>
 */
public interface II18nMsgProvider {

   /**
    * Returns the fall-back locale message of {@code i18nKey}.
    * 
    * @throws {@link I18nKeyNotFoundException} if the bundle or message key of {@code i18nKey} is not found.
    */
   String checkAndGetFallbackMsg(I18nKey i18nKey) throws IllegalArgumentException, I18nKeyNotFoundException;

   /**
    * Returns the message of {@code i18nKey}.
    * 
    * @throws {@link I18nKeyNotFoundException} if the bundle or message key of {@code i18nKey} is not found.
    */
   String checkAndGetMsg(I18nKey i18nKey) throws IllegalArgumentException, I18nKeyNotFoundException;

   /**
    * Returns {@code true} if the bundle and message keys in {@code i18nKey} are available and {@code false} otherwise.
    * 
    * @param i18nKey whose bundle and message keys are to be checked.
    * @return {@code true} if the bundle and message keys in {@code i18nKey} are available and {@code false} otherwise.
    * @throws {@link IllegalArgumentException} if {@code i18nKey} is {@code null}
    */
   boolean checkKey(I18nKey i18nKey) throws IllegalArgumentException;

   /**
    * Checks a list of {@link I18nKey}'s for their availablity and returns those keys which are <i>not</i> available.
    * 
    * @param keyList the list keys to be checked for.
    * @return those keys which are <i>not</i> available.
    * @throws {@link IllegalArgumentException} if {@code keyList} is {@code null} or it contains {@code null} as entries
    */
   List<I18nKey> checkKeyList(List<I18nKey> keyList) throws IllegalArgumentException;

   /**
    * Returns {@code true} if the current fall-back locale has a resource bundle with the given {@code bundleName}.
    * 
    * @param bundleName the name of the resource bundle to be checked.
    * @return {@code true} if the current fall-back locale has a resource bundle with the given {@code bundleName}.
    * @throws IllegalArgumentException if {@code bundleName} is {@code null} or empty.
    */
   boolean containsFallbackResourceBundle(String bundleName) throws IllegalArgumentException;

   /**
    * Returns {@code true} if the current locale has a resource bundle with the given {@code bundleName}.
    * 
    * @param bundleName the name of the resource bundle to be checked.
    * @return {@code true} if the current locale has a resource bundle with the given {@code bundleName}.
    * @throws IllegalArgumentException if {@code bundleName} is {@code null} or empty.
    */
   boolean containsResourceBundle(String bundleName) throws IllegalArgumentException;

   /**
    * Formats the message of {@code i18nKey} with {@code args}.
    */
   String formatMsg(I18nKey i18nKey, Object ... args) throws IllegalArgumentException;

   /**
    * Formats the message of {@code i18nKey} with {@code args}, falling back to a default value if the key is not found.
    * 
    * @see #formatMsg(I18nKey, Object...)
    */
   String formatMsgSafe(I18nKey i18nKey, Object ... args) throws IllegalArgumentException;

   /**
    * Returns the keys of all the available fall-back resource bundles.
    * 
    * @return the keys of all the available fall-back resource bundles.
    */
   String[] getAllFallbackResourceBundleKeys();

   /**
    * Returns the keys of all the available resource bundles.
    * 
    * @return the keys of all the available resource bundles.
    */
   String[] getAllResourceBundleKeys();

   /**
    * Returns a list containing all available message keys.
    */
   List<I18nKey> getAvailableI18nKeys();

   /**
    * Returns the current locale.
    */
   Locale getCurrentLocale();

   /**
    * Returns the fall-back locale.
    */
   Locale getFallbackLocale();

   /**
    * Returns the fall-back locale message of {@code i18nKey}.
    */
   String getFallbackMsg(I18nKey i18nKey);

   /**
    * Returns the fall-back locale message of {@code i18nKey}, or {@code defaultVal} if it is not found.
    * 
    * @param defaultVal to be returned the key in {@code i18nKey} is not found.
    * @see #getFallbackMsg(I18nKey)
    * @throws {@link IllegalArgumentException} if defaultVal is {@code null}.
    */
   String getFallbackMsg(I18nKey i18nKey, String defaultVal) throws IllegalArgumentException;

   /**
    * Returns the fall-back {@link ResourceBundle} instance with the given {@code bundleName}.
    * 
    * @param bundleName the bundle's name whose {@link ResourceBundle} instance is to be returned.
    * @return the fall-back {@link ResourceBundle} instance with the given {@code bundleName}.
    * @throws {@link IllegalArgumentException} if {@code bundleName} is {@code null} or empty.
    * @throws {@link I18nBundleNotAvailableException} if the current locale does <b>not</b> have a fall-back bundle with the given {@code bundleName}.
    * @see #containsFallbackResourceBundle(String)
    */
   ResourceBundle getFallbackResouceBundle(String bundleName) throws IllegalArgumentException, I18nBundleNotAvailableException;

   /**
    * Returns the message of {@code i18nKey}, or {@code null} if it is not found.
    */
   String getMsg(I18nKey i18nKey) throws IllegalArgumentException;

   /**
    * Returns the message of {@code i18nKey}, or {@code defaultVal} if it is not found.
    * 
    * @param defaultVal to be returned the key in {@code i18nKey} is not found.
    * @see #getMsg(I18nKey)
    * @throws {@link IllegalArgumentException} if defaultVal is {@code null}.
    */
   String getMsg(I18nKey i18nKey, String defaultVal) throws IllegalArgumentException;

   /**
    * Returns the {@link ResourceBundle} instance with the given {@code bundleName}.
    * 
    * @param bundleName the bundle's name whose {@link ResourceBundle} instance is to be returned.
    * @return the {@link ResourceBundle} instance with the given {@code bundleName}.
    * @throws {@link IllegalArgumentException} if {@code bundleName} is {@code null} or empty.
    * @throws {@link I18nBundleNotAvailableException} if the current locale does <b>not</b> have a bundle with the given {@code bundleName}.
    * @see #containsResourceBundle(String)
    */
   ResourceBundle getResouceBundle(String bundleName) throws IllegalArgumentException, I18nBundleNotAvailableException;
}
