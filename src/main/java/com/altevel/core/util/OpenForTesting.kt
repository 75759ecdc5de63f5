package com.altevel.core.util

/**
 * Marks a class that tests may subclass.
 */
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
