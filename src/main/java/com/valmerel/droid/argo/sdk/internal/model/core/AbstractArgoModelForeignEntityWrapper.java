/*
 * Holds exactly one foreign entity, fixed at construction, and makes a wrapper's identity follow
 * it. Equals needs the same runtime class and equal wrapped entities, and hashCode is the entity's
 * own, so the two stay consistent when wrappers are used in hash-based collections.
 */
package com.valmerel.droid.argo.sdk.internal.model.core;

import com.valmerel.iclc.utils.lang.ArgUtils;

public abstract class AbstractArgoModelForeignEntityWrapper<M> {
  //********************************************************************************************************************
  // fields
  //********************************************************************************************************************
  public final M foreignEntity;
  //********************************************************************************************************************
  // constructor
  //********************************************************************************************************************
  public AbstractArgoModelForeignEntityWrapper(M foreignEntity) {
    // The null check runs before the assignment, so equals and hashCode can dereference the final
    // field without checking for null themselves.
    ArgUtils.assertNotNull(foreignEntity);

    this.foreignEntity = foreignEntity;
  }
  //********************************************************************************************************************
  // methods
  //********************************************************************************************************************
  @Override
  public boolean equals(Object other) {
    // This compares exact classes rather than using instanceof, so two different subclasses
    // wrapping the same entity are never equal, and equals stays symmetric.
    boolean result = (other != null) && getClass().equals(other.getClass());
    if (result) {
      AbstractArgoModelForeignEntityWrapper<?> otherFactory = (AbstractArgoModelForeignEntityWrapper<?>) other;
      result = foreignEntity.equals(otherFactory.foreignEntity);
    }
    return result;
  }

  public final M getWrappedEntity() {
    return foreignEntity;
  }

  @Override
  public int hashCode() {
    return foreignEntity.hashCode();
  }
}
