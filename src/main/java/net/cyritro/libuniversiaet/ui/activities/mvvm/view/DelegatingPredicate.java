/*
 * Predicate whose behaviour is fixed by a kind code: kind 0 treats the target as a Kotlin
 * Function1 and defers to EtBookingActivity.testWithPredicate, while any other kind treats it as a
 * Mockito InOrderContext and reports whether the tested Invocation is already verified.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.view;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

import org.mockito.internal.verification.api.InOrderContext;
import org.mockito.invocation.Invocation;

public final class DelegatingPredicate implements Predicate {
    public final int kind;

    public final Object target;

    public DelegatingPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // The target must match the kind, or the cast throws ClassCastException when test
                // runs.
                return EtBookingActivity.testWithPredicate(obj, (Function1) this.target);
            default:
                return ((InOrderContext) this.target).isVerified((Invocation) obj);
        }
    }
}
