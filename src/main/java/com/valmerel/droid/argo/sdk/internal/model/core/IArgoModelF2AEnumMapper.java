package com.valmerel.droid.argo.sdk.internal.model.core;

/**
 * Interface for mapping of enum values from foreign entity (i.e. SBT) to android model
 *
 * @param <F> SBT enum type
 * @param <A> Android enum type
 */
public interface IArgoModelF2AEnumMapper<F, A extends Enum<A>> {
  /**
   * Maps a foreign value to the matching model enum constant.
   */
  A getArgoValue(F foreignValue);

}
