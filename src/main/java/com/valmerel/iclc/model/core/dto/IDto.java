/*
 * Self-typed contract for DTOs that copy from a peer and clone themselves.
 */
package com.valmerel.iclc.model.core.dto;

public interface IDto<M extends IDto<M>> extends Cloneable {

	void apply(M src) throws IllegalArgumentException;

	M clone();

}
