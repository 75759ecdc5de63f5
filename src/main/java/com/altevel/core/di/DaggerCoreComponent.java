/*
 * Builds CoreComponent instances. The implementation declares no bindings, so both
 * builder().build() and create() just return a new, empty CoreComponentImpl on each call.
 */
package com.altevel.core.di;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerCoreComponent {
  private DaggerCoreComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static CoreComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public CoreComponent build() {
      return new CoreComponentImpl();
    }
  }

  private static final class CoreComponentImpl implements CoreComponent {
    private final CoreComponentImpl coreComponentImpl = this;

    private CoreComponentImpl() {
    }
  }
}
