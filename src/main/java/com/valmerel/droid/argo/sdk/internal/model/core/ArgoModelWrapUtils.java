/*
 * Extracts the foreign entity from an Argo wrapper object. A null input gives null, and any
 * runtime failure during extraction is turned into IllegalArgumentException.
 */
package com.valmerel.droid.argo.sdk.internal.model.core;

public final class ArgoModelWrapUtils {
  //********************************************************************************************************************
  // constructor/destructor
  //********************************************************************************************************************
  private ArgoModelWrapUtils() {
  }
  //********************************************************************************************************************
  // methods
  //********************************************************************************************************************
  public static <C extends AbstractArgoModelForeignEntityWrapper<S>, S> S unwrapForeignEntity(Object model, Class<C> clazz)
      throws IllegalArgumentException {
    if (model == null) {
      return null;
    }

    try {
      // Because of generic erasure, this cast only checks for the wrapper base class. A model of
      // any other class throws ClassCastException, which is reported below as an unsupported
      // class.
      @SuppressWarnings("unchecked")
      C wrapper = (C) model;
      return wrapper.getWrappedEntity();
    }
    catch (ClassCastException e) {
      throw new IllegalArgumentException("unsupported model class: " + model.getClass());
    }
    catch (RuntimeException e) {
      throw new IllegalArgumentException("internal error - " + e.getMessage(), e);
    }
  }
}
