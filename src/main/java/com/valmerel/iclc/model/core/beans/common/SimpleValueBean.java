/*
 * Bean holding one value of type T, null until first set.
 */
package com.valmerel.iclc.model.core.beans.common;

import com.valmerel.iclc.model.core.beans.AbstractSimpleBean;
import com.valmerel.iclc.utils.lang.EqualsUtils;

public class SimpleValueBean<T> extends AbstractSimpleBean {

	public static final String PROP_VALUE = "value";

	private T value = null;

	public T getValue() {
		return value;
	}

	public void setValue(final T value) {
		// An equal value returns before anything changes, so the inherited firePropertyChange is
		// not called; otherwise the old value is kept so the call gets both values.
		if (EqualsUtils.areEqual(this.value, value)) {
			return;
		}
		final T oldValue = this.value;
		this.value = value;
		this.firePropertyChange(oldValue, value);
	}

}
