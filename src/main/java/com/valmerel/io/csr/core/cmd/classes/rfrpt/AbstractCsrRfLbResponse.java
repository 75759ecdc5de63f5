/*
 * Base for list-block responses, pairing a total count that must fit an unsigned 16-bit value with
 * the block of entries returned. The array is cloned on construction and again on each getEntities
 * call. Because of this, neither the caller's array nor a returned copy can change which elements
 * are stored.
 */
package com.valmerel.io.csr.core.cmd.classes.rfrpt;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public abstract class AbstractCsrRfLbResponse<T> extends AbstractSimplePojo{

	private final int totalAvailable;
	private final T[] entities;

	public AbstractCsrRfLbResponse(int totalAvailable, T[] entities) throws IllegalArgumentException{
		ArgUtils.assertUInt16(totalAvailable);
		ArgUtils.assertArrayNotNull(entities);

		this.totalAvailable = totalAvailable;
		this.entities = entities.clone();
	}

	public T[] getEntities(){
		return this.entities.clone();
	}

	public int getEntitiesCount(){
		return this.entities.length;
	}

	public int getTotalAvailable(){
		return this.totalAvailable;
	}
}
