/*
 * Declares a javax.inject scope annotation kept at runtime for reflection.
 */
package org.dratalia.mobile.samov.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SamovScope
