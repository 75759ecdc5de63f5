/*
 * Switches the reflective equals, hashCode and toString of AbstractSimplePojo to deep variants by
 * delegating to the deep helpers of EqualsUtils, HashCodeUtils and StringUtils; the hooks are
 * final, so subclasses cannot switch them back.
 */
package com.valmerel.iclc.model.core.pojo;

import com.valmerel.iclc.utils.lang.EqualsUtils;
import com.valmerel.iclc.utils.lang.HashCodeUtils;
import com.valmerel.iclc.utils.lang.string.StringUtils;

/**
 * base class for objects that support nested objects, arrays or lists
 */
public abstract class AbstractComplexPojo extends AbstractSimplePojo {

	@Override
	public final boolean valuesEqual(final Object value1, final Object value2) {
		return EqualsUtils.areEqualDeep(value1, value2);
	}

	@Override
	public final int combineHash(final int result, final Object value) {
		return HashCodeUtils.addDeepHashCode(result, value);
	}

	@Override
	public final void appendValue(final StringBuilder sb, final Object value) {
		StringUtils.sbAppend(sb, value);
	}

}
