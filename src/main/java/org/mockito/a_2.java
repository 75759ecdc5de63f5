package org.mockito;

import java.util.function.Function;

/**
 * Dispatches a construction context to one of the Mockito callbacks, chosen by kind.
 */
public final class a_2 implements Function {
  public final int a;
  public final MockSettings b;

  public a_2(MockSettings settings, int kind) {
    this.a = kind;
    this.b = settings;
  }

  @Override
  public final Object apply(Object object) {
    // Every kind except 0, including 1, goes to the second callback; an argument that is not a
    // construction context throws ClassCastException.
    switch(a) {
      case 0:
        return Mockito.d(b, (MockedConstruction.Context)object);

      case 1:
      default:
        return Mockito.f(b, (MockedConstruction.Context)object);
    }
  }
}
