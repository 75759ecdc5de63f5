package com.valmerel.droid.argo.sdk.internal.model.core;

/**
 * Interface for enum value mappings from android model to foreign entity (i.e. SBT value)
 *
 * @param <F> SBT enum type
 * @param <A> Android enum type
 */
public interface IArgoModelA2FEnumMapper<F, A extends Enum<A>> {
  /**
   * Maps a model enum constant to the matching foreign value.
   */
  F getForeignEntity(A argoValue);

}
