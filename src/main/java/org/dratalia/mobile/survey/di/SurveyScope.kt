/*
 * Runtime-retained javax.inject scope annotation for marking bindings that share one scoped
 * lifetime.
 */
package org.dratalia.mobile.survey.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SurveyScope
