/*
 * Binds one bundle id to a message provider so that callers can build I18nKey values for that
 * bundle from bare message keys. createI18nKey takes the bundle key from the id and rejects empty
 * message keys. It does not check whether the bundle is loaded in the provider.
 */
package com.valmerel.iclc.i18n.impl;

import com.valmerel.iclc.i18n.I18nBundleId;
import com.valmerel.iclc.i18n.I18nKey;
import com.valmerel.iclc.i18n.II18nMsgProvider;
import com.valmerel.iclc.i18n.II18nResources;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Default impl. of {@link II18nResources}.
 */
public class SimpleI18nResources implements II18nResources {

	public final II18nMsgProvider msgProvider;
	public final I18nBundleId bundleId;

	public SimpleI18nResources(I18nBundleId i18nResourceBundleId,
			II18nMsgProvider msgProvider)
			throws IllegalArgumentException {
		ArgUtils.assertNotNull(i18nResourceBundleId);
		ArgUtils.assertNotNull(msgProvider);

		this.bundleId = i18nResourceBundleId;
		this.msgProvider = msgProvider;
	}

	@Override
	public I18nKey createI18nKey(String key) throws IllegalArgumentException {
	    ArgUtils.assertStringNotEmpty(key);
	    return new I18nKey(getI18nBundleKey(), key);
	}

	@Override
	public I18nBundleId getI18nBundleId() {
		return bundleId;
	}

	@Override
	public String getI18nBundleKey() {
		return bundleId.getBundleKey();
	}

	@Override
	public II18nMsgProvider getI18nMsgProvider() {
		return msgProvider;
	}

}
