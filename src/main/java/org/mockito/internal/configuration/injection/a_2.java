/*
 * Keeps one kind chosen at construction, so a single Predicate class can route each test call to
 * one of five static checks. The argument is cast to a Field, Stubbing, Invocation or Map.Entry to
 * suit that check, so a caller must pair each kind with the matching argument type or the cast
 * throws.
 */
package org.mockito.internal.configuration.injection;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Predicate;

import org.mockito.internal.debugging.InvocationsPrinter;
import org.mockito.internal.invocation.finder.VerifiableInvocationsFinder;
import org.mockito.internal.verification.DefaultRegisteredInvocations;
import org.mockito.internal.verification.argumentmatching.ArgumentMatchingTool;
import org.mockito.invocation.Invocation;
import org.mockito.stubbing.Stubbing;

/**
 * Dispatches a filter test to one of several Mockito predicates, chosen by kind.
 */
public final class a_2 implements Predicate {
  public final int a;

  public a_2(int kind) {
    this.a = kind;
  }

  @Override
  public final boolean test(Object object) {
    switch(a) {
      case 0:
        return PropertyAndSetterInjection.a((Field)object);

      case 1:
        return InvocationsPrinter.a((Stubbing)object);

      case 2:
        return VerifiableInvocationsFinder.a((Invocation)object);

      case 3:
        return DefaultRegisteredInvocations.a((Invocation)object);

      // Kinds of 4 and above, and negative kinds, all fall through to this entry-based check.
      default:
        return ArgumentMatchingTool.c((Map.Entry)object);
    }
  }
}
