/*
 * Runtime-retained javax.inject scope that marks FragmentComponent below.
 */
package net.cyritro.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
