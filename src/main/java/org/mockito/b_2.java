/*
 * Holds a branch selector and two untyped values from its constructor. On apply, it casts those
 * values and the incoming argument to the types that the selected static call expects.
 */
package org.mockito;

import java.util.function.Function;

import org.mockito.internal.MockitoCore;
import org.mockito.stubbing.Answer;

/**
 * Dispatches a construction context to one of the Mockito callbacks, chosen by kind.
 */
public final class b_2 implements Function {
  public final int a;
  public final Object b;
  public final Object c;

  public b_2(int kind, Object first, Object second) {
    this.a = kind;
    this.b = first;
    this.c = second;
  }

  @Override
  public final Object apply(Object object) {
    switch(a) {
      case 0:
        return Mockito.a((Answer[])b, (Answer<?>)c, (MockedConstruction.Context)object);

      case 1:
      default:
        // Any kind other than 0 lands here, so no kind is left unhandled. A value of the wrong
        // type in b or c throws ClassCastException.
        return MockitoCore.a((Function)b, (Class)c, (MockedConstruction.Context)object);
    }
  }
}
