/*
 * Base for self-typed DTOs that sends all copying through copyFrom: apply rejects a null source
 * and then copies it in, and clone copies this into a new instance.
 */
package com.valmerel.iclc.model.core.dto;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public abstract class AbstractDto<M extends AbstractDto<M>> extends AbstractComplexPojo
		implements IDto<M>, Cloneable {

	@Override
	public void apply(final M src) throws IllegalArgumentException {
		ArgUtils.assertNotNull(src);
		this.copyFrom(src);
	}

	/**
	 * copies all values of the given dto into this instance
	 */
	@SuppressWarnings("rawtypes")
	public abstract void copyFrom(AbstractDto src);

	@SuppressWarnings("unchecked")
	@Override
	public M clone() {
		try {
			// Requires a no-argument constructor in the concrete class; reflection or copyFrom
			// failures surface as IllegalStateException.
			final AbstractDto<M> result = (AbstractDto<M>) this.getClass()
					.getDeclaredConstructor()
					.newInstance();
			result.copyFrom(this);
			return (M) result;
		} catch (final Exception ex) {
			throw new IllegalStateException("clone failed", ex);
		}
	}

}
