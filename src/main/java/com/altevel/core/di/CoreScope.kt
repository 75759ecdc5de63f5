/*
 * Dagger scope annotation that marks CoreComponent and its scoped bindings.
 */
package com.altevel.core.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CoreScope
