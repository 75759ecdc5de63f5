package com.valmerel.iclc.i18n;

/**
 * <p>
 * Interface for a class which will be providing localized i18n resources to applications.
 * </p>
 * 
 * @see II18nMsgProvider
 */
public interface II18nResources {

   /**
    * Creates an instance of {@link I18nKey} with {@link #getI18nBundleKey()} as the resource bundle key and {@code msgKey} as the message key.
    * 
    * @param msgKey the identifier of a message in the bundle.
    * @return an {@link I18nKey} with the keys generated or figured out by {@link II18nResources}.
    * @throws IllegalArgumentException if {@code msgKey} is {@code null} or empty.
    */
   I18nKey createI18nKey(String msgKey) throws IllegalArgumentException;

   /**
    * Returns the {@link I18nBundleId} with the name and key of the resource bundle where the messages which are accessible via the interface methods are located.
    * 
    * @return the {@link I18nBundleId} with the name and key of the resource bundle where the messages which are accessible via the interface methods are located.
    * @see #getI18nBundleKey()
    */
   I18nBundleId getI18nBundleId();

   /**
    * Returns the key of the resource bundle where the messages which are accessible via the interface methods are located.
    * 
    * @return the key of the resource bundle where the messages which are accessible via the interface methods are located.
    * @see #getI18nBundleId()
    */
   String getI18nBundleKey();

   /**
    * Returns an implementation of {@link II18nMsgProvider} which makes the messages associated with the {@link I18nKey}'s available by implementing message provider
    * methods such as {@link II18nMsgProvider#getMsg(I18nKey, String)}.
    * <p/>
    * For example, a {@link II18nResources} implementation might delegate to
    * {@link II18nMsgProvider#getMsg(I18nKey)} to get the message associated with {@code I18N_FOO_MSG_KEY} as shown below.
    * 
    * <pre>
    * public String getMsg(){  
    *    return this.getI18nMsgProvider().getMsg(I18N_FOO_MSG_KEY);        
    *  }      
    * </pre>
    * 
    * @return the message provider for the keys created with {@link #createI18nKey(String)}.
    * @see #getI18nBundleId()
    * @see #getI18nBundleKey()
    * @see #createI18nKey(String)
    */
   II18nMsgProvider getI18nMsgProvider();

}
